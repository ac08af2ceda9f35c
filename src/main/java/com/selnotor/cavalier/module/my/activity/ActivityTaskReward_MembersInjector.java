/*
 * Fills the dependencies of an ActivityTaskReward. injectMembers hands the instance to the
 * injector for its TbbBaseBindPresentActivity base type, then stores an ActivityRewardPresenter
 * from the provider in its presenter field. create is a static factory over the constructor.
 */
package com.selnotor.cavalier.module.my.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.ActivityRewardPresenter;

public final class ActivityTaskReward_MembersInjector
    implements MembersInjector<ActivityTaskReward> {
  private final MembersInjector<TbbBaseBindPresentActivity<ActivityRewardPresenter>>
      supertypeInjector;
  private final Provider<ActivityRewardPresenter> presenterProvider;

  public ActivityTaskReward_MembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<ActivityRewardPresenter>> supertypeInjector,
      Provider<ActivityRewardPresenter> presenterProvider) {
    // These null checks hold only when Java assertions are turned on.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityTaskReward instance) {
    // Null is refused with a NullPointerException carrying a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-type injector runs before the presenter field is written.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityTaskReward> create(
      MembersInjector<TbbBaseBindPresentActivity<ActivityRewardPresenter>> supertypeInjector,
      Provider<ActivityRewardPresenter> presenterProvider) {
    return new ActivityTaskReward_MembersInjector(supertypeInjector, presenterProvider);
  }
}
