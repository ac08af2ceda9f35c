/*
 * Reward summary. The counts arrive as strings, rewards is a long, and list holds TaskAward
 * entries.
 */
package com.selnotor.cavalier.net.Response;

import java.util.List;

public class ResponseTaskReward {
   public String pickTaskCount;//抢单量

   public boolean isTurnOn;//主开关

   public long rewards;//今日获得打卡奖励

   public String income;//今日收益

   public List<TaskAward> list;

   public String finishTaskCount;//完成订单量
}
