/*
 * Stores ActivityNoticeList's list, swipe layout, empty views and error views in its fields by id,
 * and attaches a click handler to the retry button that calls onViewClicked. Each lookup throws if
 * the view is missing or has the wrong type. unbind nulls the fields, removes the click listener
 * and drops its own references, and it can run only once.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityNoticeList_ViewBinding implements Unbinder {
  private ActivityNoticeList target;

  /**
   * Kept only so unbind can remove the listener set on the retry button.
   */
  private View viewRefreshNetworkError;

  public ActivityNoticeList_ViewBinding(ActivityNoticeList target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listener below can call it.
   */
  public ActivityNoticeList_ViewBinding(final ActivityNoticeList target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToloadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_toload_layout, "field 'mSwipeToloadLayout'", FixedSwipeToLoadLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvCommonNetworkError = Utils.findRequiredViewAsType(source, R.id.tv_common_network_error, "field 'mTvCommonNetworkError'", TextView.class);
    target.mErrorNoNetWork = Utils.findRequiredView(source, R.id.error_no_network, "field 'mErrorNoNetWork'");
    target.mEmptyNotifyList = Utils.findRequiredView(source, R.id.empty_notify_list, "field 'mEmptyNotifyList'");
    view = Utils.findRequiredView(source, R.id.btn_refresh_network_error, "method 'onViewClicked'");
    viewRefreshNetworkError = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been reset
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityNoticeList target = this.target;
    // Clearing target first makes a second unbind throw, not null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToloadLayout = null;
    target.mIvEmpty = null;
    target.mTvEmpty = null;
    target.mTvCommonNetworkError = null;
    target.mErrorNoNetWork = null;
    target.mEmptyNotifyList = null;

    // Removing the listener stops the button from calling into a target whose fields are now null.
    viewRefreshNetworkError.setOnClickListener(null);
    viewRefreshNetworkError = null;
  }
}
