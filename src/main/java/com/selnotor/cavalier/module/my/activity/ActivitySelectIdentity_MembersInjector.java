/*
 * Fills the dependencies of an ActivitySelectIdentity. injectMembers first runs the injector for
 * its TbbBaseBindPresentActivity base type, then sets the presenter field to a
 * PersonalInfoPresenter from the provider. The static create method just builds a new injector
 * from the same two arguments.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.PersonalInfoPresenter;

public final class ActivitySelectIdentity_MembersInjector
    implements MembersInjector<ActivitySelectIdentity> {
  private final MembersInjector<TbbBaseBindPresentActivity<PersonalInfoPresenter>>
      supertypeInjector;
  private final Provider<PersonalInfoPresenter> presenterProvider;

  public ActivitySelectIdentity_MembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<PersonalInfoPresenter>> supertypeInjector,
      Provider<PersonalInfoPresenter> presenterProvider) {
    // Only enforced when assertions are enabled at runtime; otherwise null arguments pass through.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivitySelectIdentity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: base-type members first, then this class's presenter field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivitySelectIdentity> create(
      MembersInjector<TbbBaseBindPresentActivity<PersonalInfoPresenter>> supertypeInjector,
      Provider<PersonalInfoPresenter> presenterProvider) {
    return new ActivitySelectIdentity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
