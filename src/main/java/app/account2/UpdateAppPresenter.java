/*
 * Asks the common service for the app's latest version record and hands the response to an
 * UpdateAppView; failures become a toast. Each call to checkUpdate sends one request.
 */
package app.account2;

import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.Request.UpdateAppRequest;
import com.selnotor.cavalier.net.Response.UpdateAppResponse;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.view.UpdateAppView;

public class UpdateAppPresenter extends BasePresenter<UpdateAppView> {
    /**
     * Package-private, unlike the private service fields of the other presenters here, so code in
     * this package can read or replace it.
     */
    PublicCommonService commonService;

    public UpdateAppPresenter(PublicCommonService commonService) {
        this.commonService = commonService;
    }

    public void checkUpdate() {
        UpdateAppRequest request = new UpdateAppRequest();
        // appName and type are fixed values sent with every check; only the token varies between
        // calls.
        request.appName = "tuboboRider";
        request.type = "android";
        // The full URL is built from AppConfig's base URL on each call, so a change to the base
        // URL applies to the next check.
        commonService.updateApp(AppConfig.getBaseUrl() + "common/appVersion/query",
                CavalierApplication.getToken(),
                request)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<UpdateAppResponse>(this, true) {
                    @Override
                    public void onNext(UpdateAppResponse response) {
                        // A null response shows nothing and reports no error.
                        if (getView() != null && response != null) {
                            getView().showUpdateInfo(response);
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                        if (getView() != null) {
                            getView().showToast(throwable.message);
                        }
                        return false;
                    }
                });
    }
}
