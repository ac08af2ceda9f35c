/*
 * Password settings screen with rows for changing the login password, changing the pay password
 * and recovering a forgotten pay password. The last two rows appear only when both flags passed to
 * updatePayPwdButtons are true. A pay-password change runs three PayPwdDialog steps in order: the
 * old password, a new one that isComparePwdSuccess must not match against the old, and a
 * confirmation it must match against the new. Only then is presenter.modifyPayPwd called. The
 * three entered strings live in fields shared by the dialog callbacks, and the presenter is filled
 * through inject before initView uses it.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.PayPwdDialog;
import com.selnotor.cavalier.commonui.view.TableView;
import com.selnotor.cavalier.view.DebouncedClickListener;

import app.component.ActivityInjector;

import app.base.BasePresenter;

import app.account2.WalletPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.view.WalletView;

/**
 * 修改密码界面
 */
@Route(path = "/rider/mPwd")
public class ActivityModifyPwd extends TbbBaseBindPresentActivity implements WalletView {
    /**
     * Built in initDialogs during initView, and each dialog is reused for every attempt.
     */
    private PayPwdDialog originPwdDialog;
    private PayPwdDialog newPwdDialog;
    private PayPwdDialog confirmPwdDialog;
    /**
     * Old password from the first step, kept so the new one can be compared with it and both sent
     * together.
     */
    private String originPayPwd;
    private String newPayPwd;
    private String confirmPayPwd;

    public static void start(Context context) {
        ARouter.getInstance().build("/rider/mPwd").navigation(context);
    }

    @BindView(R.id.modify_login_pwd)
    TableView mModifyLoginPwd;
    @BindView(R.id.modify_pay_pwd)
    TableView mModifyPayPwd;
    @BindView(R.id.forget_pay_pwd)
    TableView mForgetPayPwd;

    /**
     * Assigned by ModifyPwdMembersInjector and null until inject has run.
     */
    WalletPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        // Returns the injected presenter, so it yields null if called before injection.
        return getPresenter();
    }


    public WalletPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectModifyPwd(this);
    }

    @Override
    protected void initView(View rootView) {
        // Views must be bound before setListeners, which attaches handlers to the bound rows.
        ButterKnife.bind(this, rootView);
        setTitle(R.string.modify_pwd);
        setListeners();
        // Loads wallet data on the first display, and onRefresh repeats the load.
        getPresenter().loadWallet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void navigateToForgetPayPwd() {
        // The typed digits are cleared before dismissing, so the reused dialog opens empty if it
        // is shown again.
        confirmPwdDialog.clearPwd();
        confirmPwdDialog.dismiss();
        ActivityForgetPayPwd.start(ActivityModifyPwd.this);
    }

    @Override
    public void updatePayPwdButtons(boolean hasPayPwd, boolean hasCarOwner) {
        // Both rows need both flags: hasPayPwd true with hasCarOwner false hides them, and so does
        // any other false.
        mModifyPayPwd.setVisibility((hasPayPwd && hasCarOwner) ? View.VISIBLE : View.GONE);
        mForgetPayPwd.setVisibility((hasPayPwd && hasCarOwner) ? View.VISIBLE : View.GONE);
    }

    private void setListeners() {
        // Dialogs are created before the listeners that show them, so originPwdDialog is set
        // before any row can be clicked.
        initDialogs();

        mModifyLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityModifyLoginPwd.start(ActivityModifyPwd.this);
            }
        });
        mModifyPayPwd.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // All three dialogs use the same tag, the simple name of PayPwdDialog.
                originPwdDialog.show(getSupportFragmentManager(), originPwdDialog.getClass()
                        .getSimpleName());
            }
        });
        mForgetPayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityForgetPayPwd.start(ActivityModifyPwd.this);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh reloads the wallet so the row visibility follows current data.
        getPresenter().loadWallet();
    }

    private void initDialogs() {
        originPwdDialog = new PayPwdDialog();
        newPwdDialog = new PayPwdDialog();
        confirmPwdDialog = new PayPwdDialog();

        // The forget-password link appears on all three steps, and each link opens the same
        // recovery screen.
        originPwdDialog.setShowForgetPwd(true);
        newPwdDialog.setShowForgetPwd(true);
        confirmPwdDialog.setShowForgetPwd(true);


        originPwdDialog.setTitle(getString(R.string.input_origin_pay_pwd));
        newPwdDialog.setTitle(getString(R.string.input_new_pay_pwd));
        confirmPwdDialog.setTitle(getString(R.string.input_new_pay_pwd_confirm));

        originPwdDialog.setForgetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityForgetPayPwd.start(ActivityModifyPwd.this);
            }
        });

        newPwdDialog.setForgetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityForgetPayPwd.start(ActivityModifyPwd.this);
            }
        });

        confirmPwdDialog.setForgetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityForgetPayPwd.start(ActivityModifyPwd.this);
            }
        });

        originPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(String pwd) {
                originPayPwd = pwd;
                // Cleared and dismissed before the next step is shown, so the old digits do not
                // remain in the reused dialog.
                originPwdDialog.clearPwd();
                originPwdDialog.dismiss();
                newPwdDialog.show(getSupportFragmentManager(), newPwdDialog.getClass()
                        .getSimpleName());
            }
        });

        newPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(String pwd) {
                // Both values are reset at the start of each new-password entry, so a confirmation
                // from an earlier round is not compared with this one.
                newPayPwd = "";
                confirmPayPwd = "";
                newPayPwd = pwd;
                // Moves on only when isComparePwdSuccess rejects the new and old pair; if it
                // accepts them, the digits are cleared and this dialog stays open for another try.
                if (!UiUtil.isComparePwdSuccess(newPayPwd, originPayPwd)) {
                    newPwdDialog.clearPwd();
                    newPwdDialog.dismiss();
                    confirmPwdDialog.show(getSupportFragmentManager(), confirmPwdDialog.getClass()
                            .getSimpleName());
                } else {
                    newPwdDialog.clearPwd();
                    showToast(R.string.new_old_identical);
                }
            }
        });

        confirmPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(String pwd) {
                confirmPayPwd = pwd;
                // The confirmation digits are cleared at once, so on a mismatch the dialog stays
                // open and empty for a retry.
                confirmPwdDialog.clearPwd();
                // If either value is empty, nothing happens and no toast is shown.
                if (!TextUtils.isEmpty(newPayPwd) && !TextUtils.isEmpty(confirmPayPwd)) {
                    // When isComparePwdSuccess accepts the new and confirm pair, the old and new
                    // passwords are sent and the dialog closes; otherwise the mismatch toast shows
                    // and the dialog stays open.
                    if (UiUtil.isComparePwdSuccess(newPayPwd, confirmPayPwd)) {
                        presenter.modifyPayPwd(originPayPwd, newPayPwd);
                        confirmPwdDialog.dismiss();
                    } else {
                        showToast(R.string.new_old_diff);
                    }
                }
            }
        });
    }
}
