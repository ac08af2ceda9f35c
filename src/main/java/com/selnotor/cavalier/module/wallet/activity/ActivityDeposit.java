/*
 * Deposit screen that shows the wallet's deposit amount and, depending on it, the recharge and
 * withdraw buttons. Wallet data comes from the wallet_info extra or, when that is absent, from
 * WalletDepositPresenter.loadWalletInfo. Both paths end in updateDeposit, which stores the info
 * and sets depositAmount and accountCreated for the click handlers. Withdrawing needs a created
 * account and a pay password entered in PayPwdDialog; without an account, a dialog leads to
 * ActivityAddAccount. A child screen returning 201 triggers a reload and passes 201 on to this
 * screen's caller.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.component.ActivityInjector;
import app.wallet.WalletDepositPresenter;
import app.base.BasePresenter;
import app.view.WalletDepositView;
import app.util.DialogHelper;
import app.util.MoneyFormat;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.view.PayPwdDialog;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;
import com.selnotor.cavalier.net.Response.WalletInfo;
import com.selnotor.cavalier.view.DebouncedClickListener;

@Route(path = "/rider/deposit")
public class ActivityDeposit extends TbbBaseBindPresentActivity implements WalletDepositView {

    @BindView(R.id.tv_deposit)
    TextView mDeposit;
    @BindView(R.id.ll_deposit)
    View mDepositLayout;
    @BindView(R.id.bt_withdraw)
    Button mWithdraw;
    @BindView(R.id.bt_recharge)
    Button mBtRecharge;
    private PayPwdDialog payPwdDialog;
    /**
     * Deposit as reported by WalletInfo.getDeposit; it stays 0 until wallet data arrives, and it
     * is the amount a withdraw sends.
     */
    private long depositAmount = 0L;
    private boolean accountCreated;
    private String realName;
    private AlertDialog noAccountDialog;
    /**
     * Set only in updateDeposit, so recharge does nothing while it is null, for example before
     * loadWalletInfo has answered.
     */
    private WalletInfo walletInfo;

    public static void start(final Activity activity, final String realName, final WalletInfo walletInfo, final int requestCode) {
        ARouter.getInstance().build("/rider/deposit")
                .withString("real_name", realName)
                .withSerializable("wallet_info", walletInfo)
                .navigation(activity, requestCode);
    }

    /**
     * Filled by inject through ActivityInjector; initView calls it directly when no wallet_info
     * extra was passed, so inject must have run first.
     */
    WalletDepositPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_main;
    }

    @Override
    protected void initView(final View view) {
        setTitle(R.string.deposit);
        ButterKnife.bind(this, view);
        final Intent intent = getIntent();
        // This local variable shadows the field, which is set only when updateDeposit runs.
        final WalletInfo walletInfo = (WalletInfo) intent.getSerializableExtra("wallet_info");
        realName = intent.getStringExtra("real_name");
        if (walletInfo == null) {
            presenter.loadWalletInfo();
        } else {
            initWalletInfo(walletInfo);
        }
        payPwdDialog = new PayPwdDialog();
        payPwdDialog.setTitle(getString(R.string.please_input_pay_pwd));
        payPwdDialog.setShowForgetPwd(true);

        mWithdraw.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                // accountCreated comes from the last updateDeposit; before any wallet data arrives
                // it is false, so the tap opens the no-account dialog.
                if (accountCreated) {
                    //显示支付密码的输入界面
                    payPwdDialog.show(getSupportFragmentManager(), payPwdDialog.getClass().getSimpleName());
                    // The listeners are set on each tap after show and replace the earlier ones;
                    // depositAmount is read when the password completes, not when the button is
                    // tapped.
                    payPwdDialog.setForgetClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            ActivityForgetPayPwd.start(ActivityDeposit.this);
                        }
                    });

                    payPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
                        @Override
                        public void onPwdComplete(final String pwd) {
                            presenter.withdrawDeposit(depositAmount, pwd);
                        }
                    });
                } else {
                    showNoAccountDialog();//开户引导页面
                }
            }
        });
    }

    @OnClick(R.id.bt_recharge)
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.bt_recharge:
                if (walletInfo != null) {
                    // Whatever result the recharge screen returns is handled in onActivityResult,
                    // which checks only for 201, not the request code.
                    ActivityDepositGear.launchForResult(ActivityDeposit.this, 200, walletInfo);//开始充值
                }
                break;
        }
    }

    private void initWalletInfo(final WalletInfo walletInfo) {
        if (walletInfo != null) {
            updateDeposit(walletInfo);
        }
    }

    @Override
    public void onWalletInfo(WalletInfo walletInfo) {
        showContent();
        updateDeposit(walletInfo);
    }

    private void updateDeposit(final WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        depositAmount = walletInfo.getDeposit();
        mBtRecharge.setText(R.string.recharge);
        // Button states by amount: 0 or less shows only recharge; 5000 or 30000 shows both with
        // the recharge text; exactly 10000 shows both with the change_recharge text; 50000 or more
        // hides recharge. INVISIBLE keeps the hidden button's space in the layout.
        if (depositAmount <= 0) {
            mBtRecharge.setVisibility(View.VISIBLE);
            mWithdraw.setVisibility(View.INVISIBLE);
        } else if ((0L < depositAmount && depositAmount < 10000L)
                || (10000L < depositAmount && depositAmount < 50000L)) {
            mBtRecharge.setVisibility(View.VISIBLE);
            mWithdraw.setVisibility(View.VISIBLE);
        } else if (depositAmount == 10000L) {
            mBtRecharge.setText(R.string.change_recharge);
            mBtRecharge.setVisibility(View.VISIBLE);
            mWithdraw.setVisibility(View.VISIBLE);
        } else if (depositAmount >= 50000L) {
            mBtRecharge.setVisibility(View.INVISIBLE);
            mWithdraw.setVisibility(View.VISIBLE);
        }
        // accountCreated is updated only here, so it reflects the most recent wallet data.
        accountCreated = walletInfo.isCreated();
        mDeposit.setText(MoneyFormat.formatLongYuan(depositAmount));
    }

    public void showNoAccountDialog() {
        noAccountDialog = DialogHelper.createDialog(this,
                R.string.no_setting_withdraw_account,
                R.string.withdraw_account_des1,
                R.string.withdraw_account_des2,
                R.string.withdraw_account_btn_left,
                R.string.withdraw_account_btn_right,
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (noAccountDialog != null) {
                            noAccountDialog.dismiss();
                            noAccountDialog = null;
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (noAccountDialog != null) {
                            noAccountDialog.dismiss();
                            noAccountDialog = null;
                            // accountCreated is false whenever the withdraw button shows this
                            // dialog, so ActivityAddAccount opens in first-time mode with the
                            // password row visible.
                            ActivityAddAccount.start(ActivityDeposit.this, realName, accountCreated, 200);
                        }
                    }
                });
        noAccountDialog.show();
    }

    @Override
    public void onWithdrawSuccess() {
        showToast(R.string.withdraw_cash_success);
        payPwdDialog.clearPwd();
        setResult(201, null);
        finish();
    }

    /**
     * Every String toast first dismisses the password dialog; the cast calls the CharSequence
     * overload, so this method does not call itself.
     */
    @Override
    public void showToast(String message) {
        payPwdDialog.dismiss();
        showToast((CharSequence) message);
    }

    @Override
    public void onWithdrawError(String errorMsg) {
        // showToast(String) here is the override above, which also dismisses the dialog.
        payPwdDialog.dismiss();
        showToast(errorMsg);
    }

    @Override
    public void onForgetPwd() {
        payPwdDialog.dismiss();
        payPwdDialog.clearPwd();
        ActivityForgetPayPwd.start(ActivityDeposit.this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.loadWalletInfo();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, so a 201 from any child, such as
        // ActivityAddAccount.onAddSuccess, reloads the wallet. Setting 201 here lets this screen's
        // own caller refresh too.
        if (resultCode == 201) {
            if (presenter != null) {
                presenter.loadWalletInfo();
                setResult(201, null);
            }
        }
    }

    public WalletDepositPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(final ActivityInjector activityInjector) {
        activityInjector.injectDeposit(this);
    }
}
