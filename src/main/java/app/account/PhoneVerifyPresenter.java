/*
 * Sends an SMS verification code, runs a 60-second countdown on the send button, and submits a new
 * phone number with its code. The timer, the countingDown flag and the stored TextView are shared
 * between sendVerifyCode, setVerifyButtonEnabled and the timer callbacks. setVerifyButtonEnabled
 * has no effect until sendVerifyCode has recorded a button, and onDestroy stops the timer.
 */
package app.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.Request.FetchVerifyCodeRequest;
import com.selnotor.cavalier.net.Request.ModifyContractWayRequest;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.view.RenewalPhoneNumberView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneVerifyPresenter extends BasePresenter<RenewalPhoneNumberView> {

    /**
     * Created once in the constructor and reused for every send; cancelled and cleared in
     * onDestroy.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * True from a successful send until the timer finishes; while it is true the button stays
     * disabled whatever setVerifyButtonEnabled is asked.
     */
    private boolean countingDown;
    private PublicCommonService commonService;
    private RetrofitApi retrofitApi;
    /**
     * The send button, recorded by sendVerifyCode once the phone number passes validation.
     */
    private TextView verifyCodeView;


    public PhoneVerifyPresenter(PublicCommonService commonService, RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
        this.commonService = commonService;

        // 60 * 1000 ms in total with a tick every 1000 ms gives a one-minute countdown updated
        // once per second.
        countDownTimer = new VerifyCodeTimer(60 * 1000, 1000);
    }

    public void setVerifyButtonEnabled(boolean enabled) {
        if (verifyCodeView != null) {
            if (countingDown) {
                verifyCodeView.setEnabled(false);
            } else {
                verifyCodeView.setEnabled(enabled);
            }
        }
    }


    public void sendVerifyCode(final TextView view, String phoneNum, String verifyType) {

        // An invalid number is rejected locally with a toast and no request is sent; in that case
        // the button reference is not updated.
        if (!UiUtil.isPhoneNum(phoneNum)) {
            getView().showToast(R.string.phone_num_error);
            return;
        }

        verifyCodeView = view;

        FetchVerifyCodeRequest fetchVerifyCodeRequest = new FetchVerifyCodeRequest();
        fetchVerifyCodeRequest.phone = phoneNum;
        fetchVerifyCodeRequest.type = verifyType;
        // The SMS endpoint is a full URL from AppConfig.getBaseUrl(); threads are set here, io for
        // the request and the main thread for callbacks, so onNext can change the button.
        commonService.fetchVerifyCode(AppConfig.getBaseUrl() + "common/sms/send", CavalierApplication.getToken(), fetchVerifyCodeRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(PhoneVerifyPresenter.this, true) {
                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        if (getView() != null) {
                            getView().showToast(error.message);
                        }
                        return false;
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().showToast(R.string.id_code_send);
                            verifyCodeView.setEnabled(false);
                            // Cancelling before starting restarts a full 60-second count if a
                            // previous countdown was still running.
                            countDownTimer.cancel();
                            countDownTimer.start();
                            // Set after starting, so setVerifyButtonEnabled keeps the button
                            // disabled until onFinish clears the flag.
                            countingDown = true;
                        }
                    }

                    @Override
                    public int getLoadingResId() {
                        return R.string.get_verify_code_ing;
                    }
                });
    }

    /**
     * Validates the new number, then checks that a code was typed (null or empty fails), before
     * submitting; each failed check shows its own toast and returns.
     */
    public void changePhone(String phoneNum, String verifyCode) {
//        phone checkout
        if (!UiUtil.isPhoneNum(phoneNum)) {
            getView().showToast(R.string.phone_num_invalid);
            return;
        }
//        verify code checkout
        if (TextUtils.isEmpty(verifyCode)) {
            getView().showToast(R.string.verifyCode_empty);
            return;
        }

        ModifyContractWayRequest request = new ModifyContractWayRequest();
        request.phone = phoneNum;
        request.verifyCode = verifyCode;
        retrofitApi.modifyContractWay(CavalierApplication.getToken(), request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(PhoneVerifyPresenter.this, true) {

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        if (getView() != null) {
                            getView().showToast(error.message);
                        }
                        return false;
                    }

                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().showToast(R.string.renewal_phone_success);
                            getView().onSuccess();
                        }
                    }
                });
    }

    /**
     * Stops the countdown so no ticks arrive after teardown; the field is nulled after cancel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left using integer division; for example, 45300 ms remaining
            // formats as 45.
            if (verifyCodeView != null) {
                verifyCodeView.setText(
                        String.format(verifyCodeView.getContext()
                                        .getString(R.string.re_get_identify_code),
                                millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Clears the flag first so later setVerifyButtonEnabled calls take effect, then
            // re-enables the button with the retry text.
            countingDown = false;
            verifyCodeView.setEnabled(true);
            verifyCodeView
                    .setText(verifyCodeView.getContext().getString(R.string.get_identify_code_retry));
        }
    }
}
