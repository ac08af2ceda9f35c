/*
 * Request body with one queryAccount flag, false unless set.
 */
package com.selnotor.cavalier.net.Request;

public class CertificationResultRequest {
    //查询账户开通信息
    public boolean queryAccount;
}
