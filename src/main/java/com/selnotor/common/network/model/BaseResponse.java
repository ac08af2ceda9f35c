/*
 * A plain holder that Gson fills from a reply; isSuccess is its only logic.
 */
package com.selnotor.common.network.model;

/**
 * The envelope every REST reply arrives in: {"resultCode":"0","resultDesc":"…","resultData":{…}}.
 * resultCode is a String ("101021" is compared as a string by AuthRefreshInterceptor); only
 * {@link #SUCCESS_CODE} means success. resultData is the payload the services are typed with;
 * XGRest's converter unwraps it, so callers normally see the payload alone.
 */
public class BaseResponse {

    /** The one result code that means success (the same convention RechargeInfo/AlipayHelper use). */
    public static final String SUCCESS_CODE = "0";

    public String resultCode;

    public String resultDesc;

    public Object resultData;

    /**
     * A null or missing resultCode counts as failure, because the comparison starts from the
     * constant.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(resultCode);
    }
}
