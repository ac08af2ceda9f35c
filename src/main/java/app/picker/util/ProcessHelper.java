/*
 * Finds the current process name by matching this pid against the running processes reported by
 * ActivityManager, using the Application from AppContextHolder.
 */
package app.picker.util;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessHelper {
    /**
     * 获取进程名称
     */
    public static String getProcessName() {
        Context context = AppContextHolder.getAppContext();
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // An empty string means no process entry matched this pid.
        return "";
    }
}
