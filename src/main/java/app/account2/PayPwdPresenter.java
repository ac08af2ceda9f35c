/*
 * Drives the pay-password screens of a PayPwdView. It sends an SMS verification code with a
 * 60-second resend countdown, exchanges phone, password and code for a credential, and resets the
 * pay password with a credential. sendVerifyCode remembers the button it was given; the inner
 * timer and setCodeButtonEnabled both work on that button and on the countingDown flag.
 * resetPayPwd takes a credential string like the one verifyCodeAndGetCredential passes to
 * showPwdInputDialog. Requests are subscribed on io and observed on the main thread, and onDestroy
 * stops the timer.
 */
package app.account2;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.Request.FetchVerifyCodeRequest;
import com.selnotor.cavalier.net.Request.ForgetPayPwdRequest;
import com.selnotor.cavalier.net.Request.ResetPayPwdRequest;
import com.selnotor.cavalier.net.Response.ForgetPayPwdResponse;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.util.PasswordCipher;
import app.view.PayPwdView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改支付密码
 */
public class PayPwdPresenter extends BasePresenter<PayPwdView> {

    private PublicCommonService commonService;
    private LoginRegisterService loginService;
    private RetrofitApi api;
    /**
     * sendVerifyCode sets this after the phone check passes. Until then it is null, so
     * setCodeButtonEnabled and onTick do nothing.
     */
    private TextView codeButton;
    /**
     * Built once per presenter; calling cancel and then start on this same instance restarts the
     * countdown.
     */
    private CodeCountDownTimer codeTimer;

    /**
     * True from a successful send until the timer finishes. While it is true the button stays
     * disabled, whatever setCodeButtonEnabled is asked.
     */
    private boolean countingDown = false;

    public PayPwdPresenter(PublicCommonService commonService, LoginRegisterService loginService, RetrofitApi api) {
        this.loginService = loginService;
        this.commonService = commonService;
        this.api = api;
        // The timer runs 60 000 ms in total with a tick each 1 000 ms, so the button text updates
        // about once a second.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1 * 1000);
    }

    /**
     * 设置验证码按钮状态。
     */
    public void setCodeButtonEnabled(boolean enabled) {
        // A running countdown overrides a request to enable the button, so another code cannot be
        // requested before onFinish.
        if (codeButton != null) {
            if (countingDown) {
                codeButton.setEnabled(false);
            } else {
                codeButton.setEnabled(enabled);
            }
        }
    }

    public void sendVerifyCode(final TextView button, String phoneNum, String type) {
        if (!UiUtil.isPhoneNum(phoneNum)) {
            getView().showToast(R.string.phone_num_error);
            return;
        }
        // The button is stored before the request is sent, so even a failed send makes it the
        // target of later setCodeButtonEnabled calls.
        codeButton = button;

        final FetchVerifyCodeRequest request = new FetchVerifyCodeRequest();
        request.phone = phoneNum;
        request.type = type;
        commonService.fetchVerifyCode(AppConfig.getBaseUrl() + "common/sms/send", CavalierApplication.getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(this, true) {
                    @Override
                    public int getLoadingMessageRes() {
                        return R.string.get_verify_code_ing;
                    }

                    @Override
                    public void onNext(Object o) {
                        // On success, cancel followed by start restarts the 60-second countdown
                        // from the beginning, even if one is still running.
                        if (getView() != null) {
                            getView().showToast(R.string.id_code_send);
                            codeButton.setEnabled(false);
                            codeTimer.cancel();
                            codeTimer.start();
                            countingDown = true;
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

    public void verifyCodeAndGetCredential(String phone, String password, String verifyCode) {
        if (!UiUtil.isPhoneNum(phone)) {
            getView().showToast(R.string.phone_num_error);
            return;
        }
        // The code must be exactly six characters. For example, "12345" or "1234567" shows the
        // code error without sending a request.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            getView().showToast(R.string.idecode_error);
            return;
        }
        if (!UiUtil.isPasswordValid(password)) {
            getView().showToast(R.string.password_error, R.string.password_non_conformity_rule);
            return;
        }
        ForgetPayPwdRequest request = new ForgetPayPwdRequest();
        // Only the password is encrypted; the phone and the code are sent as typed.
        request.password = PasswordCipher.encrypt(password);
        request.phone = phone;
        request.verifyCode = verifyCode;
        loginService.getCredential(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ForgetPayPwdResponse>(this, true) {
                    @Override
                    public void onNext(ForgetPayPwdResponse response) {
                        // A response without a credential opens no dialog and shows no message.
                        if (getView() != null && response != null && response.credential != null) {
                            getView().showPwdInputDialog(response.credential);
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

    /**
     * No input checks happen here. The password is encrypted as given and the credential is passed
     * through unchanged.
     */
    public void resetPayPwd(String password, String credential) {
        final ResetPayPwdRequest request = new ResetPayPwdRequest();
        request.newPwd = PasswordCipher.encrypt(password);
        request.credential = credential;

        api.resetPayPwd(CavalierApplication.getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(this, true) {

                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().showToast(R.string.modify_pay_pwd_succ);
                            getView().close();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    /**
     * Updates the shared codeButton on each tick. When time runs out it clears countingDown, which
     * lets setCodeButtonEnabled enable the button again.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (codeButton != null) {
                // Integer division gives whole seconds, rounded down: for example, 59 600 ms shows
                // 59.
                codeButton.setText(String.format(codeButton.getContext().getString(R.string.re_get_identify_code), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // countingDown is cleared first, so a later setCodeButtonEnabled call no longer forces
            // the button off.
            countingDown = false;
            codeButton.setEnabled(true);
            codeButton.setText(codeButton.getContext().getString(R.string.get_identify_code_retry));
        }
    }
}
