/*
 * A plain data holder for the notification's extra JSON, with a getter and setter per field and no
 * logic; params stays the raw JSON string and is not parsed here.
 */
package com.selnotor.cavalier.net.Response;

/**
 * The extra JSON of an Aliyun push notification: the notice type ("appPush", "appSysNotice",
 * "publicNotcie", "subsidyNotice") and its params, itself a JSON string (see AuthParamsBean).
 */
public class AliPushResponse {

    private String noticeType;
    private String params;

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
