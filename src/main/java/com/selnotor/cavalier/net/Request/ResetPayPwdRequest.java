/*
 * Pay-password reset body. Its credential field matches the one ForgetPayPwdResponse carries.
 */
package com.selnotor.cavalier.net.Request;

public class ResetPayPwdRequest {

    //新密码（payPwd）
    public String newPwd;
    //凭证
    public String credential;
}
