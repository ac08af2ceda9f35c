/*
 * Loads the state a WalletView needs for its pay-password buttons and changes the pay password.
 * loadWallet chains two requests: the rider profile sets riderVerified, then the wallet info sets
 * walletCreated, and the view receives both flags together. modifyPayPwd sends the encrypted old
 * and new pay passwords and, for one error code, also opens the forget-PIN screen.
 */
package app.account2;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.CommonRequest;
import com.selnotor.cavalier.net.Request.ModifyPayPwdRequest;
import com.selnotor.cavalier.net.Request.WalletInfoRequest;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.Response.WalletInfo;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.util.PasswordCipher;
import app.view.WalletView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class WalletPresenter extends BasePresenter<WalletView> {
    private RetrofitApi api;

    /**
     * Set inside the flatMap step of loadWallet and read when the wallet info arrives. It keeps
     * its last value, false at first, when the profile response was null or no view was attached.
     */
    private boolean riderVerified;
    private boolean walletCreated;

    public WalletPresenter(RetrofitApi api) {
        this.api = api;
    }

    /**
     * The wallet request starts only after the profile request emits. An error from either request
     * ends the chain in the same onError.
     */
    public void loadWallet() {
        api.queryCavalierInfo(CavalierApplication.getToken(), new CommonRequest())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<PersonalResponse, Observable<WalletInfo>>() {
                    @Override
                    public Observable<WalletInfo> apply(PersonalResponse response) throws Exception {
                        if (getView() != null && response != null) {
                            // A switch on a null String throws NullPointerException, so a missing
                            // riderStatus is mapped to "" and falls to default. Only the exact
                            // "SUCCESS" counts as verified; "success" does not.
                            switch (response.riderStatus != null ? response.riderStatus : "") {
                                case "SUCCESS":
                                    riderVerified = true;
                                    break;
                                default:
                                    riderVerified = false;
                                    break;
                            }
                        }
                        // The wallet request is made even when the profile response was null or no
                        // view was attached.
                        return api.loadWalletInfo(CavalierApplication.getToken(), new WalletInfoRequest());
                    }
                })
                .compose(RxTransformers.<WalletInfo>applySchedulers())
                .subscribe(new ApiSubscriber<WalletInfo>(this, true) {
                    @Override
                    public void onNext(WalletInfo info) {
                        // walletCreated is recorded only when a view is attached and info is
                        // non-null. The view then gets both flags in one call.
                        if (getView() != null && info != null) {
                            walletCreated = info.isCreated();
                            getView().updatePayPwdButtons(riderVerified, walletCreated);
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                        if (getView() != null) {
                            getView().showToast(throwable.message);
                            // The error is shown as a toast and also passed to the view's error
                            // display.
                            getView().showError(throwable);
                        }
                        return false;
                    }
                });

    }
    /**
     * Inputs are encrypted as given, with no local validation. On success only a toast is shown
     * and the screen stays open.
     */
    public void modifyPayPwd(String oldPwd, String newPwd) {
        final ModifyPayPwdRequest request = new ModifyPayPwdRequest();
        request.newPwd = PasswordCipher.encrypt(newPwd);
        request.oldPwd = PasswordCipher.encrypt(oldPwd);

        api.modifyPayPwd(CavalierApplication.getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(this, true) {

                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().showToast(R.string.modify_pay_pwd_succ);
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                        if (getView() != null) {
                            // The code is compared as a string, so an int or string code field
                            // gives the same match; this code also opens the forget-PIN screen
                            // before the general message.
                            if ("30400".equals(String.valueOf(throwable.code))) {
                                getView().navigateToForgetPayPwd();
                            }
                            getView().showToast(throwable.message);
                        }
                        return false;
                    }
                });
    }
}
