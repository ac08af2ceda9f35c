/*
 * Drives the screens for requesting a verification code, registering and resetting a password on a
 * RegisterView. Each public action checks its inputs locally, shows a toast at the first failed
 * check and stops, and otherwise sends one request through LoginRegisterService on the schedulers
 * from RxTransformers. A successful code request disables the given button and starts a 60-second
 * countdown that relabels the button every second and re-enables it at the end. The button
 * reference and the counting flag are shared by sendVerifyCode, setButtonEnabled and the timer, so
 * a button must first be stored by sendVerifyCode before the other two can change it.
 */
package app.account.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.Request.FetchVerifyCodeRequest;
import com.selnotor.cavalier.net.Request.FindPasswordRequest;
import com.selnotor.cavalier.net.Request.RegisterRequest;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.util.PasswordCipher;

import app.base.BasePresenter;

import app.net.ApiSubscriber;
import app.net.RxTransformers;

import contract.RegisterView;

public class AccountCodePresenter extends BasePresenter<RegisterView> {
    private LoginRegisterService loginService;
    private TextView codeButton;
    private ResendCodeTimer countDownTimer;

    public AccountCodePresenter(LoginRegisterService loginRegisterService) {
        this.loginService = loginRegisterService;
        // One timer is built per presenter and reused for every request: 60,000 ms in total with a
        // tick every 1,000 ms.
        countDownTimer = new ResendCodeTimer(60 * 1000, 1000);
    }

    public void sendVerifyCode(TextView codeButton, String phone, String codeType) {
        // An invalid number only shows a toast and does not store the new button, so any button
        // stored earlier stays in use.
        if (!UiUtil.isPhoneNum(phone)) {
            getView().showToast(R.string.phone_num_error);
        } else {
            // The button is stored before the request is sent so that the timer callbacks and
            // setButtonEnabled can reach it; each later call replaces it.
            this.codeButton = codeButton;
            FetchVerifyCodeRequest fetchVerifyCodeRequest = new FetchVerifyCodeRequest();
            fetchVerifyCodeRequest.phone = phone;
            fetchVerifyCodeRequest.type = codeType;
            loginService.fetchVerifyCode(fetchVerifyCodeRequest)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new ApiSubscriber<Object>(this, true) {

                        @Override
                        public void onNext(Object response) {
                            if (getView() != null) {
                                getView().showToast(R.string.id_code_send);
                                AccountCodePresenter.this.codeButton.setEnabled(false);
                                // Cancelling before starting restarts the countdown from the full
                                // 60 s and drops pending ticks from an earlier run, so two runs
                                // never relabel the same button at once.
                                countDownTimer.cancel();
                                countDownTimer.start();
                                // Set once the timer is running; from here on setButtonEnabled
                                // keeps the button disabled until onFinish clears the flag.
                                counting = true;
                            }
                        }

                        @Override
                        public boolean handleError(ExceptionHandle.ResponseThrowable error) {
                            if (getView() != null) {
                                AccountCodePresenter.this.getView().showToast(error.message);
                            }
                            return false;
                        }

                        @Override
                        public int getLoadingMessageRes() {
                            return R.string.get_verify_code_ing;
                        }
                    });
        }
    }

    // True while the resend countdown is running; keeps the code button disabled.
    private boolean counting = false;

    /**
     * The checks run in a fixed order (phone, then verification code, then password rule), and
     * only the first one that fails is reported.
     */
    public void register(String phone, String password, String verifyCode) {
        if (!UiUtil.isPhoneNum(phone)) {
            getView().showToast(R.string.phone_num_invalid);
        } else if (TextUtils.isEmpty(verifyCode)) {
            getView().showToast(R.string.verifyCode_empty);
        } else if (!UiUtil.isPasswordValid(password)) {
            getView().showToast(R.string.password_error, R.string.password_non_conformity_rule);
        } else {
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.phone = phone;
            // Only the PasswordCipher output is sent; the plain password is not kept by this
            // presenter.
            registerRequest.password = PasswordCipher.encrypt(password);
            registerRequest.verifyCode = verifyCode;
            loginService.register(registerRequest)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new ApiSubscriber<Object>(this, true) {

                        @Override
                        public void onNext(Object response) {
                            if (getView() != null) {
                                getView().showToast(R.string.regist_success);
                                // The view is closed only after the success toast, and only while
                                // a view is still attached.
                                getView().close();
                            }
                        }

                        @Override
                        public boolean handleError(ExceptionHandle.ResponseThrowable error) {
                            if (getView() != null) {
                                // The code is compared as text through String.valueOf, whatever
                                // its numeric type; only this one value maps to the local
                                // account_regist string, and every other error shows the server
                                // message.
                                if ("101009".equals(String.valueOf(error.code))) {
                                    getView().showToast(R.string.account_regist);
                                } else {
                                    getView().showToast(error.message);
                                }

                            }
                            return false;
                        }

                        @Override
                        public int getLoadingMessageRes() {
                            return R.string.registing;
                        }
                    });
        }
    }


    /**
     * Same checks as register, plus a final check that the confirmation matches; for example, a
     * password that breaks the rule and also differs from the confirmation reports the rule error,
     * not the mismatch.
     */
    public void resetPassword(String phone, String password, String verifyCode, String ensurePassword) {
        if (!UiUtil.isPhoneNum(phone)) {
            getView().showToast(R.string.phone_num_invalid);
        } else if (TextUtils.isEmpty(verifyCode)) {
            getView().showToast(R.string.verifyCode_empty);
        } else if (!UiUtil.isPasswordValid(password)) {
            getView().showToast(R.string.password_error, R.string.password_non_conformity_rule);
        } else if (!UiUtil.isComparePwdSuccess(password, ensurePassword)) {
            getView().showToast(R.string.password_differ);
        } else {
            FindPasswordRequest findPasswordRequest = new FindPasswordRequest();
            // The new password is encrypted the same way as at registration before it goes into
            // the request.
            findPasswordRequest.password = PasswordCipher.encrypt(password);
            findPasswordRequest.phone = phone;
            findPasswordRequest.verifyCode = verifyCode;
            loginService.findPassword(findPasswordRequest).compose(RxTransformers.applySchedulers())
                    .subscribe(new ApiSubscriber<Object>(this, true) {

                        @Override
                        public void onNext(Object model) {
                            if (getView() != null) {
                                getView().showToast(R.string.find_user_pwd_succ);
                                getView().close();
                            }
                        }

                        @Override
                        public boolean handleError(ExceptionHandle.ResponseThrowable error) {
                            if (getView() != null) {
                                getView().showToast(error.message);
                            }
                            return false;
                        }

                        @Override
                        public int getLoadingMessageRes() {
                            return R.string.find_user_pwd_ing;
                        }
                    });
        }
    }

    public void finishView() {
        getView().close();
    }

    /**
     * While the countdown runs, a request to enable is turned into false: counting true with
     * enabled true still disables the button. Before sendVerifyCode has stored a button, nothing
     * happens.
     */
    public void setButtonEnabled(boolean enabled) {
        if (codeButton != null) {
            if (counting) {
                codeButton.setEnabled(false);
            } else {
                codeButton.setEnabled(enabled);
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling stops any further onTick or onFinish from touching the button after the view
        // is gone; the null check lets detachView run more than once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * An inner class, so it reads and writes the presenter's codeButton and counting directly.
     */
    private class ResendCodeTimer extends CountDownTimer {

        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(codeButton != null){
                // Whole seconds come from integer division: 12,999 ms left shows 12.
                codeButton.setText(String.format(codeButton.getContext().getString(R.string.re_get_identify_code), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Clearing the flag first lets setButtonEnabled follow its argument again; the button
            // is then enabled and given the retry label.
            counting = false;
            codeButton.setEnabled(true);
            codeButton.setText(codeButton.getContext().getString(R.string.get_identify_code_retry));
        }
    }


}
