/*
 * Supplies the dependencies of an ActivityDepositGear. injectMembers first hands the instance to
 * the base activity injector and then assigns its presenter from a WalletInfoPresenter provider.
 * The two collaborators are fixed at construction, either directly or through create.
 */
package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.wallet.WalletInfoPresenter;

public final class DepositGearMembersInjector implements MembersInjector<ActivityDepositGear> {
  private final MembersInjector<TbbBaseBindPresentActivity<WalletInfoPresenter>> baseProvider;

  private final Provider<WalletInfoPresenter> presenterProvider;

  public DepositGearMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<WalletInfoPresenter>> baseProvider,
      Provider<WalletInfoPresenter> presenterProvider) {
    // Nothing here is checked unless assertions are enabled at run time.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityDepositGear instance) {
    // A null instance is refused before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseProvider.injectMembers(instance);
    // Set after the base step, so any base-class member is in place before the presenter arrives.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityDepositGear> create(
      MembersInjector<TbbBaseBindPresentActivity<WalletInfoPresenter>> baseProvider, Provider<WalletInfoPresenter> presenterProvider) {
    return new DepositGearMembersInjector(baseProvider, presenterProvider);
  }
}
