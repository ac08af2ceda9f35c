/*
 * Queries the rider's profile and uses the reply only as a success signal for a
 * SelectIdentityView; failures are toasted with the error message.
 */
package app.account;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.CommonRequest;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import contract.SelectIdentityView;

public class PersonalInfoPresenter extends BasePresenter<SelectIdentityView> {

    private RetrofitApi retrofitApi;

    public PersonalInfoPresenter(RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

    public void loadPersonalInfo(){
        // The request body is a fresh CommonRequest with no fields set here; the token from
        // CavalierApplication goes with it.
        CommonRequest request = new CommonRequest();
        retrofitApi.queryCavalierInfo(CavalierApplication.getToken(), request).compose(RxTransformers.<PersonalResponse>defaultTransformer())
                .subscribe(new ApiSubscriber<PersonalResponse>(PersonalInfoPresenter.this, true) {
                    @Override
                    public void onNext(PersonalResponse response) {
                        // A response arriving after the view is detached is ignored, and so is a
                        // null response, so onSuccess fires only for a non-null body.
                        if (getView() != null){
                            if (response != null){
                                // The view gets onSuccess without the data, so it must fetch the
                                // data itself if it needs it.
                                getView().onSuccess();
                            }
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        if (getView() != null){
                            getView().showToast(error.message);
                        }
                        return false;
                    }
                });
    }
}
