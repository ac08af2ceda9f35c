/*
 * Lets the user choose to work as a rider or a driver. The choice is saved through IdentifyStore
 * and passed to LongLinkManager, then ActivityMain is started with the matching flag and this
 * screen closes. While no identity is saved, the back arrow is hidden and the back key is
 * consumed, so the user must pick one; the presenter loads personal info when the view is built.
 */
package com.selnotor.cavalier.module.my.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.longlink.LongLinkManager;

import contract.SelectIdentityView;

import app.component.ActivityInjector;

import app.base.BasePresenter;

import app.account.PersonalInfoPresenter;

import app.util.IdentifyStore;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 用户选择身份 司机 or 骑手
 */
@Route(path = "/rider/selectIdentity")
public class ActivitySelectIdentity extends TbbBaseBindPresentActivity<PersonalInfoPresenter> implements SelectIdentityView {

    PersonalInfoPresenter presenter;
    @BindView(R.id.iv_cavalier)
    ImageView mIvCavalier;
    @BindView(R.id.iv_driver)
    ImageView mIvDriver;

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);
        setTitle(R.string.identify_select);
        // An empty stored identity marks the first visit, when leaving without a choice is not
        // offered.
        if (TextUtils.isEmpty(IdentifyStore.getSelectedIdentify(this))) {
            setBackVisible(false);
        } else {
            setBackVisible(true);
        }
        // Called on every view build, whether or not an identity was already chosen.
        presenter.loadPersonalInfo();
    }

    public PersonalInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_identity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public PersonalInfoPresenter createPresenter() {
        return getPresenter();
    }

    @OnClick({R.id.iv_cavalier, R.id.iv_driver})
    public void onViewClicked(View view) {
        // Defaults to false, so only the rider image yields true.
        boolean isRider = false;
        switch (view.getId()) {

            case R.id.iv_cavalier:
                IdentifyStore.saveSelectedIdentify(ActivitySelectIdentity.this, "rider");
                LongLinkManager.getInstance().setIsRider(true);

                isRider = true;
                break;
            case R.id.iv_driver:
                IdentifyStore.saveSelectedIdentify(ActivitySelectIdentity.this, "driver");
                LongLinkManager.getInstance().setIsRider(false);

                break;
        }
        // Runs after either case; finishing removes this screen from the back stack.
        ActivityMain.start(ActivitySelectIdentity.this, isRider);
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a chosen identity the back key is swallowed
        if (TextUtils.isEmpty(IdentifyStore.getSelectedIdentify(this))) {
            // Other keys return false here rather than reaching super while no identity is saved.
            return keyCode == KeyEvent.KEYCODE_BACK;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
