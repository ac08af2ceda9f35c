/*
 * Shows the current phone number that start() passes in, and offers a button that opens
 * ActivityRenewalPhoneNumber. It listens on EventBus for PhoneChangedEvent and finishes itself
 * when the change succeeded, so this intermediate screen does not stay open behind the result. It
 * registers in initView and unregisters in onDestroy.
 */
package com.selnotor.cavalier.module.my.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.base.activity.ActivityBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event.PhoneChangedEvent;

/**
 * 目前服务于换绑手机上一步页面
 */
@Route(path = "/rider/pPRenewPhone")
public class ActivityPersonalProfileRenewalPhone extends ActivityBase {

    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.btn_commit)
    Button   mBtnCommit;

    /**
     * The extra key must match the one read in initView, or the number will not be shown.
     */
    public static void start(Context context, String phone) {
        ARouter.getInstance()
                .build("/rider/pPRenewPhone")
                .withString("personal_profile_renewal_phone", phone)
                .navigation(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_prifile_renewal_phone;
    }

    @Override
    protected void initView(View mRootView) {
        ButterKnife.bind(this, mRootView);
        setTitle(R.string.personal_profile);
        String phone = getIntent().getStringExtra("personal_profile_renewal_phone");
        EventBus.getDefault().register(this);
        // A missing or empty extra leaves the text view showing its layout default.
        if (!TextUtils.isEmpty(phone)){
            mTvPhoneNumber.setText(phone);
        }
    }

    @Subscribe
    public void onRenewalPhoneSuccess(PhoneChangedEvent event) {
        // Events whose enabled flag is false leave this screen open.
        if (event.enabled) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Registration in initView is what lets the success event from the launched screen close
        // this one.
        ActivityRenewalPhoneNumber.launch(ActivityPersonalProfileRenewalPhone.this);
    }
}
