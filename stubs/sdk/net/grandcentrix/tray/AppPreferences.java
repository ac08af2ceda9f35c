// Stand-in for the Tray preferences library, which no registry serves: the app's preferences,
// kept in a SharedPreferences file named "tray_app_preferences" (MODE_PRIVATE).
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public static final String FILE_NAME = "tray_app_preferences";

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Tray stores values through a multi-process ContentProvider, but this is a plain
        // SharedPreferences file.
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Writes at once (commit); returns whether the write succeeded. */
    public boolean put(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
