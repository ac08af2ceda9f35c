/*
 * Fills an ActivityAddAccount's injected members. First the base injector sets everything the base
 * activity class declares, and then the activity's own presenter field is set from the presenter
 * provider. Both collaborators arrive through the constructor or the static create factory and are
 * kept for the injector's lifetime.
 */
package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.wallet.BankCardBindPresenter;

public final class AddAccountMembersInjector implements MembersInjector<ActivityAddAccount> {
  private final MembersInjector<TbbBaseBindPresentActivity<BankCardBindPresenter>> baseProvider;

  private final Provider<BankCardBindPresenter> presenterProvider;

  public AddAccountMembersInjector(
      MembersInjector<TbbBaseBindPresentActivity<BankCardBindPresenter>> baseProvider,
      Provider<BankCardBindPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // without complaint.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityAddAccount instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so the subclass's presenter field is assigned last.
    baseProvider.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityAddAccount> create(
      MembersInjector<TbbBaseBindPresentActivity<BankCardBindPresenter>> baseProvider, Provider<BankCardBindPresenter> presenterProvider) {
    return new AddAccountMembersInjector(baseProvider, presenterProvider);
  }
}
