/*
 * Settings screen with rows for the password screen, the about screen and the order voice
 * reminder. The voice row's icon starts from presenter.isPushVoiceOn; a tap flips the icon and
 * passes the new value to setPushVoiceEnabled. showVoiceRemind lets the presenter set the icon and
 * show an on or off toast. The presenter is filled through inject and attached to this view in
 * initView.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.view.TableView;

import app.component.ActivityInjector;

import app.base.BasePresenter;

import app.account2.VoiceSettingPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.view.VoiceSettingView;

@Route(path = "/rider/setting")
public class ActivitySetting extends TbbBaseBindPresentActivity implements VoiceSettingView {
    /**
     * Filled by SettingMembersInjector; initView uses it directly, so injection must come first.
     */
    VoiceSettingPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    public static void start(Context context) {
        ARouter.getInstance().build("/rider/setting").navigation(context);
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectSetting(this);
    }


    @BindView(R.id.tableView_modify_pwd)
    TableView mTableViewModifyPwd;
    @BindView(R.id.tableView_about)
    TableView mTableViewAbout;
    @BindView(R.id.tableView_voice_remind)
    TableView mTableViewVoiceRemind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        setTitle(R.string.set);
        // Attached before any other presenter call, so view callbacks such as showVoiceRemind have
        // a target.
        presenter.attachView(this);
        mTableViewVoiceRemind.setToggleIcon(presenter.isPushVoiceOn());
        mTableViewVoiceRemind.setTableViewBg(ContextCompat.getColor(this, R.color.color_white));
        mTableViewVoiceRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next state comes from the icon's current toggle, so on becomes off and off
                // becomes on. The icon flips at once, before the presenter is called.
                boolean currentState = mTableViewVoiceRemind.getToggle();
                mTableViewVoiceRemind.setToggleIcon(!currentState);
                presenter.setPushVoiceEnabled(!currentState);
            }
        });
        mTableViewModifyPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityModifyPwd.start(ActivitySetting.this);
            }
        });
        mTableViewAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAbout.start(ActivitySetting.this);
            }
        });
    }

    @Override
    public void showVoiceRemind(boolean status) {
        // Sets the icon again from status; true shows the open toast and false shows the close
        // toast.
        mTableViewVoiceRemind.setToggleIcon(status);
        showToast(getString(status ? R.string.open_order_voice_remind : R.string.close_order_voice_remind));
    }

    public VoiceSettingPresenter getPresenter() {
        return presenter;
    }
}
