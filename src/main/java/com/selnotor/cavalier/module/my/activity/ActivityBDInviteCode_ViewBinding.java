/*
 * Connects ActivityBDInviteCode's two annotated view fields to the views found by id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;

public class ActivityBDInviteCode_ViewBinding implements Unbinder {
  private ActivityBDInviteCode target;

  public ActivityBDInviteCode_ViewBinding(ActivityBDInviteCode target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBDInviteCode_ViewBinding(ActivityBDInviteCode target, View source) {
    this.target = target;

    target.mEtBDInviteCode = Utils.findRequiredViewAsType(source, R.id.et_bd_invite_code, "field 'mEtBDInviteCode'", AutoCompleteTextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.bt_sumbit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ActivityBDInviteCode target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBDInviteCode = null;
    target.mBtnSubmit = null;
  }
}
