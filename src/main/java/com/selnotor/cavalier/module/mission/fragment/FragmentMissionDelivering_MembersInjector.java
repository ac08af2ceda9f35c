/*
 * Lets Dagger fill a FragmentMissionDelivering from two collaborators: an injector for its
 * FragmentMissionListBase part and a provider of OrderFinishPresenter. create builds the injector,
 * and each injectMembers call asks the provider again, so whether fragments share one presenter
 * depends on how the provider is scoped.
 */
package com.selnotor.cavalier.module.mission.fragment;

import app.order.presenter.OrderFinishPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the base list fields first, then the finish presenter into finishPresenter.
 */
public final class FragmentMissionDelivering_MembersInjector implements MembersInjector<FragmentMissionDelivering> {
  private final MembersInjector<FragmentMissionListBase> parentInjector;
  private final Provider<OrderFinishPresenter> presenterProvider;

  public FragmentMissionDelivering_MembersInjector(
      MembersInjector<FragmentMissionListBase> parentInjector,
      Provider<OrderFinishPresenter> presenterProvider) {
    // assert checks only when assertions are enabled; otherwise a null collaborator is stored and
    // fails later in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FragmentMissionDelivering instance) {
    // A null fragment is rejected with a clear message before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Writes the package-private field directly, which requires this class to sit in the
    // fragment's package.
    instance.finishPresenter = presenterProvider.get();
  }

  public static MembersInjector<FragmentMissionDelivering> create(
      MembersInjector<FragmentMissionListBase> parentInjector,
      Provider<OrderFinishPresenter> presenterProvider) {
    return new FragmentMissionDelivering_MembersInjector(parentInjector, presenterProvider);
  }
}
