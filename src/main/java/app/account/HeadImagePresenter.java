/*
 * Loads the rider's profile for display and replaces the head image in two chained requests.
 * First, the picture at a local path is read to bytes, Base64-encoded and uploaded; then the
 * returned URL is sent as the new head image. The pendingImages list and the imageUrl field carry
 * state between building the request, the flatMap step and the final callbacks.
 */
package app.account;

import android.util.Base64;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.CommonRequest;
import com.selnotor.cavalier.net.Request.ImageUpLoadRequest;
import com.selnotor.cavalier.net.Request.ModifyHeadImageRequest;
import com.selnotor.cavalier.net.Response.ImageUploadResponseList;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import util.ImageUtil;
import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import contract.HeadImageView;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HeadImagePresenter extends BasePresenter<HeadImageView> {

    private RetrofitApi retrofitApi;
    /**
     * Holds the Base64 image being uploaded; it is cleared at the start of each upload and again
     * when the chain succeeds or fails.
     */
    private ArrayList<String> pendingImages = new ArrayList<>();
    /**
     * URL returned by the upload; written in the flatMap step and read in onNext to tell the view
     * the new head image.
     */
    private String imageUrl;

    public HeadImagePresenter(RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

    public void loadPersonalInfo(){
        CommonRequest request = new CommonRequest();
        retrofitApi.queryCavalierInfo(CavalierApplication.getToken(), request).compose(RxTransformers.<PersonalResponse>defaultTransformer())
                .subscribe(new ApiSubscriber<PersonalResponse>(HeadImagePresenter.this, true){

                    @Override
                    public void onNext(PersonalResponse response) {
                        if (getView() != null){
                            if (response != null){
                                getView().showPersonalInfo(response);
                            }
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        if (getView() != null) {
                            getView().showToast(error.message);
                        }
                        return false;
                    }
                });
    }

    public void uploadHeadImage(String path){
        byte[] bytes = ImageUtil.toBytes(path);
        // Base64.DEFAULT inserts line breaks into long output, and the string is sent with them as
        // is.
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        // Clearing first leaves exactly one entry, so the request below carries a single picture.
        pendingImages.clear();
        pendingImages.add(base64);
        ImageUpLoadRequest request = new ImageUpLoadRequest();
        request.bucketName = "public";
        request.contentType = "image/jpeg";
        request.returnUrl = true;
        request.projectName = "rider";
        // The request holds a snapshot of the shared list, not a reference to it.
        request.picBase64 = new ArrayList<>(pendingImages);

        // The upload endpoint is passed as a full URL built from AppConfig.getBaseUrl();
        // subscribeOn starts the chain on the io scheduler.
        retrofitApi.imageUpload(AppConfig.getBaseUrl() + "common/photo/upload", CavalierApplication.getToken(), request)
                .subscribeOn(Schedulers.io())
                .map(new Function<ImageUploadResponseList, String>(){

                    @Override
                    public String apply(ImageUploadResponseList imageUploadResponseList) throws Exception {
                        // Only the first entry's url is used, matching the single image sent; the
                        // list must be non-empty or get(0) throws and the chain ends in error.
                        return imageUploadResponseList.list.get(0).url;
                    }
                })
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String url) throws Exception {
                        // The URL is stored before the second request so that onNext, which
                        // receives only the modify response, can still report it to the view.
                        imageUrl = url;
                        ModifyHeadImageRequest modifyHeadImageRequest = new ModifyHeadImageRequest();
                        modifyHeadImageRequest.picUrl = imageUrl;
                        // Returning the modify request here chains it after the upload, so it is
                        // not sent if the upload fails.
                        return retrofitApi.modifyHeadImage(CavalierApplication.getToken(), modifyHeadImageRequest);
                    }
                })
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new ApiSubscriber<Object>(HeadImagePresenter.this, true) {
                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        // Cleared on failure as well, so no image data is kept after a failed
                        // attempt.
                        pendingImages.clear();
                        if (getView() != null) {
                            getView().showToast(error.message);
                        }
                        return false;
                    }

                    @Override
                    public void onNext(Object o) {
                        pendingImages.clear();
                        if (getView() != null){
                            getView().onHeadImageUploaded(imageUrl);
                            getView().showToast(R.string.head_img_modify_succ);
                        }
                    }

                    @Override
                    public int getLoadingResId() {
                        return R.string.commiting;
                    }
                });
    }


}
