/*
 * Injects an ActivityWithdraw in two steps: it runs the base activity injector and then stores a
 * WalletWithdrawPresenter from the provider in the activity's presenter field. That field must be
 * set before the activity's initView, which calls loadWalletInfo on it. The static create factory
 * only wraps the constructor.
 */
package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.wallet.WalletWithdrawPresenter;

public final class WithdrawMembersInjector implements MembersInjector<ActivityWithdraw> {
  private final MembersInjector<TbbBaseBindPresentActivity<WalletWithdrawPresenter>> baseProvider;

  private final Provider<WalletWithdrawPresenter> presenterProvider;

  public WithdrawMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<WalletWithdrawPresenter>> baseProvider,
      Provider<WalletWithdrawPresenter> presenterProvider) {
    // With assertions disabled these lines do nothing, and the arguments are stored as given.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityWithdraw instance) {
    // A null activity is rejected before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseProvider.injectMembers(instance);
    // This is the reference that the activity's click handler and onRefresh later call into.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityWithdraw> create(
      MembersInjector<TbbBaseBindPresentActivity<WalletWithdrawPresenter>> baseProvider, Provider<WalletWithdrawPresenter> presenterProvider) {
    return new WithdrawMembersInjector(baseProvider, presenterProvider);
  }
}
