/*
 * One page of NotifyListDetail entries with pageNo and pageSize.
 */
package com.selnotor.cavalier.net.Response;

import java.util.List;

public class NotifyListResponse {

    public int pageNo;

    public int pageSize;

    public List<NotifyListDetail> list;
}
