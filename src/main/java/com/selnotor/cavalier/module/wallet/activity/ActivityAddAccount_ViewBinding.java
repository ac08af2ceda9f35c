/*
 * Binds ActivityAddAccount's four view fields from a root view and routes clicks on etv_commit to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. unbind reverses both steps, so
 * the views can be released.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.ViewSelectCarType;
import com.selnotor.cavalier.view.ViewSimpleInputTable;

public class ActivityAddAccount_ViewBinding implements Unbinder {
  private ActivityAddAccount target;

  private View commitView;

  public ActivityAddAccount_ViewBinding(ActivityAddAccount target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAddAccount_ViewBinding(final ActivityAddAccount target, View source) {
    this.target = target;

    target.mVstBank = Utils.findRequiredViewAsType(source, R.id.vst_bank, "field 'mVstBank'", ViewSelectCarType.class);
    target.mVstCardNum = Utils.findRequiredViewAsType(source, R.id.vst_card_num, "field 'mVstCardNum'", ViewSimpleInputTable.class);
    target.mVstUserName = Utils.findRequiredViewAsType(source, R.id.vst_user_name, "field 'mVstUserName'", ViewSelectCarType.class);
    target.mRlSetPayPwd = Utils.findRequiredViewAsType(source, R.id.rl_set_pay_pwd, "field 'mRlSetPayPwd'", RelativeLayout.class);
    // The commit view is kept in a field only so that unbind can remove its listener.
    commitView = Utils.findRequiredView(source, R.id.etv_commit, "method 'onViewClicked'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onViewClicked(arg0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddAccount target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVstBank = null;
    target.mVstCardNum = null;
    target.mVstUserName = null;
    target.mRlSetPayPwd = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
