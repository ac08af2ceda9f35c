/*
 * Injects an ActivityTradeDetail. The base activity's members come first through the base
 * injector, and then the WalletPresenter from the provider goes into the activity's presenter
 * field. The activity's getPresenter and createPresenter return exactly that field. Construction
 * goes through the constructor or the static create method.
 */
package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.wallet.WalletPresenter;

public final class TradeDetailMembersInjector implements MembersInjector<ActivityTradeDetail> {
  private final MembersInjector<TbbBaseBindPresentActivity<WalletPresenter>> baseProvider;

  private final Provider<WalletPresenter> presenterProvider;

  public TradeDetailMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<WalletPresenter>> baseProvider,
      Provider<WalletPresenter> presenterProvider) {
    // Enforced only when assertions are enabled, so a null collaborator can otherwise be stored.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityTradeDetail instance) {
    // An explicit null check gives a clear message instead of a failure deeper inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base step comes first so inherited members are ready before the subclass field is
    // filled.
    baseProvider.injectMembers(instance);
    // Until this runs, getPresenter and createPresenter return null.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityTradeDetail> create(
      MembersInjector<TbbBaseBindPresentActivity<WalletPresenter>> baseProvider, Provider<WalletPresenter> presenterProvider) {
    return new TradeDetailMembersInjector(baseProvider, presenterProvider);
  }
}
