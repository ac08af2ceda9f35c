/*
 * Binds ActivityRecharge's amount text, pay-tool image, pay button and recharge layout from a root
 * view, and clears them in unbind, which throws IllegalStateException if called twice. No click
 * listeners are attached here: the pay button's listener is set in the activity's initPayButton,
 * so unbind has none to remove.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

import butterknife.internal.Utils;

public class ActivityRecharge_ViewBinding implements Unbinder {
    private ActivityRecharge target;

    public ActivityRecharge_ViewBinding(ActivityRecharge target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Unlike the other bindings, target need not be final here, because no listener captures it.
     */
    public ActivityRecharge_ViewBinding(ActivityRecharge target, View source) {
        this.target = target;

        target.mRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge_values, "field 'mRecharge'", TextView.class);
        target.mAliPayTool = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mAliPayTool'", ImageView.class);
        target.mPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'mPay'", Button.class);
        target.mRechargeLayout = Utils.findRequiredView(source, R.id.fragment_recharge, "field 'mRechargeLayout'");
    }

    @Override
    public void unbind() {
        ActivityRecharge target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecharge = null;
        target.mAliPayTool = null;
        target.mPay = null;
        target.mRechargeLayout = null;
    }
}
