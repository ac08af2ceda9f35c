/*
 * Reports whether this app owns any of up to 100 running tasks, matching each task's top or base
 * activity against a fixed package name.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppForegroundChecker {
    public static boolean isAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(100);
        // A match at either end of any listed task returns true, even when that task is not the
        // first one in the list.
        for (ActivityManager.RunningTaskInfo task : appTask) {
            if (task.topActivity.getPackageName().equals("com.selnotor.cavalier")) {
                return true;
            }
            if (task.baseActivity.getPackageName().equals("com.selnotor.cavalier")) {
                return true;
            }
        }
        return false;
    }
}
