/*
 * Shows the rider's submitted certification data and its review status, along with a resubmit
 * button. initView registers for CloseCertificationEvent and asks CertificationInfoPresenter for
 * the data. showCertificationInfo stores the response, and updateViews sets the status icon, text
 * and button visibility, then fills in the name, ID number, phone and both ID card images. The
 * resubmit button stays unclickable until data arrives; it then passes the stored response to
 * ActivityIdentificationFirst.
 */
package com.selnotor.cavalier.module.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.EasyTextView;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.view.SimpleIdentifyTable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.account.CertificationInfoPresenter;
import app.base.BasePresenter;
import app.component.ActivityInjector;
import app.contract.CertificationResultView;
import app.event.CloseCertificationEvent;

@Route(path = "/rider/cfResult")
public class ActivityCertificationResult extends TbbBaseBindPresentActivity implements CertificationResultView {
    @BindView(R.id.iv_identify_result_icon)
    ImageView mIvIdentifyResultIcon;
    @BindView(R.id.tv_identify_result_des)
    TextView mTvIdentifyResultDes;
    @BindView(R.id.sit_real_name)
    SimpleIdentifyTable mSitRealName;
    @BindView(R.id.sit_identify_auth)
    SimpleIdentifyTable mSitIdentifyAuth;
    @BindView(R.id.sit_phone_number)
    SimpleIdentifyTable mSitPhoneNumber;
    @BindView(R.id.iv_id_card)
    ImageView mIvIdCard;
    @BindView(R.id.idcard_back)
    ImageView mIdcardBack;
    @BindView(R.id.etv_commit)
    EasyTextView mEtvCommit;
    @BindView(R.id.sit_plate_number)
    SimpleIdentifyTable mSitPlateNumber;
    @BindView(R.id.sit_plate_type)
    SimpleIdentifyTable mSitPlateType;
    @BindView(R.id.iv_driver_licence_behind)
    ImageView mIvDriverLicenceBehind;
    @BindView(R.id.iv_driver_licence_back)
    ImageView mIvDriverLicenceBack;
    @BindView(R.id.driver_layout)
    View mDriverLayout;

    CertificationInfoPresenter presenter;
    /**
     * Empty placeholder that showCertificationInfo replaces; updateViews and the resubmit tap
     * always read from this field.
     */
    private CertificationInfoResponse certificationInfo = new CertificationInfoResponse();

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    public static void start(final Context context) {
        ARouter.getInstance().build("/rider/cfResult")
                .navigation(context);
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        setTitle(R.string.cavalier_identification);
        EventBus.getDefault().register(this);
        presenter.queryCertificationResult();
        // Blocks the resubmit tap until updateViews has shown real data.
        mEtvCommit.setClickable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_result;
    }

    @Override
    public void showCertificationInfo(CertificationInfoResponse response) {
        certificationInfo = response;
        updateViews();
    }

    private void updateViews() {
        // Status is applied first; the text and image fields are filled whichever status matched.
        updateStatus(certificationInfo.riderStatus);
        mSitRealName.setLeftToRightTitle(UiUtil.checkString(certificationInfo.realName));
        mSitIdentifyAuth.setLeftToRightTitle(UiUtil.checkString(certificationInfo.idCardNo));
        mSitPhoneNumber.setLeftToRightTitle(UiUtil.checkString(certificationInfo.phone));

        // Each image shows the image_bg colour while loading and the loading-error icon on
        // failure, with a thumbnail at 10% of full size shown first.
        Glide.with(this).load(certificationInfo.idCardImageBack)
                .placeholder(R.color.image_bg).error(R.mipmap.loading_error_icon).thumbnail(0.1f).into(mIdcardBack);
        Glide.with(this).load(certificationInfo.idCardImageFront)
                .placeholder(R.color.image_bg).error(R.mipmap.loading_error_icon).thumbnail(0.1f).into(mIvIdCard);
        mEtvCommit.setClickable(true);
    }

    private void updateStatus(String identifyStatus) {
        // A null status becomes the empty string, which matches no case, so the icon, text and
        // button keep their current state. For example, "INIT" only hides the button and leaves
        // the icon and text untouched.
        switch (identifyStatus != null ? identifyStatus : "") {
            case "INIT":
                mEtvCommit.setVisibility(View.GONE);
                break;
            case "SUCCESS": // 认证成功
                mEtvCommit.setVisibility(View.GONE);
                mIvIdentifyResultIcon.setImageResource(R.mipmap.certification_success_smile_icon);
                mTvIdentifyResultDes.setText(R.string.certification_success);
                break;
            case "APPLY": // 认证中
                mEtvCommit.setVisibility(View.GONE);
                mIvIdentifyResultIcon.setImageResource(R.mipmap.identifing_icon);
                mTvIdentifyResultDes.setText(R.string.identifing_des);
                break;
            // Only the failed state shows the resubmit button.
            case "FAIL": // 认证失败
                mEtvCommit.setVisibility(View.VISIBLE);
                mIvIdentifyResultIcon.setImageResource(R.mipmap.identify_unsuccessful_icon);
                mTvIdentifyResultDes.setText(R.string.identify_unSuccessful_des);
                break;
        }
    }


    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectCertificationResult(this);
    }

    public CertificationInfoPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so EventBus releases this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleQuitCurrentPage(CloseCertificationEvent event) {
        // Only an event with enabled set closes the page.
        if (event.enabled) {
            finish();
        }
    }


    @OnClick(R.id.etv_commit)
    public void onViewClicked() {
        // Resubmits with the last received response, or with the empty placeholder if none
        // arrived.
        ActivityIdentificationFirst.startWithInfo(this, certificationInfo);
    }
}
