/*
 * Request body selecting one notification by its id string.
 */
package com.selnotor.cavalier.net.Request;

/**
 * 通知详情请求
 */

public class NotifyDetailRequest {
    public String id;
}
