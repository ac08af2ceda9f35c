/*
 * Holds the aliPayInfo string together with its own resultCode and resultDesc.
 */
package com.selnotor.cavalier.net.Response;

/**
 * 支付宝发起支付
 */

public class RechargeInfo {
    public String aliPayInfo;

    public String resultCode;

    public String resultDesc;
}
