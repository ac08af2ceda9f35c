/*
 * Dagger members injector for ActivityLogin. It first runs the injector for the base activity
 * type, then sets the presenter field from the provider. Each injectMembers call asks the provider
 * again; whether that yields a new presenter depends on the provider's scope.
 */
package com.selnotor.cavalier.module.account.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import app.account.presenter.LoginPresenter;
import javax.inject.Provider;

public final class ActivityLoginMembersInjector implements MembersInjector<ActivityLogin> {
  private final MembersInjector<TbbBaseBindPresentActivity<LoginPresenter>> parentInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public ActivityLoginMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<LoginPresenter>> parentInjector,
      Provider<LoginPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityLogin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, so the activity's own field is assigned last.
    parentInjector.injectMembers(instance);
    // This is the value that createPresenter and getLoginPresenter return.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityLogin> create(
      MembersInjector<TbbBaseBindPresentActivity<LoginPresenter>> parentInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new ActivityLoginMembersInjector(parentInjector, presenterProvider);
  }
}
