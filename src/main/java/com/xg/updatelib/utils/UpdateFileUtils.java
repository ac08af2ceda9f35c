/*
 * Helpers for the update download: tagged logging, a cache file tied to the last version name
 * seen, directory creation, MD5 checking of the APK, network checks and saving the APK path.
 * refreshDownloadFile and saveApkPath share the "com.update.prefs" file under different keys.
 */
package com.xg.updatelib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class UpdateFileUtils {
    /**
     * Public switch; when false, log() drops every message.
     */
    public static boolean logEnabled = true;

    public static void log(String msg) {
        if (logEnabled)
            Log.i("com.update", msg);
    }

    public static void refreshDownloadFile(Context context, String versionName, File cacheDir, String fullName) {
        // A null or empty version name leaves everything untouched.
        if (!TextUtils.isEmpty(versionName)) {
            File file;
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.update.prefs", 0);
            String mWriteMd5 = sharedPreferences.getString("com.update.prefs.update", "");
            // A version name equal to the stored value changes nothing. Otherwise the old file is
            // deleted, the new name is stored and an empty file is created. For example, stored
            // "1.0" and new "1.1" with no fullName delete cacheDir/1.0 and create cacheDir/1.1.
            // With a fullName, both steps hit the same path, so that file is replaced by an empty
            // one.
            if (versionName.equals(mWriteMd5)){
                log("same md5");
            }else {
                file = resolveFile(context,cacheDir,fullName,mWriteMd5);
                if (file.exists())
                    file.delete();

                // The name is stored before the file is created, so even a failed createNewFile
                // leaves this name marked current.
                sharedPreferences.edit().putString("com.update.prefs.update",versionName).apply();
                file = resolveFile(context,cacheDir,fullName,versionName);

                if (!file.exists()){
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Path choice, first match wins: fullName in cacheDir, then versionName in cacheDir, then
     * fullName in the external cache dir, then versionName there.
     */
    private static File resolveFile(Context context, File cacheDir, String fullName, String versionName) {
        File file;
        if (fullName != null && cacheDir != null){
            file = new File(cacheDir,fullName);
        }else if (cacheDir != null){
            file = new File(cacheDir, versionName);
        }else if (fullName != null){
            file = new File(context.getExternalCacheDir(), fullName);
        }else {
            file = new File(context.getExternalCacheDir(), versionName);
        }
        return file;
    }

    /**
     * 确保外部缓存目录存在，getExternalCacheDir为null时使用外部files目录旁的cache目录
     */
    public static void ensureExternalCacheDir(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            File externalFilesDir = context.getExternalFilesDir("");
            if (externalFilesDir != null) {
                externalCacheDir = new File(externalFilesDir.getParentFile(), "cache");
            }
        }
        if (externalCacheDir != null) {
            externalCacheDir.mkdirs();
        }
    }

    public static File getFilesSubDir(Context context, String subDirName) {
        File filesDirectory = context.getFilesDir();
        File subDir = new File(filesDirectory, subDirName);
        // Created on demand under internal files storage.
        if (!subDir.exists() || !subDir.isDirectory())
            subDir.mkdirs();
        return subDir;
    }

    public static File getPublicDir(String type) {
        File file = Environment.getExternalStoragePublicDirectory(type);
        // Creates the shared public directory of the given type when it is missing.
        if (!file.exists() || !file.isDirectory())
            file.mkdirs();
        return file;
    }

    public static boolean verifyMd5(File apkFile, String updateMd5) {
        boolean result = false;
        if (apkFile.exists()) {
            String md5sum = FileMd5Util.getFileMd5(apkFile);
            if (!TextUtils.isEmpty(md5sum)) {
                // Case-insensitive, so an uppercase expected hash still matches the lowercase hex
                // from FileMd5Util.
                result = md5sum.equalsIgnoreCase(updateMd5);
                if (!result) {
                    // A mismatched file is deleted so it is not reused. If the hash can't be
                    // computed, the file is kept and false is returned.
                    apkFile.delete();
                }
            }
        }
        return result;
    }


    /**
     * wifi是否连接
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            // True only when the active network is connected and is Wi-Fi.
            if (activeInfo != null && activeInfo.isConnected() && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
    /**
     * 网络是否有连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            // Any connected active network counts.
            return activeInfo != null && activeInfo.isConnected();
        }
        return false;
    }
    /**
     * save apk path
     */
    public static void saveApkPath(Context context, File apkFile) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.update.prefs", 0);
        // Stored under its own key in the same preferences file as the version name.
        sharedPreferences.edit().putString("com.update.prefs.apkpath", apkFile.getPath()).apply();
    }

}
