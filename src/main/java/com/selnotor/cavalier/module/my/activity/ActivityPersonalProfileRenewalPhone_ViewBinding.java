/*
 * Connects ActivityPersonalProfileRenewalPhone to its layout. It fills the phone text field and
 * the commit button field, and makes the button call the activity's no-argument onViewClicked
 * through a debouncing listener. unbind() nulls those fields and removes the listener, and a
 * second call throws.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.selnotor.cavalier.R;

public class ActivityPersonalProfileRenewalPhone_ViewBinding implements Unbinder {
  private ActivityPersonalProfileRenewalPhone target;

  private View viewBtnCommit;

  public ActivityPersonalProfileRenewalPhone_ViewBinding(ActivityPersonalProfileRenewalPhone target) {
    // Looks views up from the whole window's decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPersonalProfileRenewalPhone_ViewBinding(
      final ActivityPersonalProfileRenewalPhone target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = view;
    // The clicked view is not passed on, because the target method takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Once this.target is nulled, a repeated unbind() fails at the check below.
    ActivityPersonalProfileRenewalPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNumber = null;
    target.mBtnCommit = null;

    // Removing the listener drops the reference it holds to the activity through target.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
