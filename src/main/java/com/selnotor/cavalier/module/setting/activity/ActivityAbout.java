/*
 * Shows the app name with a version string, and a table row that compares the installed version
 * with the newest one the presenter reports. initView fills the row with the local version and a
 * grey "current newest" label. Each onResume asks the presenter to check, and its callback
 * showUpdateInfo rewrites the row and its click handler from the server response. A tap while an
 * update is due runs startUpdate, which copies the response into an UpdateInfo and hands it to an
 * UpdateManager that uses a prompt dialog as its UI.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xg.updatelib.bean.UpdateInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.AboutTableView;
import com.selnotor.cavalier.net.Response.UpdateAppResponse;
import com.selnotor.cavalier.view.UpdatePromptDialog;

import app.view.UpdateAppView;
import app.component.ActivityInjector;
import app.base.BasePresenter;
import app.account2.UpdateAppPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import update.dialog.UpdateManager;

/**
 * 关于
 *
 */
@Route(path = "/rider/about")
public class ActivityAbout extends TbbBaseBindPresentActivity implements UpdateAppView {
    @BindView(R.id.tv_about_version)
    TextView mTvAboutVersion;
    @BindView(R.id.atv_view)
    AboutTableView mAtvView;

    /**
     * Never assigned in this class; createPresenter and getPresenter return it as is, and onResume
     * calls checkUpdate on it directly.
     */
    UpdateAppPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    public static void start(Context context) {
        ARouter.getInstance()
                .build("/rider/about")
                .navigation(context);
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectAbout(this);
    }

    public UpdateAppPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_layout;
    }

    @Override
    protected void initView(View contentView) {
        ButterKnife.bind(this, contentView);
        setTitle(R.string.about);
        // The heading joins a string resource with a fixed version literal, not with
        // CavalierApplication.versionName, which the row below uses.
        mTvAboutVersion.setText(String.format("%s%s", getString(R.string.tou_bobo), "1.3.60"));
        mAtvView.setLeftTitle(getString(R.string.lastest_version));
        mAtvView.setRightTitle(getString(R.string.current_newest_version));
        mAtvView.setRightTitleColor(ContextCompat.getColor(this, R.color.color_cccccc));
        mAtvView.setLeftToRightTitle(String.format("%s%s", getString(R.string.v), CavalierApplication.versionName));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen queries again and refreshes the row.
        presenter.checkUpdate();
    }

    @Override
    public void showUpdateInfo(final UpdateAppResponse response) {
        // The row now shows the server's version, e.g. "v" + "1.4.0", in place of the local one
        // set in initView.
        mAtvView.setLeftToRightTitle(String.format("%s%s", getString(R.string.v), response.version));
        // A true result from compareVersion(local, remote) counts as an update being due and
        // switches the label to blue "update now" text.
        boolean isUpdateRequired = UiUtil.compareVersion(CavalierApplication.versionName, response.version);
        if (isUpdateRequired) {
            mAtvView.setRightTitle(getString(R.string.update_now));
            mAtvView.setRightTitleColor(ContextCompat.getColor(this, R.color.color_4785e1));
        } else {
            mAtvView.setRightTitle(getString(R.string.current_newest_version));
            mAtvView.setRightTitleColor(ContextCompat.getColor(this, R.color.color_cccccc));
        }
        // Each response installs a fresh listener over the old one; taps do nothing when no update
        // is due.
        mAtvView.setOnRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUpdateRequired) {
                    startUpdate(response);
                }
            }
        });
    }

    private void startUpdate(UpdateAppResponse response) {
        UpdateInfo info = new UpdateInfo();
        info.link = response.url;
        info.tips = response.description;
        info.version = response.version;
        // The same comparison against minVersion sets force: true gives 1, false gives 0.
        if (UiUtil.compareVersion(CavalierApplication.versionName, response.minVersion)) {
            info.force = 1;
        } else {
            info.force = 0;
        }
        info.md5 = response.md5;
        // The builder gets a fixed file name and folder, the prompt dialog as its UI callback and
        // download type 0, and build() is called without keeping its result.
        new UpdateManager.Builder(this)
                .withFileName("toubobo.apk")
                .withFolder("examplecorp/tobobo/cache")
                .withUpdateInfo(info)
                .withUpdateInfo(info)
                .withUiCallback(new UpdatePromptDialog(this))
                .withDownloadType(0)
                .build();
    }

}
