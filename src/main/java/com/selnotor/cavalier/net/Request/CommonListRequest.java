/*
 * Paging request body. The constructor sets both pageNo and pageSize and does not check their
 * range.
 */
package com.selnotor.cavalier.net.Request;

public class CommonListRequest {

    public int pageNo;

    public int pageSize;

    public CommonListRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
