/*
 * Static logging front end over three backends. The xlog_ methods forward to the Mars xlog Log
 * class, the logger_ methods forward to LogFacade, and the short-named methods call
 * android.util.Log. The class holds no state. LogFacade's handler is set only through the init and
 * reset methods here, which each pass a handler to LogFacade.configure.
 */
package com.selnotor.cavalier.commonui.utils;

import com.tencent.mars.xlog.Log;

import logging.DefaultLogHandler;
import logging.LogFacade;
import logging.LogFormat;
import logging.LogHandler;

public class XGLog {


    /**
     * f, e, w, i, d and v each forward to the xlog method with the same letter, with key and
     * content unchanged.
     */
    public static void xlog_f(String key, String content) {
        Log.f(key, content);
    }

    public static void xlog_e(String key, String content) {
        Log.e(key, content);
    }

    public static void xlog_w(String key, String content) {
        Log.w(key, content);
    }

    public static void xlog_i(String key, String content) {
        Log.i(key, content);
    }

    public static void xlog_d(String key, String content) {
        Log.d(key, content);
    }

    public static void xlog_v(String key, String content) {
        Log.v(key, content);
    }

    public static void xlog_appenderClose() {
        Log.appenderClose();
    }

    /**
     * The syncFlush flag goes to xlog unchanged.
     */
    public static void xlog_appenderFlush(boolean syncFlush) {
        Log.appenderFlush(syncFlush);
    }

    public static int xlog_getLogLevel() {
        return Log.getLogLevel();
    }

    /**
     * The level and the fromLogCatLevel flag go to xlog as given.
     */
    public static void xlog_setLevel(int level, boolean fromLogCatLevel) {
        Log.setLevel(level, fromLogCatLevel);
    }

    /**
     * Java overload rules choose the two-argument String overloads when no extra arguments are
     * given. These varargs versions run only when at least one argument follows content.
     */
    public static void xlog_f(String key, String content, Object... args) {
        Log.f(key, content, args);
    }

    public static void xlog_e(String key, String content, Object... args) {
        Log.e(key, content, args);
    }

    public static void xlog_w(String key, String content, Object... args) {
        Log.w(key, content, args);
    }

    public static void xlog_i(String key, String content, Object... args) {
        Log.i(key, content, args);
    }

    public static void xlog_d(String key, String content, Object... args) {
        Log.d(key, content, args);
    }

    public static void xlog_v(String key, String content, Object... args) {
        Log.v(key, content, args);
    }

    /**
     * Passes the tag, throwable, format string and arguments to xlog unchanged.
     */
    public static void xlog_printErrStackTrace(String tag, Throwable err, String format, Object... args) {
        Log.printErrStackTrace(tag, err, format, args);
    }

    public static String xlog_getSysInfo() {
        return Log.getSysInfo();
    }


    public static void logger_t(String message) {
        LogFacade.tag(message);
    }

    /**
     * The int is turned into its decimal text by string concatenation, so 42 becomes "42".
     */
    public static void logger_t(int message) {
        LogFacade.tag(message + "");
    }

    /**
     * Only the tag reaches LogFacade.tag.
     */
    public static void logger_t(String tag, int methodCount) {
        LogFacade.tag(tag);
    }

    public static void logger_log(int priority, String tag, String message, Throwable throwable) {
        LogFacade.log(priority, tag, message, throwable);
    }

    public static void logger_d(String message, Object... args) {
        LogFacade.debug(message, args);
    }

    /**
     * A call with only a String, such as logger_d("x"), resolves here rather than to the varargs
     * overload. Java prefers a non-varargs match, so the text goes to debugObject.
     */
    public static void logger_d(Object object) {
        LogFacade.debugObject(object);
    }

    public static void logger_e(String message, Object... args) {
        LogFacade.error(message, args);
    }

    /**
     * Calls whose first argument is a Throwable come here, not to logger_e(String, Object...),
     * because a Throwable is not a String.
     */
    public static void logger_e(Throwable throwable, String message, Object... args) {
        LogFacade.errorWithThrowable(throwable, message, args);
    }

    public static void logger_i(String message, Object... args) {
        LogFacade.info(message, args);
    }

    public static void logger_v(String message, Object... args) {
        LogFacade.verbose(message, args);
    }

    public static void logger_w(String message, Object... args) {
        LogFacade.warn(message, args);
    }

    public static void logger_wtf(String message, Object... args) {
        LogFacade.wtf(message, args);
    }

    /**
     * Installs a DefaultLogHandler. The overload below builds it with the given LogFormat.
     */
    public static void logger_default_init() {
        LogFacade.configure(new DefaultLogHandler());
    }

    public static void logger_default_init(LogFormat adapter) {
        LogFacade.configure(new DefaultLogHandler((adapter)));
    }


    /**
     * logger_init and logger_resetSettings both just call configure with the given handler, so the
     * two behave the same.
     */
    public static void logger_init(LogHandler settings) {
        LogFacade.configure(settings);
    }

    public static void logger_resetSettings(LogHandler settings) {
        LogFacade.configure(settings);
    }

    /**
     * The raw JSON and XML strings are handed to LogFacade as they are.
     */
    public static void logger_json(String json) {
        LogFacade.json(json);
    }

    public static void logger_xml(String xml) {
        LogFacade.xml(xml);
    }


    /**
     * Calls android.util.Log directly with the given tag and message, plus the throwable where one
     * is given.
     */
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        android.util.Log.i(tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, msg, tr);
    }

    public static void v(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, msg, tr);
    }

    public static void wtf(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void wtf(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, msg, tr);
    }


}
