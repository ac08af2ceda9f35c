/*
 * Fills the injectable fields of an ActivityMain in two ordered steps: the injector for the
 * TbbBaseBindPresentActivity base sets the inherited members, then commonService receives a
 * PublicCommonService from its provider. Both dependencies are fixed at construction, and create
 * is only a shortcut to the constructor, so one instance can inject any number of activities.
 */
package com.selnotor.cavalier.module.mission.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.net.PublicCommonService;
import app.base.BasePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityMainMembersInjector implements MembersInjector<ActivityMain>
{
  private final MembersInjector<TbbBaseBindPresentActivity<BasePresenter>> supertypeInjector;

  private final Provider<PublicCommonService> publicCommonServiceProvider;

  @Override
  public void injectMembers(ActivityMain instance)
  {
    injectActivityMain(instance);
  }

  public ActivityMainMembersInjector(
          MembersInjector<TbbBaseBindPresentActivity<BasePresenter>> supertypeInjector,
          Provider<PublicCommonService> publicCommonServiceProvider)
  {
    // These asserts only run when the JVM has assertions enabled; with them off, a null dependency
    // is stored and only throws on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert publicCommonServiceProvider != null;
    this.publicCommonServiceProvider = publicCommonServiceProvider;
  }

  public void injectActivityMain(ActivityMain instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The base injector runs first, so if it throws, commonService stays unset.
    supertypeInjector.injectMembers(instance);

    // get() is called on every injection, so injecting the same activity again asks the provider
    // again and may replace the service it already holds.
    instance.commonService = publicCommonServiceProvider.get();
  }

  public static MembersInjector<ActivityMain> create(
          MembersInjector<TbbBaseBindPresentActivity<BasePresenter>> supertypeInjector,
          Provider<PublicCommonService> publicCommonServiceProvider)
  {
    return new ActivityMainMembersInjector(supertypeInjector, publicCommonServiceProvider);
  }
}
