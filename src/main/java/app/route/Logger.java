/*
 * Four-level logging contract; each method takes a tag and a message string.
 */
package app.route;

/**
 * Define a Logger
 */
@SuppressWarnings("unused")
public interface Logger {
    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message);

    void debug(String tag, String message);
}
