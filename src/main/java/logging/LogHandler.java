package logging;

/**
 * Receives every entry LogFacade writes. Priorities are android.util.Log's (VERBOSE..ASSERT).
 */
public interface LogHandler {
    /** Whether an entry of this priority and tag should be written at all. */
    boolean isLoggable(int priority, String tag);

    /** Writes one entry; throwable may be null. */
    void log(int priority, String tag, String message, Throwable throwable);
}
