/*
 * Injects an ActivityIdentificationSecond with a VehicleCertificationPresenter. The superclass
 * injector for TbbBaseBindPresentActivity<VehicleCertificationPresenter> runs first, then the
 * provider supplies the presenter field. The static create method is a plain factory, and the
 * injector keeps only the two collaborators it was built with.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import app.order.presenter.VehicleCertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityIdentificationSecondInjector implements MembersInjector<ActivityIdentificationSecond> {
    private final MembersInjector<TbbBaseBindPresentActivity<VehicleCertificationPresenter>> parentInjector;
    private final Provider<VehicleCertificationPresenter> presenterProvider;

    public ActivityIdentificationSecondInjector(MembersInjector<TbbBaseBindPresentActivity<VehicleCertificationPresenter>> membersInjector, Provider<VehicleCertificationPresenter> presenterProvider) {
        // Active only when assertions are enabled; otherwise a null argument is accepted here.
        assert membersInjector != null;
        this.parentInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public void injectMembers(ActivityIdentificationSecond instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.parentInjector.injectMembers(instance);
        // Each call asks the provider again, so injecting twice may replace the presenter.
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<ActivityIdentificationSecond> create(MembersInjector<TbbBaseBindPresentActivity<VehicleCertificationPresenter>> parentInjector, Provider<VehicleCertificationPresenter> presenterProvider) {
        return new ActivityIdentificationSecondInjector(parentInjector, presenterProvider);
    }
}
