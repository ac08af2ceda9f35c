/*
 * Finds the current process's name by matching its pid against the running app processes, and
 * returns an empty string when none matches.
 */
package com.xg.updatelib.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtil {
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String mProcess = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                mProcess = process.processName;
                // Stops at the first match.
                return mProcess;
            }
        }
        return mProcess;
    }
}
