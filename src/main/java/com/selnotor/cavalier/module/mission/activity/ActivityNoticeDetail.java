/*
 * Shows one notice's title, body, and creation date and time, and broadcasts when the notice has
 * been handled. Callers open it through start with a notice id. initView closes the screen if
 * there was no earlier login; otherwise it gives the parcelled notice from the intent to the
 * injected presenter for display and passes the id to processNotify. showNotifyDetail and
 * postRefreshEvent are the NoticeDetailView callbacks: the first fills the text views, and the
 * second posts a RefreshEvent on the default EventBus, which ActivityNoticeList subscribes to so
 * it can mark the opened row.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.NotifyListDetail;

import app.component.ActivityInjector;
import contract.NoticeDetailView;
import event.RefreshEvent;
import app.base.BasePresenter;
import app.order.presenter.NotifyDetailPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.session.SessionManager;
import com.selnotor.cavalier.commonui.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rider/notifyDetail")
public class ActivityNoticeDetail extends TbbBaseBindPresentActivity implements NoticeDetailView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_yyd)
    TextView mTvYyd;
    @BindView(R.id.tv_hms)
    TextView mTvHms;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Filled by injector.injectNoticeDetail; createPresenter hands this same instance to the base
     * class.
     */
    NotifyDetailPresenter presenter;

    public static void start(Activity activity, String id) {
        ARouter.getInstance()
                .build("/rider/notifyDetail")
                .withString("notify_detail_id", id)
                .navigation(activity);
    }

    /**
     * This overload adds FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity is started
     * from a context that is not an activity.
     */
    public static void start(Context context, String id) {
        ARouter.getInstance()
                .build("/rider/notifyDetail")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("notify_detail_id", id)
                .navigation(context);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectNoticeDetail(this);
    }

    public NotifyDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail_layout;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // With no earlier login the screen closes before the presenter is touched.
        if (!SessionManager.getInstance().hasLastLogin()) {
            finish();
            return;
        }
        setTitle(R.string.notify_detail);
        // The whole notice arrives as a parcelable under notify_detail, while the id under
        // notify_detail_id goes separately to processNotify.
        NotifyListDetail notifyListDetail = getIntent().getParcelableExtra("notify_detail");
        presenter.showNotifyDetail(notifyListDetail);
        String strExtra = getIntent().getStringExtra("notify_detail_id");
        presenter.processNotify(strExtra);
    }

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void showNotifyDetail(NotifyListDetail notifyListDetail) {
        // Title and content pass through checkString; the date and time views both show
        // createTime, each in its own format.
        mTvTitle.setText(UiUtil.checkString(notifyListDetail.title));
        mTvContent.setText(UiUtil.checkString(notifyListDetail.content));
        mTvYyd.setText(DateUtil.formatDate(notifyListDetail.createTime));
        mTvHms.setText(DateUtil.formatTime(notifyListDetail.createTime));
    }

    @Override
    public void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }


}
