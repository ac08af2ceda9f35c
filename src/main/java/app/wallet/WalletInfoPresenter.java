/*
 * Fetches the wallet information with the session token and shows it on WalletInfoView, or passes
 * a failure to the view's error handling. loadWalletInfo is the whole flow and can be called again
 * to refresh.
 */
package app.wallet;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.WalletInfoRequest;
import com.selnotor.cavalier.net.Response.WalletInfo;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.view.WalletInfoView;

public class WalletInfoPresenter extends BasePresenter<WalletInfoView> {
    private RetrofitApi api;

    WalletInfoPresenter(RetrofitApi api) {
        this.api = api;
    }

    public void loadWalletInfo() {
        // Each call sends a fresh request; no result is cached in the presenter.
        this.api.loadWalletInfo(CavalierApplication.getToken(), new WalletInfoRequest()).compose(
                RxTransformers.applySchedulers()).subscribe(new ApiSubscriber(this, true) {
            public void onWalletInfo(WalletInfo walletInfo) {
                // Nothing is shown for a null body or when the view has gone.
                if (getView() != null && walletInfo != null) {
                    getView().showWalletInfo(walletInfo);
                }
            }

            @Override
            public void onNext(Object response) {
                // The raw subscriber receives an Object, so the response is cast to WalletInfo
                // here.
                onWalletInfo((WalletInfo) response);
            }

            @Override
            public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    // handleError sends an auth failure back to login; the message is toasted.
                    getView().handleError(responseThrowable);
                    getView().showToast(responseThrowable.message);
                }
                return false;
            }
        });
    }
}
