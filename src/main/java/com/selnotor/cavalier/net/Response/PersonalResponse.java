/*
 * Profile data with status strings and two boolean switches, isOnDuty and isPushVoiceOn, which are
 * false when absent.
 */
package com.selnotor.cavalier.net.Response;

public class PersonalResponse {
    //账号
    public String phone;
    //用户id
    public String userId;
    //手机头像
    public String headImage;
    public String bd;
    //真实姓名
    public String realName;
    //在线状态
    public boolean isOnDuty;
    //司机状态
    public String driverStatus;
    //杂役状态
    public String riderStatus;
    //是否开启语音推送
    public boolean isPushVoiceOn;

}
