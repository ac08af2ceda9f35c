/*
 * Assigns the seven views of ActivityWithdraw's layout to its fields when the binding is
 * constructed, and nulls them again in unbind. Every lookup is required, so a layout that lacks
 * one of these ids fails at bind time with a message naming the field. This binding registers no
 * listeners, because the activity sets up its own listeners in code.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;

public class ActivityWithdraw_ViewBinding implements Unbinder {
  private ActivityWithdraw target;

  public ActivityWithdraw_ViewBinding(ActivityWithdraw target) {
    // Searches from the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWithdraw_ViewBinding(ActivityWithdraw target, View source) {
    this.target = target;

    target.mTvWithdrawNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_note, "field 'mTvWithdrawNote'", TextView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mBankName'", TextView.class);
    target.mBankCardId = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_id, "field 'mBankCardId'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalance'", TextView.class);
    target.mWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.et_withdraw_price, "field 'mWithdrawPrice'", EditText.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'mPay'", Button.class);
    // Stored as a plain View, so no type cast or check is made for this id.
    target.mWithdrawLayout = Utils.findRequiredView(source, R.id.fragment_withdraw, "field 'mWithdrawLayout'");
  }

  @Override
  public void unbind() {
    ActivityWithdraw target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWithdrawNote = null;
    target.mBankName = null;
    target.mBankCardId = null;
    target.mBalance = null;
    target.mWithdrawPrice = null;
    target.mPay = null;
    target.mWithdrawLayout = null;
  }
}
