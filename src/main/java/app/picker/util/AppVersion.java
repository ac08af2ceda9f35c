/*
 * Reads this app's version code from PackageManager using the context passed to the constructor.
 */
package app.picker.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 负责提供与App相关的东东
 */
public class AppVersion {
    private static String TAG = "HTImagePicker_Context";
    private static Object LOCK = new Integer(1);

    private AppVersion() {
    }

    public AppVersion(Context context) {
        this.context = context;
    }

    Context context;

    public int getVersionCode() {
        PackageInfo info = getPackageInfo2();
        // A failed lookup yields 0 instead of an exception.
        return info != null ? info.versionCode : 0;
    }

    private PackageInfo getPackageInfo2() {
        PackageInfo pi = null;
        String packageName = context.getPackageName();
        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 requests the basic PackageInfo, which already holds versionCode; any failure
            // is logged and null returned.
            pi = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return pi;
    }
}
