/*
 * Shows the wallet and withdraws from the balance. loadWalletInfo fetches WalletInfo for
 * WalletWithdrawView. withdrawBalance posts the amount, the password encrypted by PasswordCipher
 * and the type "BALANCE", then reports success or sorts failures by code. The flow matches
 * WalletDepositPresenter except for the type string and the view methods it calls.
 */
package app.wallet;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.WalletInfoRequest;
import com.selnotor.cavalier.net.Request.WithdrawRequest;
import com.selnotor.cavalier.net.Response.WalletInfo;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.util.PasswordCipher;
import app.view.WalletWithdrawView;

public class WalletWithdrawPresenter extends BasePresenter<WalletWithdrawView> {
    private RetrofitApi api;

    WalletWithdrawPresenter(RetrofitApi api) {
        this.api = api;
    }

    public void loadWalletInfo() {
        this.api.loadWalletInfo(CavalierApplication.getToken(), new WalletInfoRequest()).compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber(this, true) {
            // A null body or a missing view leaves the screen unchanged.
            public void onWalletInfo(WalletInfo walletInfo) {
                if (getView() != null && walletInfo != null) {
                    getView().showWalletInfo(walletInfo);
                }
            }

            @Override
            public void onNext(Object response) {
                // Casts the Object from the raw ApiSubscriber to WalletInfo.
                onWalletInfo((WalletInfo) response);
            }

            @Override
            public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    // The message is toasted; handleError sends an auth failure back to login.
                    getView().showToast(responseThrowable.message);
                    getView().handleError(responseThrowable);
                }
                return false;
            }
        });
    }

    /**
     * amount is passed through unchanged as a long; no range or sign check is made here.
     */
    public void withdrawBalance(long amount, String password) {
        this.api.requestWithdraw(CavalierApplication.getToken(),
                new WithdrawRequest(amount, PasswordCipher.encrypt(password), "BALANCE"))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(this, true) {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            // Success carries no data to show; only the event reaches the view.
                            getView().showWithdrawSuccess();
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        if (getView() != null) {
                            // Codes are compared as strings: 0000002 gives only a toast, 30400
                            // calls showForgetPwd and then toasts, and every other code goes to
                            // showWithdrawError with the message and no toast.
                            if ("0000002".equals(String.valueOf(responseThrowable.code))) {
                                getView().showToast(responseThrowable.message);
                            } else if ("30400".equals(String.valueOf(responseThrowable.code))) {
                                getView().showForgetPwd();
                                getView().showToast(responseThrowable.message);
                            } else {
                                getView().showWithdrawError(responseThrowable.message);
                            }
                        }
                        return false;
                    }

                });
    }
}
