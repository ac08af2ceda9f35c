/*
 * Runs the first certification step, for name, ID number, phone and two ID card images. The form
 * is filled from a CertificationInfoResponse passed in the intent or from one handed to
 * setCertificationInfo. On commit the inputs, current image paths and change flags are written
 * into that same object and passed to presenter.validateAndSubmit. Photos come from a shared
 * BottomPicturePicker, and onActivityResult puts the returned path into the slot recorded in
 * behindSideSelected. Error callbacks recolour the failing input, while onSubmitSuccess posts
 * HeadImageUpdatedEvent and CloseCertificationEvent(true) and then finishes. Text inputs are bound
 * by ButterKnife, while the card views are looked up by hand.
 */
package com.selnotor.cavalier.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.EasyTextView;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.view.BottomPicturePicker;
import com.selnotor.cavalier.view.ViewSimpleInputTable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.CommitClickEvent;
import app.event.CloseCertificationEvent;
import app.event.HeadImageUpdatedEvent;
import app.component.ActivityInjector;
import app.order.presenter.CertificationPresenter;

import app.base.BasePresenter;
import contract.CertificationView;
import app.gallery.PictureSelector;
import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * First identity step: collects name, ID number, phone and two ID card photos, and submits them
 * through the presenter. It closes itself when a CloseCertificationEvent with enabled set arrives on the event
 * bus.
 */
@Route(path = "/rider/idfFirst")
public class ActivityIdentificationFirst extends TbbBaseBindPresentActivity implements View.OnClickListener, CertificationView {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.etv_commit)
    EasyTextView mEtvCommit;
    @BindView(R.id.tv_identify_deiver_des)
    TextView mTvIdentifyDeiverDes;
    @BindView(R.id.iv_id_card_behind_delete)
    ImageView mIvIdCardBehindDelete;
    @BindView(R.id.iv_id_card_back_delete)
    ImageView mIvIdCardBackDelete;
    @BindView(R.id.vst_real_name)
    ViewSimpleInputTable mVstRealName;
    @BindView(R.id.vst_identify_auth)
    ViewSimpleInputTable mVstIdentifyAuth;
    @BindView(R.id.vst_phone_number)
    ViewSimpleInputTable mVstPhoneNumber;

    /**
     * No statement in this class assigns it; inject passes the activity to
     * activityInjector.injectIdentificationFirst. loadIntentData and the commit click call it
     * directly.
     */
    CertificationPresenter presenter;

    /**
     * One dialog serves both card slots; each slot click sets its image and tips before showing
     * it, so the dialog always describes the side last tapped.
     */
    private BottomPicturePicker photoPickerDialog;
    /**
     * True after rl_idcard_behind opened the picker, false after rl_idcard_back. onActivityResult
     * and handlePickedImage read it to pick the path and flag to update, so it is set before the
     * picker is shown.
     */
    private boolean behindSideSelected;
    /**
     * Current image of the behind slot, either a picked path or the stored idCardImageFront, and
     * null after its delete button. On commit it is written to idCardImageFront.
     */
    private String idCardBehindPath;
    /**
     * Current image of the back slot, taken from idCardImageBack or a pick, null after delete, and
     * written back to idCardImageBack on commit.
     */
    private String idCardBackPath;

    /**
     * Starts empty and is replaced by the intent extra or by setCertificationInfo. onClick writes
     * the form into whichever object is held, so fields this screen does not show keep their
     * values.
     */
    private CertificationInfoResponse certificationInfo = new CertificationInfoResponse();
    /**
     * Set to true when a photo is picked for that side and copied to idcardBehindResetImage on
     * commit. No code in this class sets either flag back to false, and deleting an image leaves
     * it as it is.
     */
    private boolean behindImageChanged = false;
    private boolean backImageChanged = false;


    /**
     * Hands the base class the same presenter field that getPresenter returns.
     */
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Opens this screen by its route path with the info under "identify_info", the key
     * loadIntentData reads back. withSerializable takes a Serializable, so the object travels as a
     * serialized copy.
     */
    public static void startWithInfo(Context context, CertificationInfoResponse certificationInfo) {
        ARouter.getInstance().build("/rider/idfFirst")
                .withSerializable("identify_info", certificationInfo)
                .navigation(context);
    }

    /**
     * Opens the screen with no extras, so loadIntentData finds neither info nor reload flag and
     * the form starts empty.
     */
    public static void start(Context context) {
        ARouter.getInstance().build("/rider/idfFirst").navigation(context);
    }

    @Override
    protected void initView(View view) {
        // Binding comes first because initPhotoViews and loadIntentData use the bound inputs and
        // delete buttons.
        ButterKnife.bind(this, view);
        setTitle(R.string.cavalier_identification);
        mEtvCommit.setText(R.string.commit_auth);
        // The matching unregister is in onDestroy. Without it the bus would keep this activity and
        // still deliver CloseCertificationEvent to it after it finishes.
        EventBus.getDefault().register(this);
        // Must run before loadIntentData, because showCertificationInfo uses the card views that
        // initPhotoViews looks up.
        initPhotoViews();
        loadIntentData();
    }

    /**
     * Reads the optional "identify_info" extra set by startWithInfo. A null extra, as after start,
     * keeps the empty default object and draws nothing.
     */
    private void loadIntentData() {
        CertificationInfoResponse info = (CertificationInfoResponse) getIntent()
                .getSerializableExtra("identify_info");
        if(info != null) {
            certificationInfo = info;
            showCertificationInfo();
        }
        // This is checked apart from the info extra, so both can apply: the passed info is shown
        // first, and a later setCertificationInfo call replaces it.
        boolean reloadCertificationInfo = getIntent().getBooleanExtra("identify_data_reload", false);
        if(reloadCertificationInfo) {
            presenter.queryCertification();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identifiacion_first_layout;
    }

    @Override
    public void onSubmitSuccess() {
        // CloseCertificationEvent(true) also reaches this activity's own handleQuitCurrentPage, so finish can be
        // called twice. Calling it a second time does nothing more.
        EventBus.getDefault().post(new HeadImageUpdatedEvent());
        EventBus.getDefault().post(new CloseCertificationEvent(true));
        finish();
    }

    /**
     * The three error callbacks only recolour the failing input's title hint. No code in this
     * class restores the colour afterwards.
     */
    @Override
    public void showRealNameError() {
        mVstRealName.setTitleHintColor(ContextCompat.getColor(this, R.color.color_fb4e23));
    }

    @Override
    public void showIdentifyAuthError() {
        mVstIdentifyAuth.setTitleHintColor(ContextCompat.getColor(this, R.color.color_fb4e23));
    }

    @Override
    public void showPhoneError() {
        mVstPhoneNumber.setTitleHintColor(ContextCompat.getColor(this, R.color.color_fb4e23));
    }

    /**
     * Replaces the held object and redraws every field and both slots from it.
     */
    @Override
    public void setCertificationInfo(CertificationInfoResponse info) {
        certificationInfo = info;
        showCertificationInfo();
    }

    /**
     * Writes non-empty values straight into certificationInfo and clears its two reset flags,
     * leaving null or empty values as they were. idCardBehindPath and idCardBackPath are not
     * changed, and onClick overwrites idCardImageFront, idCardImageBack and both reset flags from
     * those fields at the next commit.
     */
    @Override
    public void onIdCardImages(String behindIdCard, String backIdCard) {
        certificationInfo.idcardBehindResetImage = false;
        certificationInfo.idcardBackResetImage = false;

        if(!TextUtils.isEmpty(behindIdCard)) {
            certificationInfo.idCardImageFront = behindIdCard;
        }

        if(!TextUtils.isEmpty(backIdCard)) {
            certificationInfo.idCardImageBack = backIdCard;
        }
    }

    /**
     * Any OK result counts as a picked photo whatever its requestCode, and a cancelled pick
     * changes nothing. Example: after a tap on rl_idcard_back the flag is false, so the path goes
     * to idCardBackPath, and handlePickedImage sets backImageChanged and shows the image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // PictureSelector.parseResult turns the returned intent into the picked item, whose
            // path is kept.
            String path = PictureSelector.parseResult(data).getPath();

            if (behindSideSelected) {
                idCardBehindPath = path;
            } else {
                idCardBackPath = path;
            }

            handlePickedImage();
        }

    }

    /**
     * Handles the commit button and both card slots, which initPhotoViews registers with this
     * listener. The delete buttons are routed to onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etv_commit:
                // Posted before validation, so it goes out even if the input is then rejected.
                EventBus.getDefault().post(new CommitClickEvent());
                certificationInfo.realName = mVstRealName.getText();
                certificationInfo.idCardNo = mVstIdentifyAuth.getText();
                certificationInfo.phone = mVstPhoneNumber.getText();
                // The behind slot is stored as the front image and the back slot as the back
                // image.
                certificationInfo.idCardImageFront = idCardBehindPath;
                certificationInfo.idCardImageBack = idCardBackPath;
                certificationInfo.idcardBehindResetImage = behindImageChanged;
                certificationInfo.idcardBackResetImage = backImageChanged;
                presenter.validateAndSubmit(certificationInfo);
                break;
            case R.id.rl_idcard_behind:     //身份证正面
                // The flag must be set before the dialog opens, because the later activity result
                // carries nothing else that tells the two slots apart.
                behindSideSelected = true;
                photoPickerDialog.setImageAndTips(
                        R.mipmap.idcard_behind_show,
                        getString(R.string.attention_matter),
                        getString(R.string.yourself_hand_idcard_behind));
                photoPickerDialog.show();
                break;
            case R.id.rl_idcard_back:       //身份证反面
                behindSideSelected = false;
                photoPickerDialog.setImageAndTips(
                        R.mipmap.idcard_back_show,
                        getString(R.string.attention_matter),
                        getString(R.string.yourself_hand_idcard_back));
                photoPickerDialog.show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public CertificationPresenter getPresenter() {
        return presenter;
    }


    /**
     * Passes this activity to the injector. Nothing else in this class sets presenter.
     */
    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectIdentificationFirst(this);
    }

    /**
     * These views are looked up by hand in initPhotoViews rather than bound, so they stay null until
     * initPhotoViews has run.
     */
    private View idCardBehindShape;
    /**
     * Each slot has a shape, add icon, text and image view, plus a RelativeLayout that is disabled
     * while an image is shown so that a tap does not reopen the picker.
     */
    private ImageView idCardBehindAdd;
    private TextView idCardBehindText;
    private ImageView idCardBehindImage;
    private RelativeLayout rlIdCardBehind;
    private RelativeLayout rlIdCardBack;
    private ImageView idCardBackImage;
    private View idCardBackShape;
    private ImageView idCardBackAdd;
    private TextView idCardBackText;

    /**
     * The delete buttons reach this method through debouncing listeners set up by
     * ActivityIdentificationFirst_ViewBinding. Each button clears only its own slot.
     */
    @OnClick({R.id.iv_id_card_behind_delete,
              R.id.iv_id_card_back_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_behind_delete:
                resetIdCardBehind();
                break;
            case R.id.iv_id_card_back_delete:
                resetIdCardBack();
                break;
        }
    }

    @Subscribe
    public void handleQuitCurrentPage(CloseCertificationEvent event){
        if (event.enabled) {
            finish();
        }
    }

    /**
     * Undoes showIdCardBack: the path is cleared, the slot becomes clickable, the delete button is
     * hidden and the add views and default image return. backImageChanged is left unchanged.
     */
    private void resetIdCardBack() {
        idCardBackPath = null;
        rlIdCardBack.setEnabled(true);
        mIvIdCardBackDelete.setVisibility(View.INVISIBLE);
        idCardBackShape.setVisibility(View.VISIBLE);
        idCardBackAdd.setVisibility(View.VISIBLE);
        idCardBackText.setVisibility(View.VISIBLE);
        idCardBackImage.setImageResource(R.mipmap.id_card_back);
    }

    /**
     * Undoes showIdCardBehind in the same way for the behind slot; behindImageChanged is left
     * unchanged.
     */
    private void resetIdCardBehind() {
        idCardBehindPath = null;
        rlIdCardBehind.setEnabled(true);
        mIvIdCardBehindDelete.setVisibility(View.INVISIBLE);
        idCardBehindShape.setVisibility(View.VISIBLE);
        idCardBehindAdd.setVisibility(View.VISIBLE);
        idCardBehindText.setVisibility(View.VISIBLE);
        idCardBehindImage.setImageResource(R.mipmap.id_card_behind);
    }

    /**
     * Every value passes through UiUtil.checkString before it is shown or kept. Both slots are
     * switched to the shown state without checking their paths, and loading_error_icon is Glide's
     * error image.
     */
    private void showCertificationInfo() {
        mVstRealName.setTitle(UiUtil.checkString(certificationInfo.realName));
        mVstIdentifyAuth.setTitle(UiUtil.checkString(certificationInfo.idCardNo));
        mVstPhoneNumber.setTitle(UiUtil.checkString(certificationInfo.phone));

        // These become the paths sent on commit, so a stored image is sent again unless it is
        // deleted or replaced.
        idCardBehindPath = UiUtil.checkString(certificationInfo.idCardImageFront);
        idCardBackPath = UiUtil.checkString(certificationInfo.idCardImageBack);
        showIdCardBehind(idCardBehindPath);
        showIdCardBack(idCardBackPath);
    }

    /**
     * Puts the behind slot into its shown state: the slot is disabled, the delete button shown and
     * the add views hidden. The image is loaded with Glide, which shows image_bg while loading and
     * loading_error_icon on failure; thumbnail(0.1f) first shows a copy at a tenth of the size.
     */
    private void showIdCardBehind(String imagePath) {
        rlIdCardBehind.setEnabled(false);
        mIvIdCardBehindDelete.setVisibility(View.VISIBLE);
        idCardBehindShape.setVisibility(View.INVISIBLE);
        idCardBehindAdd.setVisibility(View.INVISIBLE);
        idCardBehindText.setVisibility(View.INVISIBLE);

        Glide.with(this)
                .load(imagePath)
                .placeholder(R.color.image_bg)
                .error(R.mipmap.loading_error_icon)
                .thumbnail(0.1f)
                .into(idCardBehindImage);
    }

    /**
     * Same steps as showIdCardBehind for the back slot and its views.
     */
    private void showIdCardBack(String imagePath) {
        rlIdCardBack.setEnabled(false);

        mIvIdCardBackDelete.setVisibility(View.VISIBLE);
        idCardBackShape.setVisibility(View.INVISIBLE);
        idCardBackAdd.setVisibility(View.INVISIBLE);
        idCardBackText.setVisibility(View.INVISIBLE);

        Glide.with(this)
                .load(imagePath)
                .placeholder(R.color.image_bg)
                .error(R.mipmap.loading_error_icon)
                .thumbnail(0.1f)
                .into(idCardBackImage);
    }

    private void initPhotoViews() {
        // builder() makes these the current options, which the picker's camera and album use.
        PictureSelector.PictureSelectorBuilder selectorBuilder = PictureSelector.builder();
        selectorBuilder.setAddText(getString(R.string.add));
        selectorBuilder.setMultiSelect(false);
        selectorBuilder.setCameraText(getString(R.string.camera));
        selectorBuilder.setCameraIcon(R.mipmap.camera_icon);
        selectorBuilder.setTextColor(R.color.color_979797);
        selectorBuilder.setThemeColor(R.color.color_7dba50);
        selectorBuilder.setCheckIcons(R.mipmap.choose_photo_selected, R.mipmap.choose_photo_unselected);

        photoPickerDialog = BottomPicturePicker.create(this);

        idCardBehindShape = findViewById(R.id.idcard_shape);
        idCardBehindAdd = (ImageView) findViewById(R.id.iv_idcard_add);
        idCardBehindText = (TextView) findViewById(R.id.tv_idcard_text);
        idCardBehindImage = (ImageView) findViewById(R.id.iv_id_card);
        rlIdCardBehind = (RelativeLayout) findViewById(R.id.rl_idcard_behind);
        rlIdCardBack = (RelativeLayout) findViewById(R.id.rl_idcard_back);
        idCardBackImage = (ImageView) findViewById(R.id.idcard_back);
        idCardBackShape = findViewById(R.id.idcard_back_shape);
        idCardBackAdd = (ImageView) findViewById(R.id.iv_idcard_add_back);
        idCardBackText = (TextView) findViewById(R.id.idcard_back_text);

        mVstIdentifyAuth.enableDigitsCheck();
        mVstRealName.addLimitWatcher();

        rlIdCardBehind.setOnClickListener(this);
        rlIdCardBack.setOnClickListener(this);
        // Commit is registered here by hand rather than with @OnClick, so its clicks reach
        // onClick.
        mEtvCommit.setOnClickListener(this);
    }

    /**
     * 处理选择的图片
     */

    private void handlePickedImage(){
        // Runs only after an OK result. Example: a pick after a tap on rl_idcard_behind sets
        // behindImageChanged, so idcardBehindResetImage is true at the next commit.
        if(behindSideSelected) {
            behindImageChanged = true;
            showIdCardBehind(idCardBehindPath);
        } else {
            backImageChanged = true;
            showIdCardBack(idCardBackPath);
        }
    }


}
