/*
 * Fills an ActivityModifyLoginPwd's dependencies for Dagger: the base-activity injector runs
 * first, and then the presenter field is set from a ModifyLoginPwdPresenter provider. create
 * builds the injector, and injectMembers forwards to inject.
 */
package com.selnotor.cavalier.module.setting.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import app.account2.ModifyLoginPwdPresenter;

import javax.inject.Provider;

public final class ModifyLoginPwdMembersInjector implements MembersInjector<ActivityModifyLoginPwd> {
    /**
     * Handles the members declared on the shared base activity and always runs before the
     * presenter is assigned.
     */
    private final MembersInjector<TbbBaseBindPresentActivity<ModifyLoginPwdPresenter>> parentMembersInjector;
    private final Provider<ModifyLoginPwdPresenter> presenterProvider;

    @Override
    public void injectMembers(ActivityModifyLoginPwd instance) {
        inject(instance);
    }

    public ModifyLoginPwdMembersInjector(
            MembersInjector<TbbBaseBindPresentActivity<ModifyLoginPwdPresenter>> parentMembersInjector,
            Provider<ModifyLoginPwdPresenter> presenterProvider) {
        // Enforced only when JVM assertions are enabled; otherwise a null argument is kept and
        // fails on the first injection.
        assert parentMembersInjector != null;
        this.parentMembersInjector = parentMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public void inject(ActivityModifyLoginPwd instance) {
        // A null activity fails here with a clear message rather than inside the parent injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentMembersInjector.injectMembers(instance);
        // The provider is queried on each injection; its scope decides whether each activity gets
        // its own presenter.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ActivityModifyLoginPwd> create(
            MembersInjector<TbbBaseBindPresentActivity<ModifyLoginPwdPresenter>> parentMembersInjector,
            Provider<ModifyLoginPwdPresenter> presenterProvider) {
        return new ModifyLoginPwdMembersInjector(parentMembersInjector, presenterProvider);
    }

}
