/*
 * Wires an ActivityIdentificationSecond to its layout. The constructor looks up sixteen views by
 * resource id and stores them in the activity's fields. It attaches a click listener to six of
 * them, and each listener passes the clicked view to the activity's onViewClicked(View). The six
 * clickable views are also kept in this object's own fields so unbind() can detach their listeners
 * later. Every lookup is required and fails if its id is absent, so the constructor must run after
 * the activity's content view exists. unbind() may be called only once; afterwards both the
 * activity fields and the listener holders are null.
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
import com.selnotor.cavalier.commonui.view.EasyTextView;
import com.selnotor.cavalier.view.ViewSelectCarType;
import com.selnotor.cavalier.view.ViewSimpleInputTable;

public class ActivityIdentificationSecond_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that null is how a second
   * unbind() is detected.
   */
  private ActivityIdentificationSecond target;

  /**
   * Kept only so unbind() can remove the listener set on this view; the other five view fields
   * below do the same for their own views.
   */
  private View viewVstCarType;

  private View viewIvDriverLicenceDelete;

  private View viewRlDriverLicence;

  private View viewIvDrivingLicenceDelete;

  private View viewRlDrivingLicence;

  private View viewEtvCommit;

  /**
   * Binds against the window's decor view, so an id anywhere in the activity's window hierarchy is
   * found; the two-argument constructor does the actual work.
   */
  public ActivityIdentificationSecond_ViewBinding(ActivityIdentificationSecond target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityIdentificationSecond_ViewBinding(final ActivityIdentificationSecond target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is fetched once, cast into the typed field,
    // then kept for listener registration and later removal.
    View view;
    target.mTvIdentifyDriverDes = Utils.findRequiredViewAsType(source, R.id.tv_identify_driver_des, "field 'mTvIdentifyDriverDes'", TextView.class);
    target.mVstPlateNumber = Utils.findRequiredViewAsType(source, R.id.vst_plate_number, "field 'mVstPlateNumber'", ViewSimpleInputTable.class);
    // The description string only feeds the message of the exception thrown when the id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.vst_car_type, "field 'mVstCarType' and method 'onViewClicked'");
    // castView throws if the found view is not a ViewSelectCarType, so a type change in the layout
    // shows up here at bind time rather than as a later ClassCastException.
    target.mVstCarType = Utils.castView(view, R.id.vst_car_type, "field 'mVstCarType'", ViewSelectCarType.class);
    viewVstCarType = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDriverLicence = Utils.findRequiredViewAsType(source, R.id.iv_driver_licence, "field 'mIvDriverLicence'", ImageView.class);
    // Assigned straight from findRequiredView with no cast, so any view type with this id is
    // accepted.
    target.mDriverLicenceShape = Utils.findRequiredView(source, R.id.driver_licence_shape, "field 'mDriverLicenceShape'");
    target.mIvDriverLicenceAdd = Utils.findRequiredViewAsType(source, R.id.iv_driver_licence_add, "field 'mIvDriverLicenceAdd'", ImageView.class);
    target.mTvDriverLicenceText = Utils.findRequiredViewAsType(source, R.id.tv_driver_licence_text, "field 'mTvDriverLicenceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_licence_delete, "field 'mIvDriverLicenceDelete' and method 'onViewClicked'");
    target.mIvDriverLicenceDelete = Utils.castView(view, R.id.iv_driver_licence_delete, "field 'mIvDriverLicenceDelete'", ImageView.class);
    viewIvDriverLicenceDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driver_licence, "field 'mRlDriverLicence' and method 'onViewClicked'");
    target.mRlDriverLicence = Utils.castView(view, R.id.rl_driver_licence, "field 'mRlDriverLicence'", RelativeLayout.class);
    viewRlDriverLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDrivingLicenceBack = Utils.findRequiredViewAsType(source, R.id.iv_driving_licence, "field 'mDrivingLicenceBack'", ImageView.class);
    target.mDrivingLicenceShape = Utils.findRequiredView(source, R.id.driving_licence_shape, "field 'mDrivingLicenceShape'");
    target.mDrivingLicenceAddBack = Utils.findRequiredViewAsType(source, R.id.iv_driving_licence_add_back, "field 'mDrivingLicenceAddBack'", ImageView.class);
    target.mDrivingLicenceBackText = Utils.findRequiredViewAsType(source, R.id.driving_licence_text, "field 'mDrivingLicenceBackText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driving_licence_delete, "field 'mIvDrivingLicenceDelete' and method 'onViewClicked'");
    target.mIvDrivingLicenceDelete = Utils.castView(view, R.id.iv_driving_licence_delete, "field 'mIvDrivingLicenceDelete'", ImageView.class);
    viewIvDrivingLicenceDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driving_licence, "field 'mRlDrivingLicence' and method 'onViewClicked'");
    target.mRlDrivingLicence = Utils.castView(view, R.id.rl_driving_licence, "field 'mRlDrivingLicence'", RelativeLayout.class);
    viewRlDrivingLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view. Like the other five, its listener hands the clicked view to the shared
    // onViewClicked(View), so the activity must tell the six sources apart by that argument.
    view = Utils.findRequiredView(source, R.id.etv_commit, "field 'mEtvCommit' and method 'onViewClicked'");
    target.mEtvCommit = Utils.castView(view, R.id.etv_commit, "field 'mEtvCommit'", EasyTextView.class);
    viewEtvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method keep clearing the
    // activity's fields after the binding is already marked as released.
    ActivityIdentificationSecond target = this.target;
    // A second unbind() finds target null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view hierarchy be collected even if the
    // activity object lives on.
    target.mTvIdentifyDriverDes = null;
    target.mVstPlateNumber = null;
    target.mVstCarType = null;
    target.mIvDriverLicence = null;
    target.mDriverLicenceShape = null;
    target.mIvDriverLicenceAdd = null;
    target.mTvDriverLicenceText = null;
    target.mIvDriverLicenceDelete = null;
    target.mRlDriverLicence = null;
    target.mDrivingLicenceBack = null;
    target.mDrivingLicenceShape = null;
    target.mDrivingLicenceAddBack = null;
    target.mDrivingLicenceBackText = null;
    target.mIvDrivingLicenceDelete = null;
    target.mRlDrivingLicence = null;
    target.mEtvCommit = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity; the holder field is then cleared as well.
    viewVstCarType.setOnClickListener(null);
    viewVstCarType = null;
    viewIvDriverLicenceDelete.setOnClickListener(null);
    viewIvDriverLicenceDelete = null;
    viewRlDriverLicence.setOnClickListener(null);
    viewRlDriverLicence = null;
    viewIvDrivingLicenceDelete.setOnClickListener(null);
    viewIvDrivingLicenceDelete = null;
    viewRlDrivingLicence.setOnClickListener(null);
    viewRlDrivingLicence = null;
    viewEtvCommit.setOnClickListener(null);
    viewEtvCommit = null;
  }
}
