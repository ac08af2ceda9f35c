/*
 * Fills an ActivityForgetPayPwd's dependencies for Dagger in two steps: the base-activity
 * injector, then the presenter field from a PayPwdPresenter provider. create builds the injector,
 * and injectMembers simply forwards to inject.
 */
package com.selnotor.cavalier.module.setting.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import app.account2.PayPwdPresenter;

import javax.inject.Provider;

public final class ForgetPayPwdMembersInjector implements MembersInjector<ActivityForgetPayPwd> {
    /**
     * Handles the members declared on the shared base activity, always before the presenter.
     */
    private final MembersInjector<TbbBaseBindPresentActivity<PayPwdPresenter>> parentMembersInjector;
    private final Provider<PayPwdPresenter> presenterProvider;

    @Override
    public void injectMembers(ActivityForgetPayPwd instance) {
        inject(instance);
    }

    public ForgetPayPwdMembersInjector(
            MembersInjector<TbbBaseBindPresentActivity<PayPwdPresenter>> parentMembersInjector,
            Provider<PayPwdPresenter> presenterProvider) {
        // These checks act only with JVM assertions on; otherwise a null is stored and fails on
        // the first injection.
        assert parentMembersInjector != null;
        this.parentMembersInjector = parentMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public void inject(ActivityForgetPayPwd instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base members go first, so base setup is complete before the subclass field is set.
        parentMembersInjector.injectMembers(instance);
        // The provider is asked again on each call, and its scope decides whether the presenter is
        // new or shared.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ActivityForgetPayPwd> create(
            MembersInjector<TbbBaseBindPresentActivity<PayPwdPresenter>> parentMembersInjector,
            Provider<PayPwdPresenter> presenterProvider) {
        return new ForgetPayPwdMembersInjector(parentMembersInjector, presenterProvider);
    }

}
