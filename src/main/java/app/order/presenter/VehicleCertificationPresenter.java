/*
 * Drives the vehicle-certification screen. queryCarTypes fills the car type choices and
 * queryCertification fetches the rider's held certification. validateAndSubmit checks the plate,
 * car type and both licence images in a CertificationInfoResponse. If either image was changed,
 * uploadImagesThenApply encodes the changed ones, uploads them, writes the returned URLs into the
 * same object and chains straight into the apply request; otherwise submitApply sends the apply
 * request at once. Both paths send applyType "driver" with the vehicle fields plus whatever
 * identity fields the object carries, and the base64 scratch state is emptied when the upload
 * stream ends.
 */
package app.order.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.util.Base64;

import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.base.BasePresenter;
import util.ImageUtil;
import contract.DriverLicenceView;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.Request.ApplyRequest;
import com.selnotor.cavalier.net.Request.CertificationResultRequest;
import com.selnotor.cavalier.net.Request.CommonRequest;
import com.selnotor.cavalier.net.Request.ImageUpLoadRequest;
import com.selnotor.cavalier.net.Response.CarTypeResponse;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.net.Response.ImageUploadResponseList;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import java.util.ArrayList;

/**
 * 车辆认证的 presenter
 */

public class VehicleCertificationPresenter extends BasePresenter<DriverLicenceView> {
    /**
     * Both services come in through the constructor: publicCommonService is used only for the car
     * type list, and retrofitApi for certification, upload and apply.
     */
    private RetrofitApi retrofitApi;
    private PublicCommonService publicCommonService;

    public VehicleCertificationPresenter(RetrofitApi retrofitApi, PublicCommonService publicCommonService) {
        this.retrofitApi = retrofitApi;
        this.publicCommonService = publicCommonService;
    }

    /**
     * 查询车类型
     */
    public void queryCarTypes() {
        // The car type list is posted to a full URL built from AppConfig's base URL; an empty or
        // null list leaves the view untouched.
        publicCommonService.gainCarType(AppConfig.getBaseUrl() + "common/carTypeList/query", CavalierApplication.getToken(), new CommonRequest()).compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<CarTypeResponse>(this, true) {
                    @Override
                    public void onNext(CarTypeResponse response) {
                        if (getView() == null) {
                            return;
                        }
                        if (response.list != null && response.list.size() > 0) {
                            getView().showCarTypes(response.list);
                        }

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

    /** The rider's held certification, for a screen opened without it (as CertificationPresenter does). */
    public void queryCertification() {
        CertificationResultRequest request = new CertificationResultRequest();
        request.queryAccount = true;
        retrofitApi.getCertificationResult(CavalierApplication.getToken(), request)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<CertificationInfoResponse>(this, true) {
                    @Override
                    public void onNext(CertificationInfoResponse response) {
                        // A response arriving after the view is gone, or an empty body, is
                        // ignored.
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
     * Scratch state for one upload; entries go in driver-licence-then-car-licence order, which the
     * URL mapping below relies on.
     */
    private String driverLicenceBase64, carLicenceBase64;
    private ArrayList<String> imageBase64List = new ArrayList<>();
    public void validateAndSubmit(CertificationInfoResponse param) {

        String carNumber = param.carNumber;
        String carType = param.carType;

        // The plate and car type checks both report before either returns, so two missing fields
        // are marked together.
        if (TextUtils.isEmpty(carNumber)) {
            getView().showPlateError();
        }

        if (TextUtils.isEmpty(carType)) {
            getView().showCarTypeError();
        }

        if (TextUtils.isEmpty(carNumber)) {
            return;
        }

        if (TextUtils.isEmpty(carType)) {
            return;
        }

        // A plate with a space anywhere in it, not only a blank plate, is refused with a toast.
        if (carNumber.contains(" ")) {
            getView().showToast(R.string.car_number_can_not_empty);
            return;
        }


        // Both licence image fields must be non-empty; the reset flags then decide which are
        // encoded from local images and which are sent as they are.
        if (TextUtils.isEmpty(param.driverLicenceImage)) {
            getView().showToast(R.string.driver_image_empty);
            return;
        }

        if (TextUtils.isEmpty(param.carLicenceImage)) {
            getView().showToast(R.string.driving_image_empty);
            return;
        }

        // driverLicenceReset goes with driverLicenceImage and drivingLicenceReset with
        // carLicenceImage; either flag set sends the whole request through the upload chain.
        if (param.driverLicenceReset || param.drivingLicenceReset) {
            uploadImagesThenApply(param);
        } else {
            submitApply(param);
        }

    }

    private void uploadImagesThenApply(CertificationInfoResponse response) {

        // Only the changed images are encoded; if encoding throws, the list is emptied, loading is
        // hidden and a retry prompt is shown, and no request is made.
        try {
            if (response.driverLicenceReset && response.drivingLicenceReset) {
                driverLicenceBase64 = Base64.encodeToString(ImageUtil.toByteArray(response.driverLicenceImage), Base64.DEFAULT);
                carLicenceBase64 = Base64.encodeToString(ImageUtil.toByteArray(response.carLicenceImage), Base64.DEFAULT);
                imageBase64List.add(driverLicenceBase64);
                imageBase64List.add(carLicenceBase64);
            } else {
                if (response.driverLicenceReset) {
                    driverLicenceBase64 = Base64.encodeToString(ImageUtil.toByteArray(response.driverLicenceImage), Base64.DEFAULT);
                    imageBase64List.add(driverLicenceBase64);
                } else if (response.drivingLicenceReset) {
                    carLicenceBase64 = Base64.encodeToString(ImageUtil.toByteArray(response.carLicenceImage), Base64.DEFAULT);
                    imageBase64List.add(carLicenceBase64);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            imageBase64List.clear();
            getView().hideLoading();
            getView().showToast(R.string.image_format_error, R.string.please_select_try_again);
            return;
        }

        ImageUpLoadRequest imageUpLoadRequest = new ImageUpLoadRequest();
        imageUpLoadRequest.bucketName = "tubobo";
        imageUpLoadRequest.contentType = "image/jpeg";
        imageUpLoadRequest.returnUrl = true;
        imageUpLoadRequest.projectName = "rider";
        // The request refers to the field's list object itself, so clearing it in doFinally
        // empties the same list the request holds.
        imageUpLoadRequest.picBase64 = imageBase64List;
        retrofitApi.imageUpload(AppConfig.getBaseUrl() + "common/photo/upload",
                CavalierApplication.getToken(), imageUpLoadRequest).subscribeOn(Schedulers.io()).map(
                new Function<ImageUploadResponseList, CertificationInfoResponse>() {
                    @Override
                    public CertificationInfoResponse apply(ImageUploadResponseList imageUploadResponseList) throws Exception {
                        // URLs are matched to images by position in the sent list. For example,
                        // with only drivingLicenceReset set the list is [car licence], so
                        // list.get(0).url becomes carLicenceImage, url1 stays null and the view
                        // gets onImagesPicked(null, url).
                        String url1 = null;
                        String url2 = null;
                        if (imageUploadResponseList != null) {
                            if (response.driverLicenceReset && response.drivingLicenceReset) {
                                url1 = imageUploadResponseList.list.get(0).url;
                                url2 = imageUploadResponseList.list.get(1).url;
                                response.driverLicenceImage = url1;
                                response.carLicenceImage = url2;

                            } else {
                                if (response.driverLicenceReset) {
                                    url1 = imageUploadResponseList.list.get(0).url;
                                    response.driverLicenceImage = url1;
                                } else if (response.drivingLicenceReset) {
                                    url2 = imageUploadResponseList.list.get(0).url;
                                    response.carLicenceImage = url2;
                                }
                            }

                            getView().onImagesPicked(url1, url2);
                        }

                        return response;
                    }
                }
        ).flatMap(new Function<CertificationInfoResponse, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(CertificationInfoResponse response) throws Exception {
                // The apply request is built from the object after the URL mapping, so it carries
                // the uploaded URLs rather than the local image values.
                ApplyRequest request = new ApplyRequest();
                request.applyType = "driver";
                request.carLicenceImage = response.carLicenceImage;
                request.carNumber = response.carNumber;
                request.carType = response.carType;
                request.driverLicenceImage = response.driverLicenceImage;
                request.idCardImageBack = response.idCardImageBack;
                request.idCardImageFront = response.idCardImageFront;
                request.phone = response.phone;
                request.idCardNo = response.idCardNo;
                request.realName = response.realName;
                return retrofitApi.apply(CavalierApplication.getToken(), request);
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                imageBase64List.clear();
                driverLicenceBase64 = null;
                carLicenceBase64 = null;
            }
        }).compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber<Object>(this, true) {
            // onNext is reached only after both the upload and the apply succeed; an error from
            // either step arrives in onError.
            @Override
            public void onNext(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(R.string.commit_success);
                getView().onSubmitSuccess();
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
     * Builds the same applyType "driver" request as the upload chain, but from the values as they
     * stand, for the case where no image was changed.
     */
    private void submitApply(CertificationInfoResponse param) {

        ApplyRequest request = new ApplyRequest();
        request.applyType = "driver";
        request.carLicenceImage = param.carLicenceImage;
        request.carNumber = param.carNumber;
        request.carType = param.carType;
        request.driverLicenceImage = param.driverLicenceImage;
        request.idCardImageBack = param.idCardImageBack;
        request.idCardImageFront = param.idCardImageFront;
        request.phone = param.phone;
        request.idCardNo = param.idCardNo;
        request.realName = param.realName;
        retrofitApi.apply(CavalierApplication.getToken(), request).compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(R.string.commit_success);
                getView().onSubmitSuccess();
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


}
