/*
 * Registration and password-recovery screen, reached through the ARouter path /rider/register.
 * launch stores the mode as a boolean extra, and initView reads it back to pick the title.
 * initView then passes the mode, with the injected AccountCodePresenter, to the embedded
 * ViewRegister. The RegisterView callbacks close the screen, open the platform protocol page or
 * show a toast.
 */
package com.selnotor.cavalier.module.account.activity;

import android.content.Context;
import android.view.View;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.view.ViewRegister;

import app.component.ActivityInjector;
import contract.RegisterView;
import app.base.BasePresenter;
import app.account.presenter.AccountCodePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/rider/register")
public class ActivityRegister extends TbbBaseBindPresentActivity implements RegisterView {
    AccountCodePresenter presenter;

    /**
     * Returns the field set by ActivityRegisterMembersInjector, so it is null before injection.
     */
    @Override
    public BasePresenter createPresenter() {
        return getRegisterPresenter();
    }

    public static void launch(Context context, boolean registOrForgetPass) {
        ARouter.getInstance().build("/rider/register")
                .withBoolean("register_or_find_user", registOrForgetPass).navigation(context);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectRegister(this);
    }

    public AccountCodePresenter getRegisterPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist_layout;
    }

    @Override
    protected void initView(View view) {
        // A missing extra defaults to false, so a start without it shows registration.
        boolean registOrForgetPass = getIntent().getBooleanExtra("register_or_find_user", false);
        if (registOrForgetPass) {
            setTitle(R.string.find_pwd);
        } else {
            setTitle(R.string.regist);
        }
        ViewRegister viewRegister = (ViewRegister) view.findViewById(R.id.regist_view);
        viewRegister.bindListener(presenter, registOrForgetPass);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showProtocol() {
        ActivityPlatformProtocol.start(this);
    }

    @Override
    public void showToast(int msg, int duration) {
        // Uses the application context, so the toast is not tied to this activity.
        UiUtil.showToast(CavalierApplication.getInstance(), msg, duration);
    }
}
