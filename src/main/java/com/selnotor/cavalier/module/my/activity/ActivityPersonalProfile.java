/*
 * Shows the rider's profile, which is the avatar and the contact phone; the data comes through a
 * HeadImagePresenter, and the activity receives results through the HeadImageView methods
 * showPersonalInfo and onHeadImageUploaded. initView binds the views, registers with EventBus,
 * creates the photo picker dialog and starts the profile load, and onDestroy unregisters. Tapping
 * the avatar row opens the picker. Its result arrives in onActivityResult and is uploaded, and a
 * successful upload broadcasts HeadImageUpdatedEvent and shows the new image. Tapping the phone
 * row opens the renewal-phone screen, and a PhoneChangedEvent with enabled set reloads the
 * profile.
 */
package com.selnotor.cavalier.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.view.PhotoPickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.account.HeadImagePresenter;
import app.component.ActivityInjector;
import app.event.PhoneChangedEvent;
import app.event.HeadImageUpdatedEvent;

import app.gallery.PictureSelector;

import app.base.BasePresenter;

import contract.HeadImageView;

/**
 * start() navigates to this same path string, so the two must be changed together.
 */
@Route(path = "/rider/pProfile")
public class ActivityPersonalProfile extends TbbBaseBindPresentActivity implements HeadImageView {

    @BindView(R.id.iv_head_image)
    ImageView              mIvHeadImage;
    @BindView(R.id.rl_head_layout)
    RelativeLayout         mRlHeadLayout;
    @BindView(R.id.iv_contact_way)
    TextView               mIvContactWay;
    @BindView(R.id.rl_contact_way_layout)
    RelativeLayout         mRlContactWayLayout;

    private PhotoPickerDialog headPhotoPicker;
    /**
     * Phone from the last showPersonalInfo call. It is null or empty until then, and the contact
     * row ignores taps while it is.
     */
    private String            contactPhone;

    /**
     * One instance serves both the profile load and the avatar upload, and createPresenter returns
     * this same object.
     */
    HeadImagePresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    public static void start(Context context) {
        ARouter.getInstance().build("/rider/pProfile").navigation(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_profile;
    }

    @Override
    protected void initView(View mRootView) {
        // Binding comes first because the load started at the end of this method delivers its
        // result to showPersonalInfo, which writes to bound views.
        ButterKnife.bind(this, mRootView);
        setTitle(R.string.personal_profile);
        EventBus.getDefault().register(this);
        headPhotoPicker = new PhotoPickerDialog(this);
        presenter.loadPersonalInfo();
    }

    @OnClick({R.id.rl_head_layout, R.id.rl_contact_way_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_layout:
                headPhotoPicker.show();
                break;
            case R.id.rl_contact_way_layout:
                // Until the first profile load arrives, contactPhone is null or empty, so a tap on
                // this row does nothing.
                if (!TextUtils.isEmpty(contactPhone)) {
                    ActivityPersonalProfileRenewalPhone.start(ActivityPersonalProfile.this, contactPhone);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onRenewalContractSuccess(PhoneChangedEvent event) {
        // Only an event with enabled set triggers a reload; all other events are ignored.
        if (event.enabled) {
            presenter.loadPersonalInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // events to, and keep a reference to, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so every RESULT_OK result is parsed as a picked picture
        // and its path is uploaded.
        if (resultCode == Activity.RESULT_OK) {
           String  currentPath = PictureSelector.parseResult(data).getPath();
            presenter.uploadHeadImage(currentPath);
        }
    }

    @Override
    public void onHeadImageUploaded(String headImageUrl) {
        // Other subscribers to HeadImageUpdatedEvent are told of the change, and this screen shows
        // the new URL directly instead of reloading the whole profile.
        EventBus.getDefault().post(new HeadImageUpdatedEvent());
        loadHeadImage(headImageUrl);
    }

    // Loads the avatar with full disk caching, the default icon as placeholder and error image, and a 10% thumbnail
    private void loadHeadImage(String headImageUrl) {
        Glide.with(this)
                .load(headImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.cavalier_normal_icon)
                .error(R.mipmap.cavalier_normal_icon)
                .thumbnail(0.1F)
                .into(mIvHeadImage);
    }

    @Override
    public void showPersonalInfo(PersonalResponse response) {
        // The checked phone is stored so the contact row can pass it on to the renewal screen.
        contactPhone = UiUtil.checkString(response.phone);
        loadHeadImage(response.headImage);
        mIvContactWay.setText(contactPhone);
    }

    public HeadImagePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectPersonalProfile(this);
    }
}
