/*
 * Page of OrderInfo entries. totalSize and pageSize give the page count: 45 and 10 make 5 pages.
 */
package com.selnotor.cavalier.net.Response;

import com.selnotor.cavalier.OrderInfo;

import java.util.List;

public class LoadMissionListResponse {
    public int pageNo;//第几页

    public int totalSize;//数据条数

    public int pageSize;//1页多少条

    public List<OrderInfo> list;

}
