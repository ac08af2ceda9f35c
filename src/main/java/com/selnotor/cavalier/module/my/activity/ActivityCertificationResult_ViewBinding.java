/*
 * Binds ActivityCertificationResult's image, text, SimpleIdentifyTable and layout fields to the
 * views with matching ids, and wires the commit view to onViewClicked. The commit view serves both
 * as the mEtvCommit field and as the tap target, so it is looked up once, cast to EasyTextView and
 * kept for unbind. unbind nulls every bound field and detaches the listener, and a second call
 * throws.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.EasyTextView;
import com.selnotor.cavalier.view.SimpleIdentifyTable;

public class ActivityCertificationResult_ViewBinding implements Unbinder {
  private ActivityCertificationResult target;

  private View commitView;

  public ActivityCertificationResult_ViewBinding(ActivityCertificationResult target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCertificationResult_ViewBinding(final ActivityCertificationResult target, View source) {
    this.target = target;

    View view;
    target.mIvIdentifyResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_identify_result_icon, "field 'mIvIdentifyResultIcon'", ImageView.class);
    target.mTvIdentifyResultDes = Utils.findRequiredViewAsType(source, R.id.tv_identify_result_des, "field 'mTvIdentifyResultDes'", TextView.class);
    target.mSitRealName = Utils.findRequiredViewAsType(source, R.id.sit_real_name, "field 'mSitRealName'", SimpleIdentifyTable.class);
    target.mSitIdentifyAuth = Utils.findRequiredViewAsType(source, R.id.sit_identify_auth, "field 'mSitIdentifyAuth'", SimpleIdentifyTable.class);
    target.mSitPhoneNumber = Utils.findRequiredViewAsType(source, R.id.sit_phone_number, "field 'mSitPhoneNumber'", SimpleIdentifyTable.class);
    target.mIvIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'mIvIdCard'", ImageView.class);
    target.mIdcardBack = Utils.findRequiredViewAsType(source, R.id.idcard_back, "field 'mIdcardBack'", ImageView.class);
    // The view is first fetched as a plain View because the listener needs it as one; castView
    // then checks that it is an EasyTextView for the field.
    view = Utils.findRequiredView(source, R.id.etv_commit, "field 'mEtvCommit' and method 'onViewClicked'");
    target.mEtvCommit = Utils.castView(view, R.id.etv_commit, "field 'mEtvCommit'", EasyTextView.class);
    // Kept only so that unbind can remove the listener.
    commitView = view;
    // Debounced, so rapid repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Bound like the other fields, even though the activity never fills them.
    target.mSitPlateNumber = Utils.findRequiredViewAsType(source, R.id.sit_plate_number, "field 'mSitPlateNumber'", SimpleIdentifyTable.class);
    target.mSitPlateType = Utils.findRequiredViewAsType(source, R.id.sit_plate_type, "field 'mSitPlateType'", SimpleIdentifyTable.class);
    target.mIvDriverLicenceBehind = Utils.findRequiredViewAsType(source, R.id.iv_driver_licence_behind, "field 'mIvDriverLicenceBehind'", ImageView.class);
    target.mIvDriverLicenceBack = Utils.findRequiredViewAsType(source, R.id.iv_driver_licence_back, "field 'mIvDriverLicenceBack'", ImageView.class);
    // Fetched as a plain View, since the field's type is View.
    target.mDriverLayout = Utils.findRequiredView(source, R.id.driver_layout, "field 'mDriverLayout'");
  }

  @Override
  public void unbind() {
    ActivityCertificationResult target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIdentifyResultIcon = null;
    target.mTvIdentifyResultDes = null;
    target.mSitRealName = null;
    target.mSitIdentifyAuth = null;
    target.mSitPhoneNumber = null;
    target.mIvIdCard = null;
    target.mIdcardBack = null;
    target.mEtvCommit = null;
    target.mSitPlateNumber = null;
    target.mSitPlateType = null;
    target.mIvDriverLicenceBehind = null;
    target.mIvDriverLicenceBack = null;
    target.mDriverLayout = null;

    // Detaching the listener drops its captured reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
