/*
 * Binds ActivityMyWallet's eight annotated views from a root view. Four of them (the card modify
 * row, add-bank row, deposit row and withdraw button) get a debouncing click listener that
 * forwards the clicked view to onViewClicked, whose switch on the view id picks the action. Those
 * four views are also held here so unbind can detach their listeners after nulling the activity
 * fields. unbind is single-use and throws IllegalStateException on a second call.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityMyWallet_ViewBinding implements Unbinder {
    private ActivityMyWallet target;

    /**
     * References to the four views that carry listeners; they stay set until unbind.
     */
    private View cardModifyView;
    private View bankAddView;
    private View depositView;
    private View withdrawView;

    /**
     * Uses the decor view as the root, so it only finds the views once the content view has been
     * set.
     */
    public ActivityMyWallet_ViewBinding(ActivityMyWallet target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it.
     */
    public ActivityMyWallet_ViewBinding(final ActivityMyWallet target, View source) {
        this.target = target;

        View view;
        // Views without a listener are found and cast in one step by findRequiredViewAsType.
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
        target.mTvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'mTvCardId'", TextView.class);
        // Clickable views are found first as a plain View and cast separately for the field, and
        // the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_card_modify, "field 'mLlCardModify' and method 'onViewClicked'");
        target.mLlCardModify = Utils.castView(view, R.id.ll_card_modify, "field 'mLlCardModify'", LinearLayout.class);
        cardModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank_add, "field 'mRlBankAdd' and method 'onViewClicked'");
        target.mRlBankAdd = Utils.castView(view, R.id.rl_bank_add, "field 'mRlBankAdd'", RelativeLayout.class);
        bankAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'mLLDeposit' and method 'onViewClicked'");
        target.mLLDeposit = Utils.castView(view, R.id.ll_deposit, "field 'mLLDeposit'", LinearLayout.class);
        depositView = view;
        // The debouncing listener collapses rapid repeated clicks into one, so a double tap on the
        // deposit row opens a single screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'mBtWithdraw' and method 'onViewClicked'");
        target.mBtWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'mBtWithdraw'", Button.class);
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMyWallet target = this.target;
        // target doubles as the bound flag: it is null only once unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBalance = null;
        target.mTvBank = null;
        target.mTvCardId = null;
        target.mLlCardModify = null;
        target.mRlBankAdd = null;
        target.mTvDeposit = null;
        target.mLLDeposit = null;
        target.mBtWithdraw = null;

        // The listeners are removed after the fields are nulled; the kept references make this
        // possible even though the activity no longer points at the views.
        cardModifyView.setOnClickListener(null);
        cardModifyView = null;
        bankAddView.setOnClickListener(null);
        bankAddView = null;
        depositView.setOnClickListener(null);
        depositView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }
}
