/*
 * Helpers that read the app's display name and launch the system installer for a downloaded APK.
 * installApk picks the URI form by API level and gets the FileProvider authority from
 * AuthorityUtil. It returns true only once the install activity has been started.
 */
package com.xg.updatelib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    public static String getAppName(Context context) {
        PackageManager packageManager = null;
        PackageInfo packageInfo = null;
        // Returned unchanged if the package lookup fails.
        String appName = "?";
        packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Resolves the label through its resource id, so the name follows the current locale.
            appName = context.getString(packageInfo.applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appName;
    }

    public static boolean installApk(Context context, File file) {
        try {
            // Empty, missing or non-regular files yield false without starting anything.
            if (file.length() > 0 && file.exists() && file.isFile()) {
                // From API 24, a file URI can't be handed to another app, so a FileProvider
                // content URI with a read grant is used instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    Uri fileUri = FileProvider.getUriForFile(context, AuthorityUtil.getAuthority(context), file);
                    Intent intent = new Intent();
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setAction(Intent.ACTION_VIEW);
                    // NEW_TASK lets a non-activity context start the installer.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                    return true;
                } else {
                    Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                    System.out.println("uri= " + uri.getPath());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(intent);
                    return true;
                }

            } else
                return false;
        } catch (Exception e) {
            // Any failure returns false, such as FileProvider rejecting a path outside its
            // configured roots.
            return false;
        }

    }


}
