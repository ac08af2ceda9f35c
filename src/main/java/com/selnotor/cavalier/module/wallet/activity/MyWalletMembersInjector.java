/*
 * Completes an ActivityMyWallet's injection. The base injector handles members declared by the
 * base activity class, and then the activity's presenter field receives a WalletOverviewPresenter
 * from the provider. Both collaborators are held in final fields set once by the constructor,
 * which create calls.
 */
package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.wallet.WalletOverviewPresenter;

public final class MyWalletMembersInjector implements MembersInjector<ActivityMyWallet> {
  private final MembersInjector<TbbBaseBindPresentActivity<WalletOverviewPresenter>> baseProvider;

  private final Provider<WalletOverviewPresenter> presenterProvider;

  public MyWalletMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<WalletOverviewPresenter>> baseProvider,
      Provider<WalletOverviewPresenter> presenterProvider) {
    // A null argument passes silently unless the JVM runs with assertions enabled.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityMyWallet instance) {
    // Refuses a null target with a message that says so, before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseProvider.injectMembers(instance);
    // Assigned last, after the base members are injected.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityMyWallet> create(
      MembersInjector<TbbBaseBindPresentActivity<WalletOverviewPresenter>> baseProvider, Provider<WalletOverviewPresenter> presenterProvider) {
    return new MyWalletMembersInjector(baseProvider, presenterProvider);
  }
}
