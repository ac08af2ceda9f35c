/*
 * Fills an ActivitySetting's dependencies for Dagger: the base-activity injector runs first, and
 * then the presenter field is set from a VoiceSettingPresenter provider. create builds the
 * injector, and injectMembers forwards to inject.
 */
package com.selnotor.cavalier.module.setting.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import app.account2.VoiceSettingPresenter;

import javax.inject.Provider;

public final class SettingMembersInjector implements MembersInjector<ActivitySetting> {
    /**
     * Handles the members declared on the shared base activity and always runs before the
     * presenter is set.
     */
    private final MembersInjector<TbbBaseBindPresentActivity<VoiceSettingPresenter>> parentMembersInjector;
    private final Provider<VoiceSettingPresenter> presenterProvider;

    @Override
    public void injectMembers(ActivitySetting instance) {
        inject(instance);
    }

    public SettingMembersInjector(
            MembersInjector<TbbBaseBindPresentActivity<VoiceSettingPresenter>> parentMembersInjector,
            Provider<VoiceSettingPresenter> presenterProvider) {
        // Enforced only with JVM assertions enabled; otherwise a null argument is stored and fails
        // at the first injection.
        assert parentMembersInjector != null;
        this.parentMembersInjector = parentMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public void inject(ActivitySetting instance) {
        // A null activity fails here with a named message before any injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentMembersInjector.injectMembers(instance);
        // Asked again on each injection, and the provider's scope decides whether each activity
        // gets a fresh presenter.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ActivitySetting> create(
            MembersInjector<TbbBaseBindPresentActivity<VoiceSettingPresenter>> parentMembersInjector,
            Provider<VoiceSettingPresenter> presenterProvider) {
        return new SettingMembersInjector(parentMembersInjector, presenterProvider);
    }

}
