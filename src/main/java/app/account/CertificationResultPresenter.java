/*
 * Requests the certification result with account data and passes a non-null response to a
 * CertificationFailedView for display, toasting any error message. The request and its handling
 * match CertificationInfoPresenter; only the view type differs.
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
import app.contract.CertificationFailedView;

public class CertificationResultPresenter extends BasePresenter<CertificationFailedView> {
    private RetrofitApi retrofitApi;

    public CertificationResultPresenter(RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

    public void queryCertificationResult() {
        CertificationResultRequest request = new CertificationResultRequest();
        // Same queryAccount flag as CertificationInfoPresenter, so both presenters ask the server
        // for the same data.
        request.queryAccount = true;
        retrofitApi.getCertificationResult(CavalierApplication.getToken(), request)
                .compose(RxTransformers.<CertificationInfoResponse>defaultTransformer())
                .subscribe(new ApiSubscriber<CertificationInfoResponse>(CertificationResultPresenter.this, true) {
                    @Override
                    public void onNext(CertificationInfoResponse response) {
                        // The view is checked before the response, so a late result after detach
                        // is dropped even if it holds data; a null response is dropped too.
                        if (getView() != null) {
                            if (response != null) {
                                getView().showCertificationInfo(response);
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
}
