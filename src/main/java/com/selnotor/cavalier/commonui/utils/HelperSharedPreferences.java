/*
 * Lazily created process-wide wrapper around one private SharedPreferences file. getInstance uses
 * double-checked locking on the volatile field, and the first caller's context fixes the file for
 * the rest of the process. Writes use apply, which updates the in-memory values at once and writes
 * to disk in the background. The identity for each phone is stored under a key prefix.
 */
package com.selnotor.cavalier.commonui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value settings (one SharedPreferences file). Keys in use: "useId", "real_name",
 * "isOnDuty", "isPushVoiceOn", "common_login_account", and the identity chosen per phone.
 */
public class HelperSharedPreferences {

    public static final String FILE_NAME = "helper_shared_preferences";
    private static final String SELECT_IDENTIFY_PREFIX = "select_identify_";

    private static volatile HelperSharedPreferences instance;

    private final SharedPreferences preferences;

    private HelperSharedPreferences(Context context) {
        // Converting to the application context means an Activity passed in is not retained by the
        // singleton.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static HelperSharedPreferences getInstance(Context context) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (HelperSharedPreferences.class) {
                if (instance == null) {
                    instance = new HelperSharedPreferences(context);
                }
            }
        }
        return instance;
    }

    /** The stored value, or null. */
    public String getString(String key) {
        // An absent key gives null here, while getSelectIdentify gives "".
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /** The identity ("rider"/"driver") chosen for this phone, or "". */
    public String getSelectIdentify(String phone) {
        // Example: phone "123" reads key "select_identify_123"; a null phone becomes
        // "select_identify_null" through string concatenation.
        return preferences.getString(SELECT_IDENTIFY_PREFIX + phone, "");
    }

    public void putSelectIdentify(String phone, String identify) {
        preferences.edit().putString(SELECT_IDENTIFY_PREFIX + phone, identify).apply();
    }
}
