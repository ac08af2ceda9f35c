/*
 * Fills an ActivityAbout's dependencies for Dagger by running the base-activity injector first and
 * then setting the presenter field from a provider. create only builds the injector, and
 * injectMembers passes straight to inject.
 */
package com.selnotor.cavalier.module.setting.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import app.account2.UpdateAppPresenter;

import javax.inject.Provider;

public final class AboutMembersInjector implements MembersInjector<ActivityAbout> {
    /**
     * Handles the members declared on the shared base activity; it always runs before the
     * presenter is assigned.
     */
    private final MembersInjector<TbbBaseBindPresentActivity<UpdateAppPresenter>> parentMembersInjector;
    private final Provider<UpdateAppPresenter> presenterProvider;

    @Override
    public void injectMembers(ActivityAbout instance) {
        inject(instance);
    }

    public AboutMembersInjector(MembersInjector<TbbBaseBindPresentActivity<UpdateAppPresenter>> parentMembersInjector,
                                Provider<UpdateAppPresenter> presenterProvider) {
        // These checks only act when JVM assertions are enabled; otherwise a null argument is
        // stored and fails on the first injection.
        assert parentMembersInjector != null;
        this.parentMembersInjector = parentMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public void inject(ActivityAbout instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base members are filled first, so the base setup is in place before the subclass
        // field is set.
        parentMembersInjector.injectMembers(instance);
        // get is called again on every injection; the provider's scope decides whether that yields
        // a new presenter or a shared one.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ActivityAbout> create(
            MembersInjector<TbbBaseBindPresentActivity<UpdateAppPresenter>> parentMembersInjector,
            Provider<UpdateAppPresenter> presenterProvider) {
        return new AboutMembersInjector(parentMembersInjector, presenterProvider);
    }

}
