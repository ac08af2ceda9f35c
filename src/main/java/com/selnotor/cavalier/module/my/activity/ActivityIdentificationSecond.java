/*
 * Runs the vehicle certification step, for plate number, car type and two licence image slots. The
 * form is filled from a CertificationInfoResponse in the intent, or, when none was passed, from
 * one the presenter supplies through setCertificationInfo. On commit the inputs, current image
 * paths and reset flags are written into that object and handed to presenter.validateAndSubmit;
 * onSubmitSuccess posts CloseCertificationEvent(true) and finishes. Photos come from a shared
 * BottomPicturePicker, with driverLicenceSelected deciding which slot onActivityResult fills. Car
 * types reach a CarTypePicker through showCarTypes. This screen only posts to EventBus and never
 * registers with it.
 */
package com.selnotor.cavalier.module.my.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.EasyTextView;
import com.selnotor.cavalier.net.Response.CarTypeList;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.view.BottomPicturePicker;
import com.selnotor.cavalier.view.CarTypePicker;
import com.selnotor.cavalier.view.ViewSelectCarType;
import com.selnotor.cavalier.view.ViewSimpleInputTable;

import org.greenrobot.eventbus.EventBus;

import app.event.CloseCertificationEvent;
import app.component.ActivityInjector;
import app.order.presenter.VehicleCertificationPresenter;

import app.base.BasePresenter;
import contract.DriverLicenceView;
import app.gallery.PictureSelector;
import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * Reached through its router path; initPhotoViews reads an optional "identify_info" Serializable
 * extra.
 */
@Route(path = "/rider/idfSecond")
public class ActivityIdentificationSecond extends TbbBaseBindPresentActivity implements DriverLicenceView {

    /**
     * No statement in this class assigns it; inject passes the activity to
     * injectIdentificationSecond, and initPhotoViews calls it as soon as the views are bound.
     */
    VehicleCertificationPresenter presenter;
    /**
     * Each licence slot has an image, add icon, text, shape, clickable RelativeLayout and delete
     * button. The driving-licence set uses the fields named with Back.
     */
    @BindView(R.id.iv_driver_licence)
    ImageView mIvDriverLicence;
    @BindView(R.id.tv_identify_driver_des)
    TextView mTvIdentifyDriverDes;
    @BindView(R.id.tv_driver_licence_text)
    TextView mTvDriverLicenceText;
    @BindView(R.id.iv_driver_licence_add)
    ImageView mIvDriverLicenceAdd;
    @BindView(R.id.rl_driver_licence)
    RelativeLayout mRlDriverLicence;
    @BindView(R.id.iv_driver_licence_delete)
    ImageView mIvDriverLicenceDelete;
    @BindView(R.id.driving_licence_back)
    ImageView mDrivingLicenceBack;
    @BindView(R.id.iv_driving_licence_add_back)
    ImageView mDrivingLicenceAddBack;
    @BindView(R.id.driving_licence_back_text)
    TextView mDrivingLicenceBackText;
    @BindView(R.id.driving_licence_back_shape)
    View mDrivingLicenceShape;
    @BindView(R.id.rl_driving_licence)
    RelativeLayout mRlDrivingLicence;
    @BindView(R.id.iv_driving_licence_delete)
    ImageView mIvDrivingLicenceDelete;
    @BindView(R.id.etv_commit)
    EasyTextView mEtvCommit;
    @BindView(R.id.vst_plate_number)
    ViewSimpleInputTable mVstPlateNumber;
    @BindView(R.id.vst_car_type)
    ViewSelectCarType mVstCarType;
    @BindView(R.id.driver_licence_shape)
    View mDriverLicenceShape;

    /**
     * One dialog for both slots; each slot click sets its image and tips before showing it.
     */
    private BottomPicturePicker photoPickerDialog;
    /**
     * True after rl_driver_licence opened the picker, false after rl_driving_licence.
     * onActivityResult and handlePickedImage read it.
     */
    private boolean driverLicenceSelected;
    /**
     * Sent as driverLicenceImage on commit. It is null after delete, and it is also null when the
     * stored object has no image.
     */
    private String driverLicencePath;
    /**
     * Path of the driving-licence slot, sent as carLicenceImage on commit.
     */
    private String carLicencePath;

    /**
     * Created in initPhotoViews before queryCarTypes is called, so showCarTypes has a picker to
     * fill.
     */
    private CarTypePicker carTypePicker;
    /**
     * Set to true when a new photo is picked for that slot and cleared by onImagesPicked. On
     * commit they are copied to driverLicenceReset and drivingLicenceReset.
     */
    private boolean driverLicenceResetFlag = false;
    private boolean drivingLicenceResetFlag = false;

    /**
     * The default object is replaced in initPhotoViews by the intent extra, which may be null. Commit
     * and fillFromCertificationInfo both check for that.
     */
    private CertificationInfoResponse certificationInfo = new CertificationInfoResponse();

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identification_third_layout;
    }

    /**
     * Binding must happen before initPhotoViews, which uses the bound views.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        setTitle(R.string.driver_identification);
        initPhotoViews();
    }

    /**
     * Both error callbacks only recolour the title hint of the failing input, and nothing here
     * restores the colour.
     */
    @Override
    public void showPlateError() {
        mVstPlateNumber.setTitleHintColor(ContextCompat.getColor(this, R.color.color_fb4e23));
    }

    @Override
    public void showCarTypeError() {
        mVstCarType.setTitleHintColor(ContextCompat.getColor(this, R.color.color_fb4e23));
    }

    @Override
    public void onSubmitSuccess() {
        EventBus.getDefault().post(new CloseCertificationEvent(true));
        finish();
    }

    /**
     * Replaces the picker's list; the user sees it the next time the car type row is tapped.
     */
    @Override
    public void showCarTypes(List<CarTypeList> carTypes) {
        carTypePicker.setCarTypes(carTypes);
    }

    /**
     * Stores non-empty values as the current paths, so they are sent at the next commit, and
     * clears both reset flags. A null or empty value leaves that slot's path as it was, and the
     * slot views are not redrawn.
     */
    @Override
    public void onImagesPicked(String driverLicence, String drivingLicence) {
        driverLicenceResetFlag = false;
        drivingLicenceResetFlag = false;

        if(!TextUtils.isEmpty(driverLicence)) {
            driverLicencePath = driverLicence;
        }

        if(!TextUtils.isEmpty(drivingLicence)) {
            carLicencePath = drivingLicence;
        }
    }

    /**
     * Besides setting up the picker, this wires the car type row to open carTypePicker, whose
     * selection becomes the row's title. It then asks for car types and loads the certification
     * info.
     */
    private void initPhotoViews() {

        PictureSelector.PictureSelectorBuilder builder = PictureSelector.builder();
        builder.setAddText(getString(R.string.add));
        builder.setMultiSelect(false);
        builder.setCameraText(getString(R.string.camera));
        builder.setCameraIcon(R.mipmap.camera_icon);
        builder.setTextColor(R.color.color_979797);
        builder.setThemeColor(R.color.color_7dba50);
        builder.setCheckIcons(R.mipmap.choose_photo_selected, R.mipmap.choose_photo_unselected);

        photoPickerDialog = BottomPicturePicker.create(this);


        carTypePicker = new CarTypePicker(this);
        carTypePicker.setOnCarTypeSelectListener(new CarTypePicker.CarTypeSelectListener() {
            @Override
            public void onSelected(String car) {
                mVstCarType.setTitle(UiUtil.checkString(car));
            }
        });
        mVstCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carTypePicker.showPicker();
            }
        });

        presenter.queryCarTypes();
        certificationInfo = (CertificationInfoResponse) getIntent()
                .getSerializableExtra("identify_info");
        // Opened by its route with no extras: the held certification comes from the server.
        if (certificationInfo == null) {
            presenter.queryCertification();
        }
        // With a null object this draws nothing, and the slots keep their add layout until
        // setCertificationInfo is called.
        fillFromCertificationInfo();
    }

    /**
     * Replaces the held object, which may be null. When it is not null, the stored plate, car type
     * and images overwrite what is on screen.
     */
    @Override
    public void setCertificationInfo(CertificationInfoResponse info) {
        certificationInfo = info;
        fillFromCertificationInfo();
    }

    /**
     * Paths are copied exactly as stored, even when null, but a slot switches to its shown state
     * only when its path is non-empty.
     */
    private void fillFromCertificationInfo() {
        if(certificationInfo != null) {
            mVstPlateNumber.setTitle(UiUtil.checkString(certificationInfo.carNumber));
            mVstCarType.setTitle(UiUtil.checkString(certificationInfo.carType));

            driverLicencePath = certificationInfo.driverLicenceImage;
            carLicencePath = certificationInfo.carLicenceImage;
            showDriverLicence(certificationInfo.driverLicenceImage);
            showDrivingLicence(certificationInfo.carLicenceImage);
        }
    }

    /**
     * Any OK result counts as a picked photo. Example: after a tap on rl_driving_licence the flag
     * is false, so the path goes to carLicencePath, and handlePickedImage sets
     * drivingLicenceResetFlag and loads it into mDrivingLicenceBack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path = PictureSelector.parseResult(data).getPath();

            if (driverLicenceSelected) {
                driverLicencePath = path;
            } else {
                carLicencePath = path;
            }

            handlePickedImage();
        }

    }

    @OnClick({R.id.etv_commit, R.id.rl_driver_licence, R.id.iv_driver_licence_delete, R.id.rl_driving_licence, R.id.iv_driving_licence_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etv_commit:
                // the intent may carry no certification info
                if (certificationInfo == null) {
                    certificationInfo = new CertificationInfoResponse();
                }
                // Form values and current paths overwrite these fields, while fields this screen
                // does not show keep what the held object had.
                certificationInfo.carNumber = mVstPlateNumber.getText();
                certificationInfo.carType = mVstCarType.getText();
                certificationInfo.driverLicenceImage = driverLicencePath;
                certificationInfo.carLicenceImage = carLicencePath;
                certificationInfo.driverLicenceReset = driverLicenceResetFlag;
                certificationInfo.drivingLicenceReset = drivingLicenceResetFlag;
                presenter.validateAndSubmit(certificationInfo);
                break;
            case R.id.rl_driver_licence:        //驾驶证
                photoPickerDialog.setImageAndTips(
                        R.mipmap.driver_card_show,
                        getString(R.string.attention_matter),
                        getString(R.string.need_yourself_driver_Licence));
                photoPickerDialog.show();

                // The flag only has to be in place before onActivityResult runs, which cannot
                // happen until this click handler has returned.
                driverLicenceSelected = true;
                break;
            case R.id.iv_driver_licence_delete:
                resetDriverLicence();
                break;
            case R.id.rl_driving_licence:
                photoPickerDialog.setImageAndTips(
                        R.mipmap.driving_card_show,
                        getString(R.string.attention_matter),
                        getString(R.string.need_yourself_driving_Licence));
                photoPickerDialog.show();
                driverLicenceSelected = false;
                break;
            case R.id.iv_driving_licence_delete:
                resetDrivingLicence();
                break;
        }
    }

    public VehicleCertificationPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectIdentificationSecond(this);
    }

    /**
     * Puts the slot back in its add state and clears its path, so commit sends null for
     * driverLicenceImage; driverLicenceResetFlag is left unchanged.
     */
    private void resetDriverLicence() {
        driverLicencePath = null;
        mRlDriverLicence.setEnabled(true);
        mIvDriverLicenceDelete.setVisibility(View.INVISIBLE);
        mDriverLicenceShape.setVisibility(View.VISIBLE);
        mIvDriverLicenceAdd.setVisibility(View.VISIBLE);
        mTvDriverLicenceText.setVisibility(View.VISIBLE);
        mIvDriverLicence.setImageResource(R.mipmap.driver_licence_image);
    }

    /**
     * Same reset for the driving-licence slot; carLicenceImage becomes null on commit and
     * drivingLicenceResetFlag is left unchanged.
     */
    private void resetDrivingLicence() {
        carLicencePath = null;
        mRlDrivingLicence.setEnabled(true);
        mIvDrivingLicenceDelete.setVisibility(View.INVISIBLE);
        mDrivingLicenceShape.setVisibility(View.VISIBLE);
        mDrivingLicenceAddBack.setVisibility(View.VISIBLE);
        mDrivingLicenceBackText.setVisibility(View.VISIBLE);
        mDrivingLicenceBack.setImageResource(R.mipmap.driving_licence_image);
    }

    /**
     * Only a non-empty path switches the slot to its shown state: the RelativeLayout is disabled
     * so a tap does not reopen the picker, and Glide loads the image. Glide shows image_bg while
     * loading, loading_error_icon on failure, and a tenth-size thumbnail first.
     */
    private void showDriverLicence(String imagePath) {
        if(!TextUtils.isEmpty(imagePath)) {
            mRlDriverLicence.setEnabled(false);

            mIvDriverLicenceDelete.setVisibility(View.VISIBLE);
            mDriverLicenceShape.setVisibility(View.INVISIBLE);
            mIvDriverLicenceAdd.setVisibility(View.INVISIBLE);
            mTvDriverLicenceText.setVisibility(View.INVISIBLE);

            Glide.with(this)
                    .load(imagePath)
                    .placeholder(R.color.image_bg)
                    .error(R.mipmap.loading_error_icon)
                    .thumbnail(0.1f)
                    .into(mIvDriverLicence);
        }
    }

    /**
     * Same behaviour as showDriverLicence for the driving-licence slot and its views.
     */
    private void showDrivingLicence(String imagePath) {
        if(!TextUtils.isEmpty(imagePath)) {
            mRlDrivingLicence.setEnabled(false);
            mIvDrivingLicenceDelete.setVisibility(View.VISIBLE);
            mDrivingLicenceShape.setVisibility(View.INVISIBLE);
            mDrivingLicenceAddBack.setVisibility(View.INVISIBLE);
            mDrivingLicenceBackText.setVisibility(View.INVISIBLE);

            Glide.with(this)
                    .load(imagePath)
                    .placeholder(R.color.image_bg)
                    .error(R.mipmap.loading_error_icon)
                    .thumbnail(0.1f)
                    .into(mDrivingLicenceBack);
        }
    }

    /**
     * 处理选择的图片
     */
    private void handlePickedImage(){
        // Runs only after an OK result; it marks the picked slot's reset flag, which commit then
        // sends, and shows the new path.
        if(driverLicenceSelected) {
            driverLicenceResetFlag = true;
            showDriverLicence(driverLicencePath);
        } else {
            drivingLicenceResetFlag = true;
            showDrivingLicence(carLicencePath);
        }
    }

}
