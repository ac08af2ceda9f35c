// Stand-in for the Tencent Mars xlog SDK, which no registry serves: writes to android.util.Log
// (f goes out as an error-level line marked [F]); the appender calls have no file to act on.
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    private static volatile int level = LEVEL_VERBOSE;

    public static void f(String tag, String msg) {
        if (level <= LEVEL_FATAL) android.util.Log.e(tag, "[F] " + msg);
    }

    public static void e(String tag, String msg) {
        if (level <= LEVEL_ERROR) android.util.Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (level <= LEVEL_WARNING) android.util.Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (level <= LEVEL_INFO) android.util.Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (level <= LEVEL_DEBUG) android.util.Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (level <= LEVEL_VERBOSE) android.util.Log.v(tag, msg);
    }

    public static void f(String tag, String format, Object... args) {
        f(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        e(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        w(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        i(tag, format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        d(tag, format(format, args));
    }

    public static void v(String tag, String format, Object... args) {
        v(tag, format(format, args));
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (level <= LEVEL_ERROR) android.util.Log.e(tag, format(format, args), tr);
    }

    public static void appenderClose() {
    }

    public static void appenderFlush(boolean isSync) {
    }

    public static int getLogLevel() {
        return level;
    }

    /** jni is ignored: there is no native logger. */
    public static void setLevel(int newLevel, boolean jni) {
        level = newLevel;
    }

    public static String getSysInfo() {
        return "android.util.Log stand-in; sdk=" + android.os.Build.VERSION.SDK_INT;
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
