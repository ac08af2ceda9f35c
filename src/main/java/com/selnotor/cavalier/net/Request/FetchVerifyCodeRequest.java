/*
 * Request body with a phone string and a type string, both assigned directly.
 */
package com.selnotor.cavalier.net.Request;

public class FetchVerifyCodeRequest {
    //验证码发送场景
    public String type;

    public String phone;
}
