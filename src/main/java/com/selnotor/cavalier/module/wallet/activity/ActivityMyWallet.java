/*
 * Displays the wallet summary (balance, bound bank card, deposit) and routes to account setup,
 * deposit, withdrawal and transaction detail screens. initView starts a load through
 * WalletOverviewPresenter, which calls back showWalletInfo; that callback stores the WalletInfo
 * and the created flag. The deposit, withdraw and title-bar detail actions go ahead only when
 * created is true. Otherwise they show showWithdrawAccountDialog, whose right button opens
 * ActivityAddAccount. Child screens are opened with request code 200, and result code 201 from any
 * of them triggers a reload.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.WalletInfo;

import javax.inject.Inject;

import app.component.ActivityInjector;
import app.util.DialogHelper;
import app.util.MoneyFormat;
import app.wallet.WalletOverviewPresenter;
import app.base.BasePresenter;
import app.view.WalletOverviewView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The route path must match the literal used in launch.
 */
@Route(path = "/rider/myWallet")
public class ActivityMyWallet extends TbbBaseBindPresentActivity implements WalletOverviewView {
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_card_id)
    TextView mTvCardId;
    @BindView(R.id.ll_card_modify)
    LinearLayout mLlCardModify;
    @BindView(R.id.rl_bank_add)
    RelativeLayout mRlBankAdd;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.ll_deposit)
    LinearLayout mLLDeposit;
    @BindView(R.id.bt_withdraw)
    Button mBtWithdraw;

    @Inject
    WalletOverviewPresenter presenter;//钱包信息
    /**
     * False until showWalletInfo runs, so deposit, withdraw or detail taps before the first load
     * completes show the account dialog.
     */
    private boolean created;//是否开通账号
    /**
     * Read once from the launch intent and passed on to ActivityAddAccount and ActivityDeposit.
     */
    private String realName;//真实姓名
    private WalletInfo walletInfo;
    /**
     * Holds the open confirm dialog so either button can dismiss it. It is nulled on dismiss, so a
     * repeated tap on a button does nothing.
     */
    private AlertDialog dialog;

    @Override
    public BasePresenter createPresenter() {
        return getWalletPresenter();
    }

    public static void launch(Context context, String realName) {
        ARouter.getInstance().build("/rider/myWallet")
                .withString("real_name", realName).navigation(context);
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        setTitle(R.string.my_wallet);
        setRightText(getString(R.string.transaction_detail));//交易详情
        realName = getIntent().getStringExtra("real_name");
        // The deposit row is made visible here regardless of its state in the layout.
        mLLDeposit.setVisibility(View.VISIBLE);
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (created) {
                    //跳转到交易中心
                    ActivityTradeDetail.start(ActivityMyWallet.this);
                } else {
                    showWithdrawAccountDialog();
                }
            }
        });

        // The initial load runs only if injection has supplied a presenter.
        if (presenter != null) {
            presenter.loadWalletInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 201 from any child screen refreshes the summary; the request code is not checked.
        if (resultCode == 201) {
            if (presenter != null){
                presenter.loadWalletInfo();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_main;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads through the same call as initView, so showWalletInfo handles both the first load
        // and any refresh.
        presenter.loadWalletInfo();
    }

    public WalletOverviewPresenter getWalletPresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectMyWallet(this);
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        showContent();
        this.walletInfo = walletInfo;
        // created picks which card section shows: the card details row when an account exists, the
        // add-bank row when it does not.
        created = walletInfo.isCreated();
        if (created) {
            //显示银行卡信息
            mLlCardModify.setVisibility(View.VISIBLE);
            mRlBankAdd.setVisibility(View.GONE);
        } else {
            mLlCardModify.setVisibility(View.GONE);
            mRlBankAdd.setVisibility(View.VISIBLE);
        }

        // Balance and deposit both go through MoneyFormat.formatLongYuan; the deposit is
        // additionally wrapped in the rmb_price string resource.
        mTvBalance.setText(MoneyFormat.formatLongYuan(walletInfo.getBalance()));//余额
        mTvBank.setText(UiUtil.checkString(walletInfo.getBankName()));//银行

        // The card number passes through UiUtil.checkString before maskCardTail, as the bank name
        // does before display.
        mTvCardId.setText(MoneyFormat.maskCardTail(UiUtil.checkString(walletInfo.getBankCard())));//银行卡号
        mTvDeposit.setText(getString(R.string.rmb_price, MoneyFormat.formatLongYuan(walletInfo.getDeposit())));//保证金
    }

    /**
     * 显示对话框
     */
    public void showWithdrawAccountDialog() {
        // A new dialog is built on each call and stored in dialog, replacing any earlier
        // reference.
        dialog = DialogHelper.createConfirmDialog(this, R.string.no_setting_withdraw_account, R.string.withdraw_account_des1,
                R.string.withdraw_account_des2, R.string.withdraw_account_btn_left,
                R.string.withdraw_account_btn_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                            //跳转
                            ActivityAddAccount.start(ActivityMyWallet.this, realName, created, 200);
                        }
                    }
                });
        dialog.show();
    }

    @OnClick({R.id.ll_card_modify, R.id.rl_bank_add, R.id.ll_deposit, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_card_modify:
            // Both card rows open ActivityAddAccount with request code 200 without checking
            // created; after showWalletInfo only one of the two is visible.
            case R.id.rl_bank_add:
                //修改账好
                ActivityAddAccount.start(this, realName, created, 200);
                break;
            case R.id.ll_deposit:
                //保证金
                if (created){
                    //跳转
                    ActivityDeposit.start(this,realName,walletInfo, 200);
                }else{
                    showWithdrawAccountDialog();
                }
                break;
            case R.id.bt_withdraw:
                //提现
                if(created){
                    ActivityWithdraw.startForResult(this,200);
                }else{
                    showWithdrawAccountDialog();
                }
                break;
        }
    }
}
