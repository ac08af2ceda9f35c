/*
 * Connects ActivityPersonalProfile to its layout. The avatar image, the contact text and two
 * clickable rows are found by id and assigned to the activity's fields. Both rows get a debouncing
 * listener that passes the clicked view to onViewClicked(View), where the activity switches on its
 * id. The two row views are also kept here so unbind() can remove their listeners. unbind() then
 * nulls every reference it set, and it throws if called again.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.selnotor.cavalier.R;

public class ActivityPersonalProfile_ViewBinding implements Unbinder {
  private ActivityPersonalProfile target;

  /**
   * Kept only so unbind() can detach this row's listener; the next field does the same for the
   * contact row.
   */
  private View viewRlHeadLayout;

  private View viewRlContactWayLayout;

  public ActivityPersonalProfile_ViewBinding(ActivityPersonalProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPersonalProfile_ViewBinding(final ActivityPersonalProfile target, View source) {
    this.target = target;

    View view;
    target.mIvHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'mIvHeadImage'", ImageView.class);
    // A missing id throws with this description in the message, so a layout that drops the row
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_head_layout, "field 'mRlHeadLayout' and method 'onViewClicked'");
    target.mRlHeadLayout = Utils.castView(view, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
    viewRlHeadLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Must be a TextView, because the activity writes the phone number into it in
    // showPersonalInfo.
    target.mIvContactWay = Utils.findRequiredViewAsType(source, R.id.iv_contact_way, "field 'mIvContactWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_way_layout, "field 'mRlContactWayLayout' and method 'onViewClicked'");
    target.mRlContactWayLayout = Utils.castView(view, R.id.rl_contact_way_layout, "field 'mRlContactWayLayout'", RelativeLayout.class);
    viewRlContactWayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPersonalProfile target = this.target;
    // A second unbind() throws here instead of touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadImage = null;
    target.mRlHeadLayout = null;
    target.mIvContactWay = null;
    target.mRlContactWayLayout = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    viewRlHeadLayout.setOnClickListener(null);
    viewRlHeadLayout = null;
    viewRlContactWayLayout.setOnClickListener(null);
    viewRlContactWayLayout = null;
  }
}
