/*
 * Injects an ActivityCertificationResult in two steps: it delegates to the injector for
 * TbbBaseBindPresentActivity<CertificationInfoPresenter>, then assigns a
 * CertificationInfoPresenter from the provider to the presenter field. create wraps the
 * constructor, and the injector keeps only its two final collaborators.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.CertificationInfoPresenter;

public final class ActivityCertificationResultInjector implements MembersInjector<ActivityCertificationResult> {
    private final MembersInjector<TbbBaseBindPresentActivity<CertificationInfoPresenter>> parentInjector;
    private final Provider<CertificationInfoPresenter> presenterProvider;

    public ActivityCertificationResultInjector(MembersInjector<TbbBaseBindPresentActivity<CertificationInfoPresenter>> membersInjector, Provider<CertificationInfoPresenter> presenterProvider) {
        // Only checked with assertions enabled; otherwise a null collaborator surfaces later as a
        // NullPointerException inside injectMembers.
        assert membersInjector != null;
        this.parentInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public void injectMembers(ActivityCertificationResult instance) {
        // A null target is rejected before anything runs, so neither the parent injector nor the
        // provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.parentInjector.injectMembers(instance);
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<ActivityCertificationResult> create(MembersInjector<TbbBaseBindPresentActivity<CertificationInfoPresenter>> parentInjector, Provider<CertificationInfoPresenter> presenterProvider) {
        return new ActivityCertificationResultInjector(parentInjector, presenterProvider);
    }
}
