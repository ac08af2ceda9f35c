/*
 * Password change body. Both new-password fields are sent as given, with no match check here.
 */
package com.selnotor.cavalier.net.Request;

public class ModifyPasswordRequest {

    //旧密码
    public String oldPassword;
    //新密码
    public String newPassword;
    //重复新密码
    public String repeatNewPassword;
    //手机号
    public String phone;

}
