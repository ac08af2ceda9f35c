/*
 * Injects an ActivityHelpCenter by running the superclass injector for
 * TbbBaseBindPresentActivity<EmptyPresenter>, then setting the presenter field to an
 * EmptyPresenter from the provider. create is the factory that pairs the two collaborators.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.EmptyPresenter;

public final class ActivityHelpCenterInjector implements MembersInjector<ActivityHelpCenter> {
    private final MembersInjector<TbbBaseBindPresentActivity<EmptyPresenter>> parentInjector;
    private final Provider<EmptyPresenter> presenterProvider;

    public ActivityHelpCenterInjector(MembersInjector<TbbBaseBindPresentActivity<EmptyPresenter>> membersInjector, Provider<EmptyPresenter> presenterProvider) {
        // These null checks run only with assertions on; with assertions off, a null is kept and
        // fails at injection time.
        assert membersInjector != null;
        this.parentInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public void injectMembers(ActivityHelpCenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.parentInjector.injectMembers(instance);
        // One get call per injection; the provider decides whether that is a new EmptyPresenter or
        // a shared one.
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<ActivityHelpCenter> create(MembersInjector<TbbBaseBindPresentActivity<EmptyPresenter>> parentInjector, Provider<EmptyPresenter> presenterProvider) {
        return new ActivityHelpCenterInjector(parentInjector, presenterProvider);
    }
}
