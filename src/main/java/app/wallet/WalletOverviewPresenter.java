/*
 * Loads WalletInfo under the session token and hands it to WalletOverviewView when a view is
 * attached and a body arrived; this single method forms the whole flow, with failures passed to
 * the view.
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
import app.view.WalletOverviewView;

public class WalletOverviewPresenter extends BasePresenter<WalletOverviewView> {
    /**
     * Package-visible, unlike the private api field of the other presenters here, so code in
     * app.wallet can reach it.
     */
    RetrofitApi api;

    public WalletOverviewPresenter(RetrofitApi api) {
        this.api = api;
    }

    public void loadWalletInfo() {
        this.api.loadWalletInfo(CavalierApplication.getToken(), new WalletInfoRequest())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber(this, true) {
                    // Skips a null body or a detached view rather than failing.
                    public void onWalletInfo(WalletInfo walletInfo) {
                        if (getView() != null && walletInfo != null) {
                            getView().showWalletInfo(walletInfo);
                        }
                    }

                    @Override
                    public void onNext(Object response) {
                        // Casts the Object from the raw ApiSubscriber; a reply of another type
                        // throws ClassCastException.
                        onWalletInfo((WalletInfo) response);
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        if (getView() != null) {
                            // The message is toasted; handleError sends an auth failure back to
                            // login.
                            getView().showToast(responseThrowable.message);
                            getView().handleError(responseThrowable);
                        }
                        return false;
                    }

                });

    }
}
