/*
 * Fills the dependencies of a FragmentPersonal. injectMembers first runs the injector for its
 * ComponentFragment base type, then assigns the fragment's presenter field from the
 * TaskRewardPresenter provider. FragmentPersonal reads that field through getPresenter and
 * createPresenter. create is a static factory over the constructor.
 */
package com.selnotor.cavalier.module.my.fragment;

import app.base.mvp.ComponentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.account.TaskRewardPresenter;

public final class FragmentPersonal_MembersInjector
    implements MembersInjector<FragmentPersonal> {
  private final MembersInjector<ComponentFragment<TaskRewardPresenter>> supertypeInjector;
  private final Provider<TaskRewardPresenter> presenterProvider;

  public FragmentPersonal_MembersInjector(
      MembersInjector<ComponentFragment<TaskRewardPresenter>> supertypeInjector,
      Provider<TaskRewardPresenter> presenterProvider) {
    // Effective only with Java assertions enabled; otherwise null arguments are stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FragmentPersonal instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection comes first, so the presenter field is the last thing written.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FragmentPersonal> create(
      MembersInjector<ComponentFragment<TaskRewardPresenter>> supertypeInjector,
      Provider<TaskRewardPresenter> presenterProvider) {
    return new FragmentPersonal_MembersInjector(supertypeInjector, presenterProvider);
  }
}
