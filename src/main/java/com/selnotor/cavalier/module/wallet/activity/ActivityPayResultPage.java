/*
 * Shows the amount of a completed recharge and offers a way back to the order screen. The amount
 * arrives as a long extra from launchForResult and is formatted into mTvResultSum. initView also
 * sets result code 201 right away, so the screen that started this one sees 201 when this page
 * finishes. The button starts ActivityMain with the action action_pay_complete.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;

import app.component.ActivityInjector;
import app.util.MoneyFormat;
import app.base.BasePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 充值结果
 */
@Route(path = "/rider/payResult")
public class ActivityPayResultPage extends TbbBaseBindPresentActivity<BasePresenter> {
    @BindView(R.id.iv_result_image)
    ImageView mIvResultImage;
    @BindView(R.id.tv_result_des)
    TextView mTvResultDes;
    @BindView(R.id.tv_result_sum)
    TextView mTvResultSum;
    @BindView(R.id.go_to_grad_order)
    TextView mGoToGradOrder;

    /**
     * The extra key must match the one read in initView.
     */
    public static void launchForResult(Activity activity, int requestCode, long rechargeMoney) {
        ARouter.getInstance().build("/rider/payResult")
                .withLong("deposit_recharge_money", rechargeMoney)
                .navigation(activity, requestCode);
    }

    /**
     * This page has no injection and no presenter; createPresenter() returns null.
     */
    @Override
    protected void inject(ActivityInjector activityInjector) {

    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        setTitle(R.string.pay_result);
        // A missing extra reads as 0, which is then shown formatted like any other amount.
        long sum = getIntent().getLongExtra("deposit_recharge_money",0L);

        mTvResultSum.setText(MoneyFormat.formatLongYuan(sum));
        // Set on open rather than on a button press, so ActivityRecharge receives 201 however this
        // page is closed.
        setResult(201, null);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result_page;
    }

    @OnClick(R.id.go_to_grad_order)
    public void onViewClicked() {
        //返回抢单首页
        Intent intent = new Intent(this, ActivityMain.class);
        intent.setAction("action_pay_complete");
        startActivity(intent);
    }

}
