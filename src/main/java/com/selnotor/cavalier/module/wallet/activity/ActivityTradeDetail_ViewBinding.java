/*
 * Connects ActivityTradeDetail to its layout. The constructor looks up the tab and pager views,
 * assigns them to the activity's fields, and registers a page-change listener that calls
 * onPageChanged; unbind undoes each step. The pager is also kept in viewPagerView so the listener
 * can still be removed after the activity's own field has been cleared.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;

public class ActivityTradeDetail_ViewBinding implements Unbinder {
  private ActivityTradeDetail target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerListener;

  public ActivityTradeDetail_ViewBinding(ActivityTradeDetail target) {
    // With no explicit source, the window's decor view becomes the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityTradeDetail_ViewBinding(final ActivityTradeDetail target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    // A required lookup throws if the id is absent, and the message names both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'onPageChanged'");
    target.mViewPager = Utils.castView(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    viewPagerView = view;
    viewPagerListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only scroll events reach the activity, passing the position argument of the scroll;
        // onPageSelected and onPageScrollStateChanged are empty.
        target.onPageChanged(position);
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerListener);
  }

  @Override
  public void unbind() {
    ActivityTradeDetail target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listener is removed, and removal goes through
    // viewPagerView because target.mViewPager is already null by then.
    target.mTab = null;
    target.mViewPager = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerListener);
    viewPagerListener = null;
    viewPagerView = null;
  }
}
