/*
 * Injects an ActivityRecharge by delegating to the base activity injector and then setting the
 * presenter field from a RechargePresenter provider. The constructor stores both collaborators,
 * and create offers the same construction as a static call.
 */
package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.wallet.RechargePresenter;

public final class RechargeMembersInjector implements MembersInjector<ActivityRecharge> {
  private final MembersInjector<TbbBaseBindPresentActivity<RechargePresenter>> baseProvider;

  private final Provider<RechargePresenter> presenterProvider;

  public RechargeMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<RechargePresenter>> baseProvider,
      Provider<RechargePresenter> presenterProvider) {
    // These asserts have an effect only when assertions are switched on.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityRecharge instance) {
    // Fails fast on a null target before delegating anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseProvider.injectMembers(instance);
    // Runs after the base injection, so the base members are already set when the presenter is
    // stored.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityRecharge> create(
      MembersInjector<TbbBaseBindPresentActivity<RechargePresenter>> baseProvider, Provider<RechargePresenter> presenterProvider) {
    return new RechargeMembersInjector(baseProvider, presenterProvider);
  }
}
