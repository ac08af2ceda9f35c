/*
 * Request body naming one task by taskNo, set in the constructor.
 */
package com.selnotor.cavalier.net.Request;

/**
 * 获取当前订单的详情
 */

public class LoadMissionDetailRequest {

    public String taskNo;//订单no

    public LoadMissionDetailRequest(String taskNo) {
        this.taskNo = taskNo;
    }
}
