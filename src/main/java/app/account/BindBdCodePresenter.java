/*
 * Submits a bd code for the logged-in rider and tells the BdInviteCodeView whether binding worked.
 * Success calls onBindSuccess and failure toasts the error message; both callbacks skip the view
 * if it has been detached.
 */
package app.account;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.BdCodeRequest;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.contract.BdInviteCodeView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindBdCodePresenter extends BasePresenter<BdInviteCodeView> {
    private RetrofitApi retrofitApi;

    public BindBdCodePresenter(RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

    public void bindBdCode(String bdCode){
        BdCodeRequest request = new BdCodeRequest();
        request.bd = bdCode;
        // This chain sets its threads directly: the request is subscribed on the io scheduler and
        // callbacks are delivered on the Android main thread, so the view can be touched inside
        // them. The response body is ignored; any onNext counts as success.
        retrofitApi.submitBdCode(CavalierApplication.getToken(), request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(this, true) {

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        if (getView() != null){
                            getView().showToast(error.message);
                        }
                        return false;
                    }

                    @Override
                    public void onNext(Object response) {
                        if (getView() != null){
                            getView().onBindSuccess();
                        }
                    }
                });
    }
}
