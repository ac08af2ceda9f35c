/*
 * Registration body with phone, password and verify code as plain strings.
 */
package com.selnotor.cavalier.net.Request;

public class RegisterRequest {

    //登录密码
    public String password;
    //手机号
    public String phone;
    //验证码
    public String verifyCode;
}
