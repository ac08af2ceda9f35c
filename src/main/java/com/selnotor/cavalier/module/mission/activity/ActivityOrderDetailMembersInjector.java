/*
 * Prepares an ActivityOrderDetail by injecting inherited members through the base-activity
 * injector and then setting presenter from an OrderDetailPresenter provider. The injector keeps no
 * state per activity, only its two dependencies, so the instance that create returns can be
 * reused.
 */
package com.selnotor.cavalier.module.mission.activity;

import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import app.order.presenter.OrderDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityOrderDetailMembersInjector implements MembersInjector<ActivityOrderDetail>
{
  private final MembersInjector<TbbBaseBindPresentActivity<OrderDetailPresenter>> supertypeInjector;

  private final Provider<OrderDetailPresenter> presenterProvider;

  @Override
  public void injectMembers(ActivityOrderDetail instance)
  {
    injectActivityOrderDetail(instance);
  }

  public ActivityOrderDetailMembersInjector(
          MembersInjector<TbbBaseBindPresentActivity<OrderDetailPresenter>> supertypeInjector,
          Provider<OrderDetailPresenter> presenterProvider)
  {
    // These null checks act only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectActivityOrderDetail(ActivityOrderDetail instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // This runs before the presenter assignment, so if the base injector throws, presenter is left
    // unset.
    supertypeInjector.injectMembers(instance);

    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivityOrderDetail> create(
          MembersInjector<TbbBaseBindPresentActivity<OrderDetailPresenter>> supertypeInjector,
          Provider<OrderDetailPresenter> presenterProvider)
  {
    return new ActivityOrderDetailMembersInjector(supertypeInjector, presenterProvider);
  }
}
