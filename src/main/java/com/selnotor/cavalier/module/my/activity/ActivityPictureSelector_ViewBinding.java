/*
 * Connects ActivityPictureSelector to its layout. Eight views are found by id and stored in the
 * activity's fields, and five views get debouncing listeners that pass the clicked view to
 * onViewClicked(View). Four of the clickable views are also activity fields, while rl_root has a
 * listener but no field in the activity. Each listener source is kept in this object so unbind()
 * can detach it. unbind() nulls the eight activity fields and the five holders, and it throws if
 * called a second time.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.selnotor.cavalier.R;

public class ActivityPictureSelector_ViewBinding implements Unbinder {
  private ActivityPictureSelector target;

  private View viewRlImageTips;

  private View viewTvTakePhoto;

  private View viewTvSelectPhoto;

  private View viewTvCancel;

  /**
   * Holds rl_root, which has no matching field in the activity, so this holder is the only
   * reference through which its listener is removed.
   */
  private View viewRlRoot;

  public ActivityPictureSelector_ViewBinding(ActivityPictureSelector target) {
    // Binds against the decor view, so it must run after the activity's setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPictureSelector_ViewBinding(final ActivityPictureSelector target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mIvAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'mIvAttention'", TextView.class);
    target.mIvDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'mIvDes'", TextView.class);
    // Giving the tips area its own listener makes it clickable, so a tap on it is delivered with
    // its own id instead of going to an enclosing view.
    view = Utils.findRequiredView(source, R.id.rl_image_tips, "field 'mRlImageTips' and method 'onViewClicked'");
    target.mRlImageTips = Utils.castView(view, R.id.rl_image_tips, "field 'mRlImageTips'", RelativeLayout.class);
    viewRlImageTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'mTvTakePhoto' and method 'onViewClicked'");
    target.mTvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'mTvTakePhoto'", TextView.class);
    viewTvTakePhoto = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one double tap cannot start the camera screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "field 'mTvSelectPhoto' and method 'onViewClicked'");
    target.mTvSelectPhoto = Utils.castView(view, R.id.tv_select_photo, "field 'mTvSelectPhoto'", TextView.class);
    viewTvSelectPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's animators read this layout right after binding, so it must be bound here with
    // its exact type.
    target.mLlButtonLayout = Utils.findRequiredViewAsType(source, R.id.ll_button_layout, "field 'mLlButtonLayout'", LinearLayout.class);
    // The description names only the method because no field is bound to rl_root; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClicked'");
    viewRlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, which marks the binding
    // as released.
    ActivityPictureSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvAttention = null;
    target.mIvDes = null;
    target.mRlImageTips = null;
    target.mTvTakePhoto = null;
    target.mTvSelectPhoto = null;
    target.mTvCancel = null;
    target.mLlButtonLayout = null;

    // Listeners are removed before the holders are nulled, because the holders are this object's
    // only references to those views.
    viewRlImageTips.setOnClickListener(null);
    viewRlImageTips = null;
    viewTvTakePhoto.setOnClickListener(null);
    viewTvTakePhoto = null;
    viewTvSelectPhoto.setOnClickListener(null);
    viewTvSelectPhoto = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
  }
}
