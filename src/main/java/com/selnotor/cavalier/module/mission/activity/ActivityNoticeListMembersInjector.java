/*
 * Injects an ActivityNoticeList in two ordered steps: inherited members go through the supplied
 * TbbBaseBindPresentActivity injector, then the presenter field is set from a NotifyListPresenter
 * provider. injectMembers and injectActivityNoticeList do the same work, and create returns a new
 * injector that wraps the two dependencies.
 */
package com.selnotor.cavalier.module.mission.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import app.order.presenter.NotifyListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityNoticeListMembersInjector implements MembersInjector<ActivityNoticeList>
{
  private final MembersInjector<TbbBaseBindPresentActivity<NotifyListPresenter>> supertypeInjector;

  private final Provider<NotifyListPresenter> presenterProvider;

  @Override
  public void injectMembers(ActivityNoticeList instance)
  {
    injectActivityNoticeList(instance);
  }

  public ActivityNoticeListMembersInjector(
          MembersInjector<TbbBaseBindPresentActivity<NotifyListPresenter>> supertypeInjector,
          Provider<NotifyListPresenter> presenterProvider)
  {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectActivityNoticeList(ActivityNoticeList instance)
  {
    // Fails fast on null, before any field of the activity is touched.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    supertypeInjector.injectMembers(instance);

    // get() is called on each injection, so re-injecting the same activity may replace the
    // presenter it already holds.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityNoticeList> create(
          MembersInjector<TbbBaseBindPresentActivity<NotifyListPresenter>> supertypeInjector,
          Provider<NotifyListPresenter> presenterProvider)
  {
    return new ActivityNoticeListMembersInjector(supertypeInjector, presenterProvider);
  }
}
