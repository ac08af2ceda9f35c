/*
 * Pay-password body. The constructor takes the new password first, then the old one.
 */
package com.selnotor.cavalier.net.Request;

/**
 * 支付密码设置接口
 */

public class PayPswRestRequest {
    public String newPwd;
    public String oldPwd;

    public PayPswRestRequest(String newPwd, String oldPwd) {
        this.newPwd = newPwd;
        this.oldPwd = oldPwd;
    }
}
