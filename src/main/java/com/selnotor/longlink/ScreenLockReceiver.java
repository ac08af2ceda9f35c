/*
 * Reacts to screen broadcasts. On screen-on it reconnects the long link, sets the ScreenManager
 * flag and closes LiveActivity if it is on top. On screen-off it clears the flag and starts
 * LiveActivity.
 */
package com.selnotor.longlink;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selnotor.cavalier.commonui.utils.XGLog;

public class ScreenLockReceiver extends BroadcastReceiver {

    private static final String GUARD_SERVICE_SUFFIX = ":guardService";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Used only in the screen-off log line.
        String currentProName = getCurrentProcessName(context);

        if (Intent.ACTION_SCREEN_ON.equals(action)) {

            LongLinkManager.getInstance().connect();
            XGLog.logger_d(Intent.ACTION_SCREEN_ON);

            // The flag is set before stopActivity, so a LiveActivity still being created sees it
            // and finishes itself.
            ScreenManager.getInstance().setScreenOn(true);
            ScreenManager.getInstance().stopActivity();

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {

            XGLog.logger_d(Intent.ACTION_SCREEN_OFF + "\n" + currentProName + "\n" + context.getPackageName() + GUARD_SERVICE_SUFFIX);

            ScreenManager.getInstance().setScreenOn(false);
            LiveActivity.start(context);

        }

    }

    /**
     * Scans the running app processes for this process id and returns that process's name, or null
     * when none matches.
     */
    public String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager
                .getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;

            }
        }

        return processName;
    }

}
