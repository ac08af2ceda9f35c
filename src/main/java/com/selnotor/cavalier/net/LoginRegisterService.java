/*
 * Declares the Retrofit calls for SMS codes, login, registration and password changes; each
 * returns an Observable that sends its POST when subscribed.
 */
package com.selnotor.cavalier.net;

import com.selnotor.cavalier.net.Request.FetchVerifyCodeRequest;
import com.selnotor.cavalier.net.Request.FindPasswordRequest;
import com.selnotor.cavalier.net.Request.ForgetPayPwdRequest;
import com.selnotor.cavalier.net.Request.LoginRequest;
import com.selnotor.cavalier.net.Request.ModifyPasswordRequest;
import com.selnotor.cavalier.net.Request.RegisterRequest;
import com.selnotor.cavalier.net.Response.ForgetPayPwdResponse;
import com.selnotor.cavalier.net.Response.LoginResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Paths resolve against the Retrofit base URL, except for login, whose empty path takes the full
 * address from its url argument along with a client_sn header. modifyPassword sends its token
 * under the header name Authentication.
 */
public interface LoginRegisterService {

    /**
     * The fixed header change:change goes on every call here except login.
     */
    @Headers({"change:change"})
    @POST("m/account/smsAuthCode/send")
    Observable<Object> fetchVerifyCode(@Body FetchVerifyCodeRequest fetchVerifyCodeRequest);

    //登录接口
    @POST("")
    Observable<LoginResponse> login(@Url String url, @Header("client_sn") String clientSN, @Body LoginRequest loginRequest);

    //注册接口
    @Headers({"change:change"})
    @POST("account/register")
    Observable<Object> register(@Body RegisterRequest registerRequest);

    //修改登录密码
    @Headers({"change:change"})
    @POST("account/modifyPassword")
    Observable<Object> modifyPassword(@Header("Authentication") String token, @Body ModifyPasswordRequest modifyPasswordRequest);

    //登录密码找回
    @Headers({"change:change"})
    @POST("account/findPassword")
    Observable<Object> findPassword(@Body FindPasswordRequest findPasswordRequest);

    //忘记支付密码的鉴权接口
    @Headers({"change:change"})
    @POST("account/credential")
    Observable<ForgetPayPwdResponse> getCredential(@Body ForgetPayPwdRequest forgetPayPwdRequest);

}
