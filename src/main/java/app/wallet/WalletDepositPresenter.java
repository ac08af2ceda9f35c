/*
 * Shows wallet figures and withdraws from the deposit. loadWalletInfo fetches WalletInfo and
 * passes it to WalletDepositView. withdrawDeposit sends the amount, the password encrypted by
 * PasswordCipher and the type "DEPOSIT", then sorts failures by their code into a plain toast, the
 * forgot-password path, or onWithdrawError.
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
import app.view.WalletDepositView;

public class WalletDepositPresenter extends BasePresenter<WalletDepositView> {
    private RetrofitApi api;

    WalletDepositPresenter(RetrofitApi api) {
        this.api = api;
    }

    public void loadWalletInfo() {
        this.api.loadWalletInfo(CavalierApplication.getToken(), new WalletInfoRequest()).compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber(this, true) {
            // A null body is ignored, as is a reply that arrives with no view attached.
            public void onWalletInfo(WalletInfo walletInfo) {
                if (getView() != null && walletInfo != null) {
                    getView().onWalletInfo(walletInfo);
                }
            }

            @Override
            public void onNext(Object response) {
                // The raw ApiSubscriber hands over an Object, which is cast here; a reply of
                // another type would throw ClassCastException.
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

    public void withdrawDeposit(long amount, String password) {
        // The same requestWithdraw call that WalletWithdrawPresenter makes, told apart only by the
        // "DEPOSIT" string.
        this.api.requestWithdraw(CavalierApplication.getToken(), new WithdrawRequest(amount, PasswordCipher.encrypt(password), "DEPOSIT"))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(this, true) {
                    @Override
                    public void onNext(Object response) {
                        // Success carries no data; only the event is reported.
                        if (getView() != null) {
                            getView().onWithdrawSuccess();
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        if (getView() != null) {
                            // Codes are compared as strings. 0000002 only toasts; 30400 calls
                            // onForgetPwd and then toasts; any other code goes to onWithdrawError,
                            // which receives the message instead of a toast.
                            if ("0000002".equals(String.valueOf(responseThrowable.code))) {
                                getView().showToast(responseThrowable.message);
                            } else if ("30400".equals(String.valueOf(responseThrowable.code))) {
                                getView().onForgetPwd();
                                getView().showToast(responseThrowable.message);
                            } else {
                                getView().onWithdrawError(responseThrowable.message);
                            }
                        }
                        return false;
                    }
                });
    }
}
