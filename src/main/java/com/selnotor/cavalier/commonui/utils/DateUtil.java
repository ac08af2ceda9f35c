/*
 * Three fixed patterns share one helper. It builds a new SimpleDateFormat with Locale.CHINA and
 * the default time zone and formats the given epoch milliseconds. For example, 0 gives the epoch
 * instant expressed in local time.
 */
package com.selnotor.cavalier.commonui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-millisecond timestamps (as sent by the server) in the device's time zone.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** Date and time, e.g. "2024-03-05 14:07:09". */
    public static String getTimeFormatComplete(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** Date only, e.g. "2024-03-05". */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** Time of day only, e.g. "14:07:09". */
    public static String formatTime(long millis) {
        return format("HH:mm:ss", millis);
    }

    private static String format(String pattern, long millis) {
        // SimpleDateFormat is not thread-safe, so each call gets its own instance.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
