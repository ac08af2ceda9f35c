/*
 * Collects per-request timings for the long link and reports slow ones to Countly. A request ID's
 * record is filled in steps: init stamps the UI start and account, startReq stamps the link start
 * and a snapshot of the reconnect counter, endReq turns these into link duration and retry count,
 * and endUi computes the UI duration and reports only when it reaches the threshold. Each static
 * method fetches the record for the ID from CountlyOwner, so calls for one ID must follow this
 * order.
 */
package com.selnotor.longlink;

import com.google.gson.annotations.SerializedName;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;

import app.session.SessionManager;

import ly.count.android.sdk.Countly;

public class TbbTask {
    /**
     * Turns nanoTime differences into milliseconds; for example 450,000,000 ns becomes 450.
     */
    private static final int DIVIDER = 1000 * 1000;


    /**
     * Milliseconds; a UI duration of 399 is not reported, while 400 is.
     */
    private static final int THRESHOLD = 400;

    /**
     * 统计耗时中间变量
     */
    @SerializedName("ui_duration")
    public long uiDuration;

    @SerializedName("link_duration")
    public long linkDuration;

    /**
     * 统计重连次数
     */
    @SerializedName("retry_count")
    public int retryCount;

    /**
     * 统计请求ID
     */
    @SerializedName("request_id")
    public String reqestId;

    /**
     * 统计用户手机号
     */
    @SerializedName("user_phone")
    public String userPhone;

    public long startReqTime;
    public long startUiTime;
    public long costTime;

    /**
     * Holds the reconnect counter at startReq and is overwritten by endReq with the difference; a
     * counter of 3 then 5 gives 2.
     */
    public int rec = 0;


    public long getTime () {
        // nanoTime is only meaningful as a difference, so only the durations computed below are
        // used.
        return System.nanoTime();
    }


    public static void init (String reqestId) {
        TbbTask tbbTask = CountlyOwner.getTbbTask(reqestId);
        tbbTask.reqestId = reqestId;
        tbbTask.userPhone = SessionManager.getInstance().getLastLogin().getAccount();
        tbbTask.startUiTime = tbbTask.getTime();

    }

    public static void startReq (String reqestId) {
        TbbTask tbbTask = CountlyOwner.getTbbTask(reqestId);
        tbbTask.startReqTime = tbbTask.getTime();
        tbbTask.rec = TbbClient.sReconnecTimes.get();
    }

    public static void endReq (String reqestId) {
        TbbTask tbbTask = CountlyOwner.getTbbTask(reqestId);
        tbbTask.linkDuration = (tbbTask.getTime() - tbbTask.startReqTime) / DIVIDER;
        tbbTask.rec = TbbClient.sReconnecTimes.get() - tbbTask.rec;
        tbbTask.retryCount = tbbTask.rec;
    }

    public static void endUi (String reqestId) {
        TbbTask tbbTask = CountlyOwner.getTbbTask(reqestId);
        tbbTask.costTime = (tbbTask.getTime() - tbbTask.startUiTime) / DIVIDER;
        tbbTask.uiDuration = tbbTask.costTime;
        // only slow responses are reported
        if (tbbTask.costTime >= THRESHOLD) {
            // Reporting failures are printed and swallowed, so they never reach the caller.
            try {
                Countly.sharedInstance().recordLongLinkTiming(
                        CavalierApplication.getInstance().getTopActivity(),
                        tbbTask.uiDuration,
                        tbbTask.linkDuration,
                        tbbTask.retryCount,
                        tbbTask.reqestId,
                        SessionManager.getInstance().getLastLogin().getAccount()
                );
                XGLog.d("LongLinkTiemeEvent", "uiDuration" + tbbTask.uiDuration
                        + "linkDuration" + tbbTask.linkDuration + "retryCount" + tbbTask.retryCount
                        + "reqestId" + tbbTask.reqestId + "account" + SessionManager.getInstance()
                        .getLastLogin()
                        .getAccount());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
