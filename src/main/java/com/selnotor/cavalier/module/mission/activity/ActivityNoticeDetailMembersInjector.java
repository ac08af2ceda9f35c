/*
 * Injects an ActivityNoticeDetail. The base-activity injector, typed to NotifyDetailPresenter,
 * sets the inherited members first, and then presenter receives whatever the presenter provider
 * returns. The provider is called on every injection, so whether two activities share a presenter
 * depends only on how that provider is scoped.
 */
package com.selnotor.cavalier.module.mission.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import app.order.presenter.NotifyDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityNoticeDetailMembersInjector implements MembersInjector<ActivityNoticeDetail>
{
  private final MembersInjector<TbbBaseBindPresentActivity<NotifyDetailPresenter>> supertypeInjector;

  private final Provider<NotifyDetailPresenter> presenterProvider;

  @Override
  public void injectMembers(ActivityNoticeDetail instance)
  {
    injectActivityNoticeDetail(instance);
  }

  public ActivityNoticeDetailMembersInjector(
          MembersInjector<TbbBaseBindPresentActivity<NotifyDetailPresenter>> supertypeInjector,
          Provider<NotifyDetailPresenter> presenterProvider)
  {
    // Assertions are checked only when they are enabled; with them off, null dependencies are kept
    // and only fail at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectActivityNoticeDetail(ActivityNoticeDetail instance)
  {
    // A null instance is rejected before either injector runs, so nothing is left partly injected.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    supertypeInjector.injectMembers(instance);

    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityNoticeDetail> create(
          MembersInjector<TbbBaseBindPresentActivity<NotifyDetailPresenter>> supertypeInjector,
          Provider<NotifyDetailPresenter> presenterProvider)
  {
    return new ActivityNoticeDetailMembersInjector(supertypeInjector, presenterProvider);
  }
}
