// Stand-in for the Aliyun mobile push SDK, which no registry serves: a notification style, kept
// as plain values (nothing is pushed here).
package com.alibaba.sdk.android.push.notification;

public class BasicCustomPushNotification {
    private int statusBarDrawable;
    private boolean serverOptionFirst = true;
    private boolean buildWhenAppInForeground = true;
    private int remindType;

    public BasicCustomPushNotification() {
    }

    /**
     * These values are only stored and have no getters, so unlike in the SDK, no notification is
     * ever styled by them.
     */
    public void setStatusBarDrawable(int drawableRes) {
        this.statusBarDrawable = drawableRes;
    }

    public void setServerOptionFirst(boolean serverOptionFirst) {
        this.serverOptionFirst = serverOptionFirst;
    }

    public void setBuildWhenAppInForeground(boolean buildWhenAppInForeground) {
        this.buildWhenAppInForeground = buildWhenAppInForeground;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }
}
