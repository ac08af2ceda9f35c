/*
 * Lazily fetches the process's Application by reflection on ActivityThread and caches it in a
 * static field.
 */
package app.picker.util;

import android.content.Context;

public class AppContextHolder {
    private static Context appContext;


    public static Context getAppContext() {
        if (appContext == null) {
            synchronized (AppContextHolder.class) {
                // Rechecked under the lock so waiting threads reuse a value already stored.
                if (appContext == null) {
                    try {
                        // Obtain the Application through the hidden ActivityThread API
                        Class<?> activityThread = Class.forName("android.app.ActivityThread");
                        Object at = activityThread.getMethod("currentActivityThread").invoke(activityThread);

                        appContext = (Context)at.getClass().getMethod("getApplication").invoke(at);
                    } catch (Exception e) {
                        // On failure null is returned and the field stays null, so the next call
                        // retries.
                        e.printStackTrace();
                    }
                }
            }
        }
        return appContext;
    }


}
