/*
 * Lets Dagger fill a FragmentMissionPicking from an injector for its FragmentMissionListBase part
 * and a provider of OrderPickPresenter, with create as the factory. Each injectMembers call asks
 * the provider again, so whether pages share one presenter depends on how the provider is scoped.
 */
package com.selnotor.cavalier.module.mission.fragment;

import app.order.presenter.OrderPickPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the base list members first, then the pick presenter into pickPresenter.
 */
public final class FragmentMissionPicking_MembersInjector
    implements MembersInjector<FragmentMissionPicking> {
  private final MembersInjector<FragmentMissionListBase> parentInjector;
  private final Provider<OrderPickPresenter> presenterProvider;

  public FragmentMissionPicking_MembersInjector(
      MembersInjector<FragmentMissionListBase> parentInjector,
      Provider<OrderPickPresenter> presenterProvider) {
    // assert checks only when assertions are enabled; otherwise a null collaborator is stored and
    // fails later in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FragmentMissionPicking instance) {
    // A null fragment is rejected with a clear message before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection runs first so base fields exist before pickPresenter is set.
    parentInjector.injectMembers(instance);
    // Writes the package-private field directly, which requires this class to sit in the
    // fragment's package.
    instance.pickPresenter = presenterProvider.get();
  }

  public static MembersInjector<FragmentMissionPicking> create(
      MembersInjector<FragmentMissionListBase> parentInjector,
      Provider<OrderPickPresenter> presenterProvider) {
    return new FragmentMissionPicking_MembersInjector(parentInjector, presenterProvider);
  }
}
