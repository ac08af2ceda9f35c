/*
 * Keeps one string value in the app's default SharedPreferences behind a lazily created singleton,
 * so every caller reads and writes the same preference key.
 */
package com.xg.updatelib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Preferences工具储存nextime
 */

public class NextTimeStore {

    private static NextTimeStore instance = null;
    private static Object lock = new Object();

    /**
     * 使用的SharedPreferences类
     */
    private SharedPreferences preferences = null;

    private String cachedNextTime = null;

    /**
     * 构造函数
     * @param context 上下文
     */
    private NextTimeStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 获取单例
     * @param context 上下文
     * @return NextTimeStore单例
     */
    public static NextTimeStore getInstance(Context context) {
        // Locking makes concurrent first calls build only one instance.
        synchronized (lock) {
            if (instance == null) {
                // Only the application context reaches the constructor, so an activity passed in
                // is not retained.
                instance = new NextTimeStore(context.getApplicationContext());
            }

            return instance;
        }
    }

    /**
     * 存储nextTime
     */
    public void setNextTime(String nextTime) {
        // apply() writes to disk asynchronously, but getNextTime sees the new value at once.
        preferences.edit().putString("next_time_say",nextTime).apply();
    }

    /**
     * @return nextTime，未存储时为"0"
     */
    public String getNextTime() {

        return preferences.getString("next_time_say","0");

    }

}
