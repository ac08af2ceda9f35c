/*
 * Shows a rider's personal page: name, phone, head image, today's task count and income, plus rows
 * that open identification, wallet, invite code, task reward, help center, settings and QR
 * scanning. initContentView binds the views, registers the fragment on the EventBus and wires the
 * rows. onViewCreated and setUserVisibleHint then trigger loading through the injected
 * TaskRewardPresenter, and the PersonalView methods onPersonalDataLoaded and showTaskReward fill
 * the views from the responses. onPersonalDataLoaded also stores riderStatus, identified, realName
 * and bdInviteCode, which the click listeners read later. onDestroyView undoes the binding and the
 * bus registration.
 */
package com.selnotor.cavalier.module.my.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.event.LoginOutEvent;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.TableView;
import com.selnotor.cavalier.module.my.activity.ActivityBDInviteCode;
import com.selnotor.cavalier.module.my.activity.ActivityCaptureCode;
import com.selnotor.cavalier.module.my.activity.ActivityPersonalProfile;
import com.selnotor.cavalier.module.my.activity.ActivityTaskReward;
import com.selnotor.cavalier.module.setting.activity.ActivitySetting;
import com.selnotor.cavalier.module.wallet.activity.ActivityMyWallet;
import com.selnotor.cavalier.module.web.H5Activity;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.Response.ResponseTaskReward;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.mvp.ComponentFragment;

import scan.QrCodeScanBuilder;

import app.base.BasePresenter;

import app.event.HeadImageUpdatedEvent;

import app.component.FragmentComponent;

import contract.PersonalView;

import app.account.TaskRewardPresenter;

import app.util.DutySettings;
import app.util.FrozenAccountHelper;
import app.util.MoneyFormat;
import app.util.RiderStatusUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPersonal extends ComponentFragment<TaskRewardPresenter> implements PersonalView {
    @BindView(R.id.text_nickname)
    TextView mTextNickname;
    @BindView(R.id.identification_tag)
    ImageView mIdentificationTag;
    @BindView(R.id.tv_today_taking)
    TextView mTvTodayTaking;
    @BindView(R.id.tv_today_income)
    TextView mTvTodayIncome;
    @BindView(R.id.tableView_identification)
    TableView mTableViewIdentification;
    @BindView(R.id.tableView_wallet)
    TableView mTableViewWallet;
    @BindView(R.id.tableView_bd_invite_code)
    TableView mTableViewBDInviteCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.img_head)
    CircleImageView mImgHead;
    @BindView(R.id.tableView_taskReward)
    TableView mTableViewTaskReward;
    @BindView(R.id.tableView_helpCenter)
    TableView mTableViewHelpCenter;
    @BindView(R.id.tableView_setting)
    TableView mTableViewSetting;
    @BindView(R.id.tableView_scan)
    TableView mTableViewScan;
    Unbinder unbinder;
    /**
     * Written by FragmentPersonal_MembersInjector when injectComponent runs. loadData,
     * setUserVisibleHint and refreshPersonalData all dereference it, so injection must come first.
     */
    TaskRewardPresenter presenter;
    private AlertDialog logoutDialog;
    /**
     * Set in onViewCreated. Both load paths check it so no request is made before the view exists.
     */
    private boolean viewCreated;
    /**
     * Cleared by loadDataOnce and never set back in this class, so the task reward is requested at
     * most once per fragment instance.
     */
    private boolean firstLoad = true;
    /**
     * Taken from the latest personal response that had a non-empty riderStatus. It gates the
     * invite-code row.
     */
    private boolean identified;
    /**
     * Label for the identification row. A status that matches none of the switch cases leaves the
     * previous label in place.
     */
    private String riderStatusText;
    private String bdInviteCode;
    private String realName;
    private String riderStatus;
    /**
     * Application-wide settings object, fetched in setupViews. onPersonalDataLoaded writes the
     * duty and push-voice flags into it.
     */
    private DutySettings userPreferences;//骑手接单

    @Override
    public TaskRewardPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_layout;
    }

    @Override
    public void initContentView(View view) {
        // Binding must come before setupViews, which dereferences the bound TableView fields. The
        // bus registration here is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        setupViews();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tryLoadData is called only from here. If the fragment is not fully visible at this
        // moment, the one-shot task-reward load does not happen.
        viewCreated = true;
        tryLoadData();
    }

    private void tryLoadData() {
        if (viewCreated && isFullyVisible()) {
            loadDataOnce();
        }
    }

    private void loadDataOnce() {
        if (firstLoad) {
            firstLoad = false;
            loadData();
        }
    }


    /**
     * Requests only the task reward. Personal info is requested separately, by setUserVisibleHint
     * and refreshPersonalData.
     */
    protected void loadData() {
        presenter.loadTaskReward();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike tryLoadData, this is not one-shot: each time the fragment becomes visible with a
        // created view, personal info is fetched again. Before onViewCreated, viewCreated is false
        // and the hint is ignored.
        if (viewCreated && isFullyVisible() && isVisibleToUser) {
            presenter.loadPersonalInfo();
        }
    }

    private void setupViews() {
        // userPreferences must be set before onPersonalDataLoaded runs, because that method writes
        // into it without a null check.
        userPreferences = CavalierApplication.getInstance().getDutySettings();
        mTableViewIdentification.setLeftTitle(getString(R.string.cavalier_identification));
        mTableViewIdentification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RiderStatusUtil.startIdentification(activity, riderStatus);
            }
        });
        // Starts hidden. onPersonalDataLoaded shows it only for the FAIL, APPLY and INIT statuses.
        mTableViewIdentification.setVisibility(View.GONE);
        mTableViewBDInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // identified stays false until a personal response with a non-empty riderStatus is
                // handled, so earlier taps only show the toast.
                if (!identified) {
                    UiUtil.showToast(getActivity(), R.string.please_auth_first);
                } else {
                    ActivityBDInviteCode.start(activity, bdInviteCode);
                }
            }
        });
        mTableViewWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // realName stays null until a response with a non-empty realName has been handled.
                ActivityMyWallet.launch(activity, realName);
            }
        });
        mTableViewTaskReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTaskReward.launch(activity);
            }
        });
        mTableViewHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.start(activity, getString(R.string.help_center), "http://help.rider-service.example/Manage/HelpCenter");
            }
        });
        mTableViewSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySetting.start(activity);
            }
        });
        mTableViewScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrCodeScanBuilder builder = new QrCodeScanBuilder(activity);
                builder.setCaptureActivity(ActivityCaptureCode.class);
                builder.setFrameColor(R.color.color_ffd800);
                builder.setHint("扫一扫");
                builder.setBeepEnabled(false);
                builder.setRatio(0.1);
                builder.setAutoFocus(true);
                builder.setVibrateEnabled(false);
                builder.start();
            }
        });
        // ButterKnife's setOnClickListener during bind makes the head view clickable, so this
        // resets it. onPersonalDataLoaded enables it only for an active rider.
        mImgHead.setClickable(false);
    }


    @Subscribe
    public void refreshPersonalData(HeadImageUpdatedEvent refreshPersonal) {
        presenter.loadPersonalInfo();
    }

    @Override
    public void onPersonalDataLoaded(PersonalResponse response) {
        // These two flags are saved before the riderStatus check, so they update even when an
        // empty status makes the method return early.
        userPreferences.setOnDuty(response.isOnDuty);
        userPreferences.setPushVoiceOn(response.isPushVoiceOn);
        riderStatus = response.riderStatus;
        if (TextUtils.isEmpty(riderStatus)) {
            return;
        }
        identified = RiderStatusUtil.isIdentified(response.riderStatus);
        // Example: FAIL shows the row with a red-orange right title, SUCCESS hides it, and FROZEN
        // hides it and opens the frozen dialog. Any other value leaves the label and the row's
        // visibility as they were before.
        switch (riderStatus) {
            case "FROZEN":
                riderStatusText = "冻结";
                mTableViewIdentification.setVisibility(View.GONE);
                FrozenAccountHelper.showFrozenDialog(activity, activity.getString(R.string.service_phone), true);
                break;
            case "SUCCESS":
                riderStatusText = "认证成功";
                mTableViewIdentification.setVisibility(View.GONE);
                break;
            case "FAIL":
                riderStatusText = "认证失败";
                mTableViewIdentification.setVisibility(View.VISIBLE);
                mTableViewIdentification.setRightTitleColor(ContextCompat.getColor(activity, R.color.color_fb4e23));
                break;
            case "APPLY":
                riderStatusText = "认证中";
                mTableViewIdentification.setVisibility(View.VISIBLE);
                mTableViewIdentification.setRightTitleColor(ContextCompat.getColor(activity, R.color.color_55c12a));
                break;
            case "INIT":
                riderStatusText = "未认证";
                mTableViewIdentification.setVisibility(View.VISIBLE);
                mTableViewIdentification.setRightTitleColor(ContextCompat.getColor(activity, R.color.color_cccccc));
                break;
        }

        mTableViewIdentification.setTableViewEnable(true);

        // The wallet row, task-reward row, tag and head click all follow isRiderActive. This check
        // is separate from the identified flag that gates the invite-code row.
        if (RiderStatusUtil.isRiderActive(riderStatus)) {
            mIdentificationTag.setVisibility(View.VISIBLE);
            mTableViewWallet.setVisibility(View.VISIBLE);
            mTableViewTaskReward.setVisibility(View.VISIBLE);
            mIdentificationTag.setImageResource(R.mipmap.cavalier_identify_tag);
            mImgHead.setClickable(true);
        } else {
            mTableViewTaskReward.setVisibility(View.GONE);
            mIdentificationTag.setVisibility(View.INVISIBLE);
            mTableViewWallet.setVisibility(View.GONE);
            mImgHead.setClickable(false);
        }
        // An empty realName leaves the nickname text, the realName field and the stored real_name
        // preference unchanged.
        if (!TextUtils.isEmpty(response.realName)) {
            mTextNickname.setText(response.realName);
            realName = response.realName;
            HelperSharedPreferences.getInstance(activity).putString("real_name", response.realName);
        }
        mTvPhone.setText(UiUtil.checkString(response.phone));
        mTableViewIdentification.setRightTitle(riderStatusText);
        loadHeadImage(response.headImage);
        // Stored even when null. The invite-code row passes it on only when identified is true.
        bdInviteCode = response.bd;
    }

    private void loadHeadImage(String loadHeadImage) {
        // The default icon is used both as the placeholder and on error, and a one-tenth-size
        // thumbnail is requested alongside the full image.
        Glide.with(this).load(loadHeadImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.mipmap.cavalier_normal_icon)
                .error(R.mipmap.cavalier_normal_icon)
                .thumbnail(0.1f)
                .into(mImgHead);
    }


    @Override
    public void showLogoutDialog() {
        logoutDialog = UiUtil.createCavalierBtnDialog(activity, getString(R.string.confirm_exit_toubobo), getString(R.string.cancle), getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons null logoutDialog after dismissing it, so a repeated tap on
                        // either button does nothing.
                        if (logoutDialog != null) {
                            logoutDialog.dismiss();
                            logoutDialog = null;
                        }
                    }
                }
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (logoutDialog != null) {
                            // The null check keeps a second tap on confirm from posting
                            // LoginOutEvent again.
                            EventBus.getDefault().post(new LoginOutEvent());
                            logoutDialog.dismiss();
                            logoutDialog = null;
                        }
                    }
                });
        logoutDialog.show();
    }


    @Override
    public void showTaskReward(ResponseTaskReward responseTaskReward) {
        // Both texts update only when pickTaskCount and income are non-empty; otherwise the
        // previous values stay. Example: income "12.5" parses to 12.5, is formatted by MoneyFormat
        // and shown after the "¥ " prefix. A non-numeric income makes Double.valueOf throw
        // NumberFormatException.
        if (responseTaskReward != null && !TextUtils.isEmpty(responseTaskReward.pickTaskCount) && !TextUtils.isEmpty(responseTaskReward.income)) {
            String income = MoneyFormat.formatDoubleYuan(Double.valueOf(responseTaskReward.income));
            mTvTodayTaking.setText(responseTaskReward.pickTaskCount);
            mTvTodayIncome.setText(String.format("%s%s", "¥ ", income));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors initContentView: the bound views are released and the fragment leaves the bus,
        // so later HeadImageUpdatedEvents no longer reach it.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void injectComponent(FragmentComponent daggerFragmentComponent) {
        // Must run before any method that calls presenter, since the field is only set through
        // this injection.
        daggerFragmentComponent.inject(this);
    }

    @OnClick({R.id.img_head, R.id.exit_login})
    public void onViewClicked(View view) {
        // Both ids arrive through the debounced listeners installed by
        // FragmentPersonal_ViewBinding. The head case fires only while the head view is clickable.
        switch (view.getId()) {
            case R.id.img_head:
                ActivityPersonalProfile.start(activity);
                break;
            case R.id.exit_login:
                showLogoutDialog();
                break;

        }
    }

    /**
     * Returns null until injectComponent has run. createPresenter returns this value.
     */
    public TaskRewardPresenter getPresenter() {
        return presenter;
    }
}
