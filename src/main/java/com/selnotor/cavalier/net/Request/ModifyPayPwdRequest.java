/*
 * Request body pairing old and new pay passwords as plain strings.
 */
package com.selnotor.cavalier.net.Request;

public class ModifyPayPwdRequest {

    //旧密码
    public String oldPwd;
    //新密码
    public String newPwd;
}
