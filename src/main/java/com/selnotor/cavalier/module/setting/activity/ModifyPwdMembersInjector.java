/*
 * Fills an ActivityModifyPwd's dependencies for Dagger: base-activity members first, then the
 * presenter field from a WalletPresenter provider. create builds the injector, and injectMembers
 * forwards to inject.
 */
package com.selnotor.cavalier.module.setting.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import app.account2.WalletPresenter;

import javax.inject.Provider;

public final class ModifyPwdMembersInjector implements MembersInjector<ActivityModifyPwd> {
    /**
     * Handles the members declared on the shared base activity, always ahead of the presenter.
     */
    private final MembersInjector<TbbBaseBindPresentActivity<WalletPresenter>> parentMembersInjector;
    private final Provider<WalletPresenter> presenterProvider;

    @Override
    public void injectMembers(ActivityModifyPwd instance) {
        inject(instance);
    }

    public ModifyPwdMembersInjector(
            MembersInjector<TbbBaseBindPresentActivity<WalletPresenter>> parentMembersInjector,
            Provider<WalletPresenter> presenterProvider) {
        // Checked only when JVM assertions are on; otherwise a null is stored and fails on the
        // first injection.
        assert parentMembersInjector != null;
        this.parentMembersInjector = parentMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public void inject(ActivityModifyPwd instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base members are filled first, so base setup is in place before presenter is set.
        parentMembersInjector.injectMembers(instance);
        // get is called on each injection, and the provider's scope decides whether the presenter
        // is new or shared.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ActivityModifyPwd> create(
            MembersInjector<TbbBaseBindPresentActivity<WalletPresenter>> parentMembersInjector,
            Provider<WalletPresenter> presenterProvider) {
        return new ModifyPwdMembersInjector(parentMembersInjector, presenterProvider);
    }

}
