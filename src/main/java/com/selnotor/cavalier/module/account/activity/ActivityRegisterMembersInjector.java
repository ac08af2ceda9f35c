/*
 * Dagger members injector for ActivityRegister, built the same way as the login one. It first runs
 * the injector for the base activity type, then assigns the presenter field from the provider.
 * createPresenter and getRegisterPresenter read that field, so they see null until injectMembers
 * has run.
 */
package com.selnotor.cavalier.module.account.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import app.account.presenter.AccountCodePresenter;
import javax.inject.Provider;

public final class ActivityRegisterMembersInjector implements MembersInjector<ActivityRegister> {
  private final MembersInjector<TbbBaseBindPresentActivity<AccountCodePresenter>> parentInjector;
  private final Provider<AccountCodePresenter> presenterProvider;

  public ActivityRegisterMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<AccountCodePresenter>> parentInjector,
      Provider<AccountCodePresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityRegister instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members first, then the activity's own presenter.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityRegister> create(
      MembersInjector<TbbBaseBindPresentActivity<AccountCodePresenter>> parentInjector,
      Provider<AccountCodePresenter> presenterProvider) {
    return new ActivityRegisterMembersInjector(parentInjector, presenterProvider);
  }
}
