/*
 * Injects an ActivityCertificationFailed. The superclass injector fills the
 * TbbBaseBindPresentActivity members, then a CertificationResultPresenter from the provider is
 * written into the presenter field. create is a factory over the constructor, and the injector
 * holds no state beyond its two collaborators.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.CertificationResultPresenter;

public final class ActivityCertificationFailedInjector implements MembersInjector<ActivityCertificationFailed> {
    private final MembersInjector<TbbBaseBindPresentActivity<CertificationResultPresenter>> parentInjector;
    private final Provider<CertificationResultPresenter> presenterProvider;

    public ActivityCertificationFailedInjector(MembersInjector<TbbBaseBindPresentActivity<CertificationResultPresenter>> membersInjector, Provider<CertificationResultPresenter> presenterProvider) {
        assert membersInjector != null;
        this.parentInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public void injectMembers(ActivityCertificationFailed instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members go first, so the subclass field is set last; the provider is asked
        // again on every call, so whether activities share a presenter depends on that provider.
        this.parentInjector.injectMembers(instance);
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<ActivityCertificationFailed> create(MembersInjector<TbbBaseBindPresentActivity<CertificationResultPresenter>> parentInjector, Provider<CertificationResultPresenter> presenterProvider) {
        return new ActivityCertificationFailedInjector(parentInjector, presenterProvider);
    }
}
