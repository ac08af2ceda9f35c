/*
 * Drives the rider identity-certification screen. validateAndSubmit checks the name, ID card
 * number, phone and both ID card images held in a CertificationInfoResponse. It then either
 * uploads the changed images first or submits at once. uploadIdCardImages base64-encodes the
 * changed images into the shared imageBase64List, posts them to the photo upload endpoint, writes
 * the returned URLs back into the same response object and hands it to submitCertification.
 * queryCertification fetches the held certification so the view can fill its form. The list and
 * the two base64 strings are scratch state for one upload; they are emptied when each upload
 * stream ends, and detachView drops the list.
 */
package app.order.presenter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.util.Base64;

import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.base.BasePresenter;
import app.event.HeadImageUpdatedEvent;
import util.ImageUtil;
import contract.CertificationView;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Request.ApplyRequest;
import com.selnotor.cavalier.net.Request.CertificationResultRequest;
import com.selnotor.cavalier.net.Request.ImageUpLoadRequest;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.net.Response.ImageUploadResponseList;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份认证的presenter
 */

public class CertificationPresenter extends BasePresenter<CertificationView> {
    /**
     * Supplied through the constructor; used for the certification query, the image upload and the
     * apply call.
     */
    RetrofitApi retrofitApi;

    public CertificationPresenter(RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

    /**
     * No network call is made until every check below passes; each failure is reported through a
     * view error marker or a toast.
     */
    public void validateAndSubmit(CertificationInfoResponse param) {
        String realName = param.realName;
        String phoneNumber = param.phone;
        String idCardNumber = param.idCardNo;

        // The three empty-field checks run without returning so that every missing field is marked
        // at once; for example, a blank name and phone show both showRealNameError and
        // showPhoneError before the returns below stop validation.
        if (TextUtils.isEmpty(realName)) {
            getView().showRealNameError();
        }

        if (TextUtils.isEmpty(idCardNumber)) {
            getView().showIdentifyAuthError();
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            getView().showPhoneError();
        }

        if (TextUtils.isEmpty(realName)) {
            return;
        }

        if (TextUtils.isEmpty(idCardNumber)) {
            return;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        // Format checks come after the empty checks, so UiUtil only sees non-empty strings; the
        // first format failure shows one toast and ends validation.
        if (!UiUtil.isIdCard(idCardNumber)) {
            getView().showToast(R.string.input_real_idcard);
            return;
        }

        if (!UiUtil.isPhoneNum(phoneNumber)) {
            getView().showToast(R.string.input_vaild_phone_num);
            return;
        }

        // Both image fields must be non-empty; a reset flag then decides whether that value is
        // encoded from a local image or sent as it is.
        if (TextUtils.isEmpty(param.idCardImageFront)) {
            getView().showToast(R.string.id_card_behind_image_empty);
            return;
        }

        if (TextUtils.isEmpty(param.idCardImageBack)) {
            getView().showToast(R.string.id_card_back_image_empty);
            return;
        }

        // A set reset flag means that side must be uploaded first; with neither flag set, the
        // current image values go straight to the apply request.
        if (param.idcardBehindResetImage || param.idcardBackResetImage) {
            uploadIdCardImages(param);
        } else {
            submitCertification(param);
        }

    }

    /**
     * Scratch list of base64 images for one upload request; entries are added in front-then-back
     * order, which the URL mapping in uploadIdCardImages relies on.
     */
    private List<String> imageBase64List = new ArrayList<>();

    /**
     * Drops the scratch list after the base detach, so this presenter holds no image data once the
     * view is gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (imageBase64List != null) {
            imageBase64List = null;
        }
    }

    /**
     * Asks for the current certification and passes a non-null result to the view's
     * setCertificationInfo; a failure shows the error message as a toast.
     */
    public void queryCertification() {
        CertificationResultRequest request = new CertificationResultRequest();
        request.queryAccount = true;
        retrofitApi.getCertificationResult(CavalierApplication.getToken(), request)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<CertificationInfoResponse>(this, true) {
                    @Override
                    public void onNext(CertificationInfoResponse response) {
                        // The view can be gone, or the body absent, by the time the response
                        // arrives; either case is ignored.
                        if (getView() == null || response == null) {
                            return;
                        }
                        getView().setCertificationInfo(response);
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable e) {
                        if (getView() != null) {
                            getView().showToast(e.message);
                        }
                        return false;
                    }
                });
    }

    /**
     * 身份证两面的base64内容
     */
    private String frontImageBase64, backImageBase64;

    /**
     * 上传图片
     */
    private void uploadIdCardImages(CertificationInfoResponse response) {

        try {
            // Only the sides whose reset flag is set are encoded: both flags give a list of
            // [front, back], and one flag gives a single entry.
            if (response.idcardBehindResetImage && response.idcardBackResetImage) {
                frontImageBase64 = Base64.encodeToString(ImageUtil.toByteArray(response.idCardImageFront), Base64.DEFAULT);
                backImageBase64 = Base64.encodeToString(ImageUtil.toByteArray(response.idCardImageBack), Base64.DEFAULT);
                imageBase64List.add(frontImageBase64);
                imageBase64List.add(backImageBase64);
            } else {
                if (response.idcardBehindResetImage) {
                    frontImageBase64 = Base64.encodeToString(ImageUtil.toByteArray(response.idCardImageFront), Base64.DEFAULT);
                    imageBase64List.add(frontImageBase64);
                } else if (response.idcardBackResetImage) {
                    backImageBase64 = Base64.encodeToString(ImageUtil.toByteArray(response.idCardImageBack), Base64.DEFAULT);
                    imageBase64List.add(backImageBase64);
                }
            }
        } catch (Exception e) {
            // On failure the partly filled list is emptied so a later attempt starts from nothing;
            // the loading view is hidden and a retry prompt is shown.
            e.printStackTrace();
            if (imageBase64List != null) {
                imageBase64List.clear();
            }
            getView().hideLoading();
            getView().showToast(R.string.image_format_error, R.string.please_select_try_again);
            return;
        }

        ImageUpLoadRequest imageUpLoadRequest = new ImageUpLoadRequest();
        imageUpLoadRequest.bucketName = "private";
        imageUpLoadRequest.contentType = "image/jpeg";
        imageUpLoadRequest.returnUrl = true;
        imageUpLoadRequest.projectName = "rider";
        // The request is given the field's list object itself, not a snapshot of it.
        imageUpLoadRequest.picBase64 = imageBase64List;
        retrofitApi.imageUpload(AppConfig.getBaseUrl() + "common/photo/upload",
                CavalierApplication.getToken(), imageUpLoadRequest).subscribeOn(Schedulers.io()).map(
                new Function<ImageUploadResponseList, CertificationInfoResponse>() {
                    @Override
                    public CertificationInfoResponse apply(ImageUploadResponseList imageUploadResponseList) throws Exception {
                        // Maps the upload result onto the same response object by position in the
                        // sent list. For example, with only the back changed the sent list is
                        // [back], so list.get(0).url becomes idCardImageBack, url1 stays null and
                        // the view gets onIdCardImages(null, url).
                        String url1 = null;
                        String url2 = null;
                        if (imageUploadResponseList != null) {
                            if (response.idcardBehindResetImage && response.idcardBackResetImage) {
                                url1 = imageUploadResponseList.list.get(0).url;
                                url2 = imageUploadResponseList.list.get(1).url;
                                response.idCardImageFront = url1;
                                response.idCardImageBack = url2;
                            } else {
                                if (response.idcardBehindResetImage) {
                                    url1 = imageUploadResponseList.list.get(0).url;
                                    response.idCardImageFront = url1;
                                } else if (response.idcardBackResetImage) {
                                    url2 = imageUploadResponseList.list.get(0).url;
                                    response.idCardImageBack = url2;
                                }
                            }
                            // Clearing both flags marks the images as uploaded, so a later
                            // validateAndSubmit with this object goes straight to
                            // submitCertification.
                            response.idcardBehindResetImage = false;
                            response.idcardBackResetImage = false;
                            getView().onIdCardImages(url1, url2);
                        }
                        return response;
                    }
                }
        ).compose(RxTransformers.applySchedulers()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Runs when the upload stream ends in any way, emptying the scratch state so
                // entries from this upload are not sent again by the next one.
                if (imageBase64List != null) {
                    imageBase64List.clear();
                }
                backImageBase64 = null;
                frontImageBase64 = null;
            }
        }).subscribe(new ApiSubscriber<CertificationInfoResponse>(this, true) {
            @Override
            public void onNext(CertificationInfoResponse o) {
                if (getView() == null || o == null) {
                    return;
                }
                // The apply request is only made after a successful upload, with the object now
                // holding the returned URLs.
                submitCertification(o);
            }

            @Override
            public boolean onError(ExceptionHandle.ResponseThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                }
                return false;
            }
        });
    }

    /**
     * Sends only the identity fields with applyType "rider". A success posts
     * HeadImageUpdatedEvent after the view is told, so the me tab reloads the profile.
     */
    private void submitCertification(CertificationInfoResponse response) {
        // Exceptions thrown while building or subscribing are only logged; errors from the request
        // itself arrive in onError below.
        try {
            ApplyRequest request1 = new ApplyRequest();
            request1.applyType = "rider";
            request1.idCardImageFront = response.idCardImageFront;
            request1.idCardImageBack = response.idCardImageBack;
            request1.idCardNo = response.idCardNo;
            request1.phone = response.phone;
            request1.realName = response.realName;
            retrofitApi.apply(CavalierApplication.getToken(), request1)
                    .compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber<Object>(this, true) {
                @Override
                public void onNext(Object o) {
                    if (getView() == null) {
                        return;
                    }
                    getView().showToast(R.string.commit_success);
                    getView().onSubmitSuccess();
                    EventBus.getDefault().post(new HeadImageUpdatedEvent());
                }

                @Override
                public boolean onError(ExceptionHandle.ResponseThrowable e) {
                    if (getView() != null) {
                        getView().showToast(e.message);
                    }
                    return false;
                }

                @Override
                public int getLoadingStringRes() {
                    return R.string.commiting;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
