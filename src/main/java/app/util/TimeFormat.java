/*
 * Formats distances, cent amounts, dates, clock times and durations as display strings, mostly
 * with Locale.CHINA. isToday compares year, month and day in the default time zone and backs both
 * formatDateLabel and formatRelativeTime.
 */
package app.util;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormat {
    public static String formatKilo(double m) {
        // Divides by 1000 and keeps two decimals: 1234 gives 1.23.
        return String.format(Locale.CHINA, "%.2f", m / 1000);
    }

    public static String formatHundredths(int money) {
        return String.format(Locale.CHINA, "%.2f", money / 100.0);
    }

    public static String formatDateLabel(long datetime, boolean displayToday) {
        // Returns 今天 only when displayToday is set and the time falls today; otherwise month and
        // day, two digits each, e.g. 03月07日.
        return displayToday && isToday(datetime)
                ? "今天"
                : String.format(Locale.CHINA, "%1$tm月%<td日", datetime);
    }

    public static String formatClock(long datetime) {
        return String.format(Locale.CHINA, "%tR", datetime);
    }

    public static String formatRelativeTime(long datetime) {
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTimeInMillis(datetime);
        Calendar calendarNow = Calendar.getInstance();
        long diff = calendarNow.getTimeInMillis() - datetime;
        // Any time at most five minutes before now, including a future time, gives 刚刚; otherwise a
        // time today gives HH:mm via formatClock and any other day gives yyyy-MM-dd HH:mm.
        if (diff <= TimeUnit.MINUTES.toMillis(5)) {
            return "刚刚";
        }
        return isToday(datetime) ? TimeFormat.formatClock(datetime) : String.format("%1$tF %<tR", datetime);
    }

    public static boolean isToday(long time) {
        Calendar calendarToday = Calendar.getInstance();
        Calendar beforeTime = Calendar.getInstance();
        beforeTime.setTimeInMillis(time);
        return calendarToday.get(Calendar.YEAR) == beforeTime.get(Calendar.YEAR) &&
                calendarToday.get(Calendar.MONTH) == beforeTime.get(Calendar.MONTH) &&
                calendarToday.get(Calendar.DAY_OF_MONTH) == beforeTime.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDeliveryDuration(long deliveredTime, long pickTime) {
        long total = deliveredTime - pickTime;
        // total is in milliseconds: under one minute gives 已送达, 45 minutes gives 45分钟送达, 120
        // minutes gives 2小时送达 and 90 minutes gives 1小时30分钟送达.
        if (total / 1000 / 60 / 60 == 0) {
            return total / 1000 / 60 == 0 ? "已送达" : total / 1000 / 60 + "分钟送达";
        }
        return total / 1000 / 60 % 60 == 0 ?
                String.format("%s小时送达", total / 1000 / 60 / 60)
                : String.format("%s小时%s分钟送达", total / 1000 / 60 / 60, total / 1000 / 60 % 60);
    }

    public static String formatMinutes(long duration) {
        // duration is in minutes: 45 gives 45分钟, 60 gives 1小时 and 135 gives 2小时15分钟.
        return duration / 60 == 0 ?
                duration + "分钟"
                : duration % 60 == 0 ? String.format("%s小时", duration / 60)
                : String.format("%s小时%s分钟", duration / 60, duration % 60);
    }
}
