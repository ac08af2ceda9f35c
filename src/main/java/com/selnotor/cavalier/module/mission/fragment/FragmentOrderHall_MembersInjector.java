/*
 * Lets Dagger fill a FragmentOrderHall: the injector for its
 * BasePresenterFragment<OrderHallPresenter> part runs first, then the presenter field takes a
 * value from the provider. create is the factory, and each injectMembers call asks the provider
 * again.
 */
package com.selnotor.cavalier.module.mission.fragment;

import app.base.fragment.BasePresenterFragment;
import app.order.presenter.OrderHallPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FragmentOrderHall_MembersInjector implements MembersInjector<FragmentOrderHall> {
  private final MembersInjector<BasePresenterFragment<OrderHallPresenter>> parentInjector;
  private final Provider<OrderHallPresenter> presenterProvider;

  public FragmentOrderHall_MembersInjector(
      MembersInjector<BasePresenterFragment<OrderHallPresenter>> parentInjector,
      Provider<OrderHallPresenter> presenterProvider) {
    // assert checks only when assertions are enabled; otherwise a null collaborator is stored and
    // fails later in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FragmentOrderHall instance) {
    // A null fragment is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Set after the parent injection, so this provider's value is what presenter holds once
    // injection is done.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FragmentOrderHall> create(
      MembersInjector<BasePresenterFragment<OrderHallPresenter>> parentInjector,
      Provider<OrderHallPresenter> presenterProvider) {
    return new FragmentOrderHall_MembersInjector(parentInjector, presenterProvider);
  }
}
