/*
 * Sends debug messages through XGLog.d under one fixed tag, so they can be filtered together in
 * logcat.
 */
package debug;

import com.selnotor.cavalier.commonui.utils.XGLog;

/**
 * Debug trace of the long link, written through XGLog under the tag "DebugLog".
 */
public final class DebugLog {
    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        XGLog.d(TAG, message);
    }
}
