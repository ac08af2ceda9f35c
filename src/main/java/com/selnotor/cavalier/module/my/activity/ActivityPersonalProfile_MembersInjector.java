/*
 * Fills the dependencies of an ActivityPersonalProfile. injectMembers first passes the instance to
 * the injector for its TbbBaseBindPresentActivity base type, then sets its presenter field to a
 * HeadImagePresenter taken from the provider. create is a static factory that only calls the
 * constructor.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.HeadImagePresenter;

public final class ActivityPersonalProfile_MembersInjector
    implements MembersInjector<ActivityPersonalProfile> {
  private final MembersInjector<TbbBaseBindPresentActivity<HeadImagePresenter>>
      supertypeInjector;
  private final Provider<HeadImagePresenter> presenterProvider;

  public ActivityPersonalProfile_MembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<HeadImagePresenter>> supertypeInjector,
      Provider<HeadImagePresenter> presenterProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null argument
    // is stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityPersonalProfile instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type members are injected first, so the presenter assignment is the last write to the
    // instance.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityPersonalProfile> create(
      MembersInjector<TbbBaseBindPresentActivity<HeadImagePresenter>> supertypeInjector,
      Provider<HeadImagePresenter> presenterProvider) {
    return new ActivityPersonalProfile_MembersInjector(supertypeInjector, presenterProvider);
  }
}
