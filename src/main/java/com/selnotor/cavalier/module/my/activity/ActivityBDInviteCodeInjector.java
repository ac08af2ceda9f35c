/*
 * Fills an ActivityBDInviteCode's presenter field with a BindBdCodePresenter from a provider, but
 * first runs the injector for its TbbBaseBindPresentActivity superclass. The static create method
 * builds the injector from those two collaborators, and each injectMembers call repeats the two
 * steps in that order.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.BindBdCodePresenter;

public final class ActivityBDInviteCodeInjector implements MembersInjector<ActivityBDInviteCode> {
    private final MembersInjector<TbbBaseBindPresentActivity<BindBdCodePresenter>> parentInjector;
    private final Provider<BindBdCodePresenter> presenterProvider;

    public ActivityBDInviteCodeInjector(MembersInjector<TbbBaseBindPresentActivity<BindBdCodePresenter>> membersInjector, Provider<BindBdCodePresenter> presenterProvider) {
        // These asserts check only when assertions are enabled; otherwise a null is stored and the
        // first injectMembers call throws NullPointerException.
        assert membersInjector != null;
        this.parentInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public void injectMembers(ActivityBDInviteCode instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.parentInjector.injectMembers(instance);
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<ActivityBDInviteCode> create(MembersInjector<TbbBaseBindPresentActivity<BindBdCodePresenter>> parentInjector, Provider<BindBdCodePresenter> presenterProvider) {
        return new ActivityBDInviteCodeInjector(parentInjector, presenterProvider);
    }
}
