/*
 * Base activity for presenter-bound screens. It builds a per-activity Dagger component from the
 * application component and hands it to the subclass for injection. It also sends response errors
 * to PermissionHelper by error code and reports resume and pause to Umeng analytics.
 * ActivityBase.onCreate calls initInjector before super.onCreate, so injection happens before any
 * views or the presenter exist.
 */
package com.selnotor.cavalier.base.activity;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.base.activity.BaseBindPresenterActivity;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.component.ActivityInjector;
import app.component.DaggerActivityComponent;

import com.umeng.analytics.MobclickAgent;

import app.base.component.InjectableView;

import app.module.ActivityModule;

import app.base.BasePresenter;

import app.util.PermissionHelper;

public abstract class TbbBaseBindPresentActivity<P extends BasePresenter> extends BaseBindPresenterActivity<P>
        implements InjectableView {

    protected ActivityInjector component;

    @Override
    protected void initInjector() {
        // Built fresh on each initInjector call, with ActivityModule receiving this activity. The
        // result is stored for getComponent and also passed straight to inject.
        component = DaggerActivityComponent.builder()
                .applicationComponent(CavalierApplication.getInstance().getComponent())
                .activityModule(new ActivityModule(this))
                .build();

        inject(component);
    }

    @Override
    public ActivityInjector getComponent() {
        return component;
    }

    @Override
    public void handleError(ExceptionHandle.ResponseThrowable e) {
        PermissionHelper.handleErrorCode(this, e.code);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 页面统计（ActivityMain 不按类名统计）
        MobclickAgent.onResume(this);
        // Compares the exact class, so only ActivityMain itself is skipped. onPause uses the same
        // test, so page start and end calls stay paired.
        if (!getClass().equals(ActivityMain.class)) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 页面统计（ActivityMain 不按类名统计）
        MobclickAgent.onPause(this);
        if (!getClass().equals(ActivityMain.class)) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }

    /**
     * Called once from initInjector with the newly built component, before the activity's
     * super.onCreate and before any views exist.
     */
    protected abstract void inject(ActivityInjector component);
}
