/*
 * Binds ActivityDeposit's deposit amount text, deposit layout, withdraw button and recharge button
 * from a root view. Only the recharge button gets a click handler: a debouncing listener that
 * forwards the clicked view to onViewClicked. unbind clears all four activity fields and that
 * listener, and throws IllegalStateException if called again.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityDeposit_ViewBinding implements Unbinder {
    private ActivityDeposit target;

    /**
     * Only the recharge button is kept here, because it is the one view whose listener unbind must
     * remove; the withdraw button gets no listener from this class.
     */
    private View rechargeView;

    public ActivityDeposit_ViewBinding(ActivityDeposit target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDeposit_ViewBinding(final ActivityDeposit target, View source) {
        this.target = target;

        View view;
        target.mDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mDeposit'", TextView.class);
        // The deposit layout is looked up without a type cast, so its field can be any View.
        target.mDepositLayout = Utils.findRequiredView(source, R.id.fragment_deposit, "field 'mDepositLayout'");
        target.mWithdraw = Utils.findRequiredViewAsType(source, R.id.bt_withdraw_cash, "field 'mWithdraw'", Button.class);
        view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'mBtRecharge' and method 'onViewClicked'");
        target.mBtRecharge = Utils.castView(view, R.id.bt_recharge, "field 'mBtRecharge'", Button.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeposit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeposit = null;
        target.mDepositLayout = null;
        target.mWithdraw = null;
        target.mBtRecharge = null;

        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
