/*
 * Formats each entry with a LogFormat, appends any stack trace, and writes it through Log.println,
 * one line or several.
 */
package logging;

import android.util.Log;

/**
 * Writes entries to android.util.Log, formatted by a LogFormat; messages longer than logcat's
 * line limit are split into several lines.
 */
public class DefaultLogHandler implements LogHandler {
    /**
     * Keeps each println under logcat's per-entry limit of about 4 KB.
     */
    private static final int CHUNK = 4000;

    private final LogFormat format;
    /**
     * Never changed after construction, so isLoggable passes every priority.
     */
    private int minPriority = Log.VERBOSE;

    public DefaultLogHandler() {
        this(LogFormat.DEFAULT);
    }

    public DefaultLogHandler(LogFormat format) {
        // A null format falls back to the default, so format is never null.
        this.format = format != null ? format : LogFormat.DEFAULT;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return priority >= minPriority;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        String text = format.format(priority, tag, message == null ? "" : message);
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        if (text.length() <= CHUNK) {
            Log.println(priority, tag, text);
            return;
        }
        // Splits by character count: 9000 characters go out as 0–4000, 4000–8000 and 8000–9000,
        // and a split may fall mid-line.
        for (int i = 0; i < text.length(); i += CHUNK) {
            Log.println(priority, tag, text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
    }
}
