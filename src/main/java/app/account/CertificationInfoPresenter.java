/*
 * Queries the rider's certification result with queryAccount set and hands a non-null response to
 * a CertificationResultView; errors are toasted. CertificationResultPresenter sends the identical
 * request but reports to a CertificationFailedView.
 */
package app.account;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.CertificationResultRequest;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.contract.CertificationResultView;

public class CertificationInfoPresenter extends BasePresenter<CertificationResultView> {

    RetrofitApi retrofitApi;

    /**
     * The constructor is package-private, so instances come from CertificationInfoPresenterFactory
     * or other code in app.account.
     */
    CertificationInfoPresenter(RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

    public void queryCertificationResult() {
        CertificationResultRequest request = new CertificationResultRequest();
        request.queryAccount = true;
        retrofitApi.getCertificationResult(CavalierApplication.getToken(), request)
                .compose(RxTransformers.<CertificationInfoResponse>defaultTransformer())
                .subscribe(new ApiSubscriber<CertificationInfoResponse>(CertificationInfoPresenter.this, true) {
                    @Override
                    public void onNext(CertificationInfoResponse response) {
                        if (getView() != null) {
                            // A null response is ignored without notifying the view, so the screen
                            // keeps whatever it already showed.
                            if (response != null) {
                                getView().showCertificationInfo(response);
                            }
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        // On failure only a toast is shown; no error state is pushed to the view,
                        // unlike ActivityRewardPresenter.
                        if (getView() != null) {
                            getView().showToast(error.message);
                        }
                        return false;
                    }
                });
    }
}
