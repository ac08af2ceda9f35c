/*
 * Prepares an ActivityIdentificationFirst for use. injectMembers hands the instance to the
 * injector for TbbBaseBindPresentActivity<CertificationPresenter>, then stores a
 * CertificationPresenter from the provider in its presenter field. create builds the injector from
 * those two collaborators, which are its only state.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import app.order.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityIdentificationFirstInjector implements MembersInjector<ActivityIdentificationFirst> {
    private final MembersInjector<TbbBaseBindPresentActivity<CertificationPresenter>> parentInjector;
    private final Provider<CertificationPresenter> presenterProvider;

    public ActivityIdentificationFirstInjector(MembersInjector<TbbBaseBindPresentActivity<CertificationPresenter>> membersInjector, Provider<CertificationPresenter> presenterProvider) {
        assert membersInjector != null;
        this.parentInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public void injectMembers(ActivityIdentificationFirst instance) {
        // A null target fails fast with this message and never reaches the parent injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Kept in this order so the superclass members are in place before the subclass field is
        // assigned.
        this.parentInjector.injectMembers(instance);
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<ActivityIdentificationFirst> create(MembersInjector<TbbBaseBindPresentActivity<CertificationPresenter>> parentInjector, Provider<CertificationPresenter> presenterProvider) {
        return new ActivityIdentificationFirstInjector(parentInjector, presenterProvider);
    }
}
