/*
 * Request body applying one operate string to every id in the ids list.
 */
package com.selnotor.cavalier.net.Request;

import java.util.List;

public class NotifyOperateRequest {
    public List<String> ids;
    public String operate;
}
