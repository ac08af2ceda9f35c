/*
 * Login body. AuthRefreshInterceptor fills it with the phone and the encrypted password.
 */
package com.selnotor.cavalier.net.Request;

public class LoginRequest {

    //登录密码
    public String password;

    //手机号
    public String phone;
}
