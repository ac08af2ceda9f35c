/*
 * Prepares an ActivityDeposit by running the base activity's injector and then placing a
 * WalletDepositPresenter from the provider into the activity's presenter field. Construction takes
 * both collaborators, and create is a factory that does nothing more than call the constructor.
 */
package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.wallet.WalletDepositPresenter;

public final class DepositMembersInjector implements MembersInjector<ActivityDeposit> {
  private final MembersInjector<TbbBaseBindPresentActivity<WalletDepositPresenter>> baseProvider;

  private final Provider<WalletDepositPresenter> presenterProvider;

  public DepositMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<WalletDepositPresenter>> baseProvider,
      Provider<WalletDepositPresenter> presenterProvider) {
    // Checked only under enabled assertions; with them off, a null collaborator is kept as given.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityDeposit instance) {
    // Throws before any injection, so a null instance never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseProvider.injectMembers(instance);
    // The activity exposes presenter as a field this class can assign directly because both share
    // the same package.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityDeposit> create(
      MembersInjector<TbbBaseBindPresentActivity<WalletDepositPresenter>> baseProvider, Provider<WalletDepositPresenter> presenterProvider) {
    return new DepositMembersInjector(baseProvider, presenterProvider);
  }
}
