/*
 * Injects an ActivityCardModify in two steps. It delegates to the base activity's injector for
 * inherited members, then stores a BankInfoUpdatePresenter from the provider in the activity's
 * presenter field. The static create factory only forwards to the constructor.
 */
package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.wallet.BankInfoUpdatePresenter;

public final class CardModifyMembersInjector implements MembersInjector<ActivityCardModify> {
  private final MembersInjector<TbbBaseBindPresentActivity<BankInfoUpdatePresenter>> baseProvider;

  private final Provider<BankInfoUpdatePresenter> presenterProvider;

  public CardModifyMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<BankInfoUpdatePresenter>> baseProvider,
      Provider<BankInfoUpdatePresenter> presenterProvider) {
    // Guards like this one apply only with assertions enabled, so production runs accept null
    // here.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityCardModify instance) {
    // Rejects null up front, so the failure names its cause instead of surfacing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseProvider.injectMembers(instance);
    // Whether the presenter is shared or newly built is up to the provider; this line only stores
    // what get returns.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityCardModify> create(
      MembersInjector<TbbBaseBindPresentActivity<BankInfoUpdatePresenter>> baseProvider, Provider<BankInfoUpdatePresenter> presenterProvider) {
    return new CardModifyMembersInjector(baseProvider, presenterProvider);
  }
}
