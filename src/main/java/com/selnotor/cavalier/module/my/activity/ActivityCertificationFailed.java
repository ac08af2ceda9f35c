/*
 * Shows why a rider's certification failed and lets the rider resubmit. initView registers with
 * EventBus and asks CertificationResultPresenter for the result. The presenter answers through
 * showCertificationInfo, which fills in the reason and keeps the response for the retry button. A
 * CloseCertificationEvent with enabled set closes the screen, and onDestroy unregisters.
 */
package com.selnotor.cavalier.module.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.account.CertificationResultPresenter;
import app.base.BasePresenter;
import app.component.ActivityInjector;
import app.contract.CertificationFailedView;
import app.event.CloseCertificationEvent;

@Route(path = "/rider/cfFailed")
public class ActivityCertificationFailed extends TbbBaseBindPresentActivity implements CertificationFailedView {

    CertificationResultPresenter presenter;
    @BindView(R.id.tv_failed_reason)
    TextView mTvFailedReason;
    /**
     * Starts as an empty response, so a retry tap before the query returns still passes a non-null
     * object.
     */
    private CertificationInfoResponse certificationInfo = new CertificationInfoResponse();

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }


    public static void start(final Context context) {
        ARouter.getInstance().build("/rider/cfFailed")
                .navigation(context);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectCertificationFailed(this);
    }

    public CertificationResultPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_failed_layout;
    }

    @Override
    protected void initView(View rootView) {

        ButterKnife.bind(this, rootView);
        setTitle(R.string.cavalier_identification);
        EventBus.getDefault().register(this);
        // Stays disabled until showCertificationInfo delivers data.
        mTvFailedReason.setEnabled(false);
        presenter.queryCertificationResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it, EventBus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCertificationInfo(CertificationInfoResponse response) {
        mTvFailedReason.setEnabled(true);
        // Replaces the placeholder; the retry button passes this exact object on.
        certificationInfo = response;
        mTvFailedReason.setText(UiUtil.checkString(response.failureReason));
    }

    @Subscribe
    public void handleQuitCurrentPage(CloseCertificationEvent event) {
        // Events with enabled set to false are ignored and the page stays open.
        if (event.enabled) {
            finish();
        }
    }


    @OnClick(R.id.etv_retry_commit)
    public void onViewClicked() {
        // Starts identification again, prefilled with the last response, or with the empty
        // placeholder if none arrived.
        ActivityIdentificationFirst.startWithInfo(this, certificationInfo);
    }
}
