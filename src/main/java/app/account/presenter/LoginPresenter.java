/*
 * Runs the login screen. It checks the phone number and password locally, then posts the encrypted
 * password with the device serial to the account/login URL. On success it chains a
 * queryCavalierInfo request through flatMap, using the token from the first response. The token,
 * the phone number and the unencrypted password, all kept in fields, are handed to the view
 * together with the profile response. The two open methods ask the view for the register screen in
 * one of two modes.
 */
package app.account.presenter;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.Request.CommonRequest;
import com.selnotor.cavalier.net.Request.LoginRequest;
import com.selnotor.cavalier.net.Response.LoginResponse;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.util.PasswordCipher;

import app.base.BasePresenter;

import app.net.ApiSubscriber;
import app.net.RxTransformers;

import contract.LoginView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {


    private LoginRegisterService loginService;

    private RetrofitApi retrofitApi;

    /**
     * These hold the arguments of the last login that passed validation, so onNext can pass them
     * to the view; the password is the unencrypted argument.
     */
    private String phone;
    private String password;

    @Override
    public void attachView(LoginView mvpView) {
        super.attachView(mvpView);
    }

    public LoginPresenter(RetrofitApi retrofitApi, LoginRegisterService loginRegisterService) {
        this.loginService = loginRegisterService;
        this.retrofitApi = retrofitApi;
    }

    public void openForgetPassword() {
        if (getView() != null) {
            // Passes 2 for the forgot-password path, and openRegister passes 1; what each value
            // selects is up to the view.
            getView().openRegisterScreen((byte) 2);
        }
    }

    public void openRegister() {
        if (getView() != null) {
            getView().openRegisterScreen((byte) 1);
        }
    }

    /**
     * Written inside the flatMap step, which runs before onNext reads it for the same login.
     */
    private String token;

    public void login(String phone, final String password) {

        // Only the first failed check is reported, and no request is sent.
        if (!UiUtil.isPhoneNum(phone)) {
            getView().showToast(R.string.accunt_error);
        } else if (!UiUtil.isPasswordValid(password)) {
            getView().showToast(R.string.password_error, R.string.password_non_conformity_rule);
        } else {
            this.phone = phone;
            this.password = password;
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.password = PasswordCipher.encrypt(password);
            loginRequest.phone = phone;
            // The full URL is built from the configured base URL plus the login path, and the
            // device serial goes in as a separate argument.
            loginService.login(AppConfig.getBaseUrl() + "account/login", CavalierApplication.deviceSerial, loginRequest)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<LoginResponse, ObservableSource<PersonalResponse>>() {
                        @Override
                        public ObservableSource<PersonalResponse> apply(LoginResponse loginResponse) throws Exception {
                            Observable<PersonalResponse> observable;
                            // With a null token the profile query still runs, using an empty
                            // string as the token, and the token field keeps whatever value it
                            // held before.
                            if (null != (loginResponse.token)) {
                                token = loginResponse.token;
                                observable = retrofitApi.queryCavalierInfo(loginResponse.token, new CommonRequest());
                            } else {
                                observable = retrofitApi.queryCavalierInfo("", new CommonRequest());
                            }
                            return observable;
                        }
                    })
                    .compose(RxTransformers.<PersonalResponse>applySchedulers())
                    .subscribe(new ApiSubscriber<PersonalResponse>(this, true) {
                        @Override
                        public void onNext(PersonalResponse personalResponse) {
                            // A detached view or a null response ends the flow without any toast.
                            if (getView() == null || personalResponse == null) {
                            } else {
                                getView().showToast(R.string.login_success);
                                // Phone and password are read from the fields set at the start of
                                // login, not from the method parameters.
                                getView().onLoginSuccess(token, LoginPresenter.this.phone, LoginPresenter.this.password, personalResponse);
                            }
                        }

                        @Override
                        public boolean handleError(ExceptionHandle.ResponseThrowable error) {
                            if (getView() != null) {
                                getView().showToast(error.message);
                            }
                            return false;
                        }

                    });
        }
    }
}
