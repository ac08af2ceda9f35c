/*
 * Request body with a single needRewardInfo flag, false by default.
 */
package com.selnotor.cavalier.net.Request;

public class RequestTaskReward {
    public boolean needRewardInfo;//true 拉取  false 不拉取
}
