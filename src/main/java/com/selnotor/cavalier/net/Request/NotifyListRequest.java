/*
 * Paged notification request. pageNo and pageSize stay zero until set.
 */
package com.selnotor.cavalier.net.Request;

public class NotifyListRequest {

    public int pageNo;

    public int pageSize;

    //客户端类型
    public String clientType;

}
