/*
 * Does what the ButterKnife annotations on ActivityIdentificationFirst ask for. The constructor
 * looks up each @BindView view under source, assigns it to the activity's field, and wires both
 * delete buttons to onViewClicked through debouncing listeners; unbind reverses all of this. Every
 * lookup is required, so a layout without one of these ids fails during binding instead of leaving
 * a null field.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.EasyTextView;
import com.selnotor.cavalier.view.ViewSimpleInputTable;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityIdentificationFirst_ViewBinding implements Unbinder {
  private ActivityIdentificationFirst target;

  /**
   * The delete views are kept here so that unbind can remove their click listeners from the same
   * instances.
   */
  private View viewIdCardBehindDelete;

  private View viewIdCardBackDelete;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  public ActivityIdentificationFirst_ViewBinding(ActivityIdentificationFirst target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below call back into it.
   */
  public ActivityIdentificationFirst_ViewBinding(final ActivityIdentificationFirst target,
      View source) {
    this.target = target;

    View view;
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mEtvCommit = Utils.findRequiredViewAsType(source, R.id.etv_commit, "field 'mEtvCommit'", EasyTextView.class);
    target.mTvIdentifyDeiverDes = Utils.findRequiredViewAsType(source, R.id.tv_identify_deiver_des, "field 'mTvIdentifyDeiverDes'", TextView.class);
    // The delete button is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_id_card_behind_delete, "field 'mIvIdCardBehindDelete' and method 'onViewClicked'");
    target.mIvIdCardBehindDelete = Utils.castView(view, R.id.iv_id_card_behind_delete, "field 'mIvIdCardBehindDelete'", ImageView.class);
    viewIdCardBehindDelete = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_back_delete, "field 'mIvIdCardBackDelete' and method 'onViewClicked'");
    target.mIvIdCardBackDelete = Utils.castView(view, R.id.iv_id_card_back_delete, "field 'mIvIdCardBackDelete'", ImageView.class);
    viewIdCardBackDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mVstRealName = Utils.findRequiredViewAsType(source, R.id.vst_real_name, "field 'mVstRealName'", ViewSimpleInputTable.class);
    target.mVstIdentifyAuth = Utils.findRequiredViewAsType(source, R.id.vst_identify_auth, "field 'mVstIdentifyAuth'", ViewSimpleInputTable.class);
    target.mVstPhoneNumber = Utils.findRequiredViewAsType(source, R.id.vst_phone_number, "field 'mVstPhoneNumber'", ViewSimpleInputTable.class);
  }

  /**
   * Runs only once: target is cleared first, so a second call throws IllegalStateException. The
   * fields are nulled and the listeners detached so the views no longer reach the activity.
   */
  @Override
  public void unbind() {
    ActivityIdentificationFirst target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mEtvCommit = null;
    target.mTvIdentifyDeiverDes = null;
    target.mIvIdCardBehindDelete = null;
    target.mIvIdCardBackDelete = null;
    target.mVstRealName = null;
    target.mVstIdentifyAuth = null;
    target.mVstPhoneNumber = null;

    viewIdCardBehindDelete.setOnClickListener(null);
    viewIdCardBehindDelete = null;
    viewIdCardBackDelete.setOnClickListener(null);
    viewIdCardBackDelete = null;
  }
}
