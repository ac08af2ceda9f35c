/*
 * Fills the dependencies of an ActivityRenewalPhoneNumber. injectMembers hands the instance to the
 * injector for its TbbBaseBindPresentActivity base type, then assigns its presenter field from the
 * PhoneVerifyPresenter provider. create wraps the constructor.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.PhoneVerifyPresenter;

public final class ActivityRenewalPhoneNumber_MembersInjector
    implements MembersInjector<ActivityRenewalPhoneNumber> {
  private final MembersInjector<TbbBaseBindPresentActivity<PhoneVerifyPresenter>>
      supertypeInjector;
  private final Provider<PhoneVerifyPresenter> presenterProvider;

  public ActivityRenewalPhoneNumber_MembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<PhoneVerifyPresenter>> supertypeInjector,
      Provider<PhoneVerifyPresenter> presenterProvider) {
    // With Java assertions disabled these checks do nothing, and a null argument is kept as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityRenewalPhoneNumber instance) {
    // A null instance is rejected with a NullPointerException before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection runs before the presenter field is set, so the subclass field is written
    // last.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityRenewalPhoneNumber> create(
      MembersInjector<TbbBaseBindPresentActivity<PhoneVerifyPresenter>> supertypeInjector,
      Provider<PhoneVerifyPresenter> presenterProvider) {
    return new ActivityRenewalPhoneNumber_MembersInjector(supertypeInjector, presenterProvider);
  }
}
