/*
 * Shows the deposit top-up gears and lets the user pick one to pay. initView takes a WalletInfo
 * from the launch intent; if none was passed, it asks WalletInfoPresenter to load one, and the
 * presenter calls back showWalletInfo. Both paths end in updateGearVisibility, which hides gears
 * according to the current deposit. Tapping a visible gear opens ActivityRecharge with the gear
 * string "100" or "500" and the same WalletInfo. When that screen returns result code 201, this
 * screen passes 201 on to its own caller and closes.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.net.Response.WalletInfo;

import javax.inject.Inject;

import app.component.ActivityInjector;
import app.wallet.WalletInfoPresenter;
import app.base.BasePresenter;
import app.view.WalletInfoView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The route path string is repeated literally in launch and launchForResult, so all three must
 * change together.
 */
@Route(path = "/rider/depositGear")
public class ActivityDepositGear extends TbbBaseBindPresentActivity implements WalletInfoView {
    @BindView(R.id.rl_one_hundred)
    RelativeLayout mRlOneHundred;
    @BindView(R.id.rl_five_hundred)
    RelativeLayout mRlFiveHundred;

    @Inject
    WalletInfoPresenter presenter;//钱包信息
    /**
     * Stays null until the intent supplies it or showWalletInfo stores the loaded one, and is
     * forwarded unchanged to ActivityRecharge on a gear click.
     */
    private WalletInfo walletInfo;//钱包信息

    @Override
    public BasePresenter createPresenter() {
        return getGearPresenter();
    }

    public static void launch(Activity activity) {
        ARouter.getInstance().build("/rider/depositGear").navigation(activity);
    }

    /**
     * @param requestCode 请求码
     */
    public static void launchForResult(Activity activity, int requestCode, WalletInfo walletInfo) {
        // The extra key "wallet_info" must match the key read back in initView.
        ARouter.getInstance().build("/rider/depositGear").withSerializable("wallet_info", walletInfo).navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_gear_layout;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        setTitle(R.string.deposit_gear);
        // launch puts no extra, so a screen opened that way always falls through to loading from
        // the presenter.
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("wallet_info");
        if (walletInfo == null) {
            presenter.loadWalletInfo();
        } else {
            updateGearVisibility();
        }
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectDepositGear(this);
    }

    public WalletInfoPresenter getGearPresenter() {
        return presenter;
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        updateGearVisibility();
    }

    /**
     * Leaves both rows untouched while walletInfo is null. The thresholds compare the raw
     * getDeposit value: 9999 shows both gears, 20000 shows only the five-hundred row, and 50000 or
     * more hides both.
     */
    private void updateGearVisibility() {
        if (walletInfo != null) {
            long depositAmount = walletInfo.getDeposit();
            if (depositAmount < 10000) {
                mRlOneHundred.setVisibility(View.VISIBLE);
                mRlFiveHundred.setVisibility(View.VISIBLE);
            } else if (depositAmount >= 10000 && depositAmount < 50000) {
                mRlOneHundred.setVisibility(View.GONE);
                mRlFiveHundred.setVisibility(View.VISIBLE);
            } else {
                mRlOneHundred.setVisibility(View.GONE);
                mRlFiveHundred.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.rl_one_hundred, R.id.rl_five_hundred})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_one_hundred:
                // Both gears use request code 10009; onActivityResult checks only the result code,
                // never the request code.
                ActivityRecharge.launchForResult(this, 10009, "100", walletInfo);
                break;
            case R.id.rl_five_hundred:
                ActivityRecharge.launchForResult(this, 10009, "500", walletInfo);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is relayed by ActivityRecharge from ActivityPayResultPage, so passing it on lets the
        // chain of screens close back toward whoever started this one.
        if (resultCode == 201) {
            setResult(201, null);
            finish();
        }
    }
}
