/*
 * Sends a changed bank name and card number under the session token, with the password encrypted
 * by PasswordCipher, and reports the outcome to BankInfoUpdateView. No input is checked here, so
 * callers validate before calling updateBankInfo.
 */
package app.wallet;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.BankInfoRequest;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.util.PasswordCipher;
import app.view.BankInfoUpdateView;

public class BankInfoUpdatePresenter extends BasePresenter<BankInfoUpdateView> {
    private RetrofitApi api;

    public BankInfoUpdatePresenter(RetrofitApi api) {
        this.api = api;
    }

    public void updateBankInfo(String bankName, String bankCard, String password) {
        this.api.updateBankInfo(CavalierApplication.getToken(),
                new BankInfoRequest(bankName, bankCard, PasswordCipher.encrypt(password)))
                .compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber<Object>(this, true) {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().onModifySuccess();
                }
            }

            @Override
            public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    // Code 30400 additionally calls onPwdForgot; onModifyError then runs with the
                    // server message for every failure, 30400 included.
                    if ("30400".equals(String.valueOf(responseThrowable.code))) {
                        getView().onPwdForgot();
                    }
                    getView().onModifyError(responseThrowable.message);
                }
                return false;
            }
        });
    }
}
