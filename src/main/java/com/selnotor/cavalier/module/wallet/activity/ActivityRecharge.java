/*
 * Recharges the deposit by a chosen gear amount and starts payment. initView reads the gear string
 * and an optional WalletInfo from the intent. initPayButton then asks RechargePresenter for the
 * amount: from the passed deposit via selectRechargeAmount, or by loading it with
 * loadDepositAndCheck. The presenter answers with showRechargeAmount. The pay button sends that
 * amount and the pay tool to requestRecharge, and onRechargeInfo opens ActivityPayResultPage,
 * whose result code 201 is passed back to the caller before this screen closes.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.net.Response.RechargeInfo;
import com.selnotor.cavalier.net.Response.WalletInfo;

import javax.inject.Inject;

import app.component.ActivityInjector;
import app.util.MoneyFormat;
import app.wallet.RechargePresenter;
import app.base.BasePresenter;
import app.view.RechargeView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/rider/recharge")
public class ActivityRecharge extends TbbBaseBindPresentActivity implements RechargeView {
    @BindView(R.id.tv_recharge_values)
    TextView mRecharge;
    @BindView(R.id.iv_alipay)
    ImageView mAliPayTool;
    @BindView(R.id.bt_pay)
    Button mPay;
    @BindView(R.id.fragment_recharge)
    View mRechargeLayout;
    @Inject
    RechargePresenter presenter;//充值
    private WalletInfo walletInfo; // 钱包
    /**
     * Zero until showRechargeAmount sets it; that method keeps the pay button disabled while it is
     * 0.
     */
    private long rechargeAmount;//充值金额
    /**
     * Assigned its one fixed value in initPayButton, before the pay click handler can read it.
     */
    private String payTool;//支付工具
    /**
     * The gear string from the launch intent, such as "100" or "500" from ActivityDepositGear,
     * passed to the presenter on every load.
     */
    private String rechargeGear; //充值档位
    @Override
    public BasePresenter createPresenter() {
        return getRechargePresenter();
    }

    public static void launchForResult(Activity activity, int requestCode, String rechargeMoney, WalletInfo walletInfo) {
        // The extra keys "recharge_gear" and "wallet_info" must match those read in initView.
        ARouter.getInstance().build("/rider/recharge").withString("recharge_gear", rechargeMoney)
                .withSerializable("wallet_info",walletInfo).navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_main;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        setTitle("充值");
        rechargeGear = getIntent().getStringExtra("recharge_gear");
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("wallet_info");
        initPayButton();
    }

    private void initPayButton() {
        payTool = "ALIPAY";
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payTool == null) {
                    showToast("请选择支付工具");
                } else {
                    presenter.requestRecharge(ActivityRecharge.this, rechargeAmount, payTool);
                }
            }
        });
        // Without a passed wallet the deposit must be fetched first; with one, its getDeposit
        // value goes straight to selectRechargeAmount together with the gear.
        if (walletInfo == null) {
            presenter.loadDepositAndCheck(rechargeGear);
        } else {
            long depositAmount = walletInfo.getDeposit();
            presenter.selectRechargeAmount(depositAmount, rechargeGear);
        }
    }

    @Override
    public void onRechargeInfo(RechargeInfo rechargeInfo) {
        //充值成功，跳转到其他界面
        ActivityPayResultPage.launchForResult(this, 10010, rechargeAmount);

    }

    @Override
    public void showRechargeAmount(long rechargeAmount) {
        showContent();
        this.rechargeAmount = rechargeAmount;
        // Pay is enabled only for a non-zero amount: 0 leaves it disabled, and any other value
        // enables it.
        mPay.setEnabled(this.rechargeAmount != 0);
        mRecharge.setText(getString(R.string.rmb_price, MoneyFormat.formatLongYuan(this.rechargeAmount)));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh always reloads the deposit, even when a WalletInfo came with the intent.
        presenter.loadDepositAndCheck(rechargeGear);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is set by ActivityPayResultPage, started with request code 10010; relaying it lets
        // ActivityDepositGear close in turn.
        if (resultCode == 201) {
            setResult(201, null);
            finish();
        }
    }

    public RechargePresenter getRechargePresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectRecharge(this);
    }
}
