/*
 * One award entry: tasksCount is a string, awards a long.
 */
package com.selnotor.cavalier.net.Response;

public class TaskAward {

    public long awards;//奖励数

    public boolean status;

    public String title;//标题

    public String tasksCount;//多少级
}
