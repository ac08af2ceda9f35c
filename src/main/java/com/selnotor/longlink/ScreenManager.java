/*
 * Eagerly created singleton. It holds the screen-on flag that ScreenLockReceiver writes and
 * LiveActivity reads, plus a weak reference to the latest LiveActivity.
 */
package com.selnotor.longlink;

import android.app.Activity;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;

import java.lang.ref.WeakReference;

public class ScreenManager {
    private static final ScreenManager sScreenManager = new ScreenManager();

    private WeakReference<LiveActivity> mActivityWeakReference;

    /**
     * Starts false, so a LiveActivity created before any screen broadcast stays open.
     */
    private boolean on = false;

    public void setActivity(LiveActivity liveActivity) {
        mActivityWeakReference = new WeakReference<>(liveActivity);
    }

    public void setScreenOn(boolean on) {
        this.on = on;
    }

    public boolean getScreenOn() {
        return on;
    }

    public static ScreenManager getInstance() {
        return sScreenManager;
    }

    /**
     * Finishes the application's current top activity only when it is a LiveActivity; otherwise
     * nothing happens.
     */
    public void stopActivity() {

        Activity activity = CavalierApplication.getInstance().getTopActivity();
        if (activity instanceof LiveActivity) {
            XGLog.logger_d("SCREEN stop activity");
            activity.finish();

        }
    }
}
