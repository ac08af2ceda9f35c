/*
 * Paged task-list request filtered by taskStatus and taskType, with all four values set by the
 * constructor.
 */
package com.selnotor.cavalier.net.Request;

public class LoadMissionListRequest {



    /**
     * 司机任务订单
     */
    public static final String TYPE_DRIVER = "M_BIG_ORDER";

    /**
     * 杂役任务订单
     */
    public static final String TYPE_RIDER = "M_SMALL_ORDER";

    public int pageNo;

    public int pageSize;

    public int taskStatus;

    /**
     * TYPE_DRIVER and TYPE_RIDER are the values defined for this field. The constructor stores any
     * string without checking it.
     */
    public String taskType;

    public LoadMissionListRequest(int pageNo, int pageSize, int taskStatus, String taskType) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.taskStatus = taskStatus;
        this.taskType = taskType;
    }
}
