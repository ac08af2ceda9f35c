/*
 * A one-method interface; the default ignores priority and tag and prefixes the thread name, so
 * "hi" on main becomes "[main] hi".
 */
package logging;

/**
 * Turns one entry into the text that is written. The default adds the calling thread's name.
 */
public interface LogFormat {
    String format(int priority, String tag, String message);

    LogFormat DEFAULT = new LogFormat() {
        @Override
        public String format(int priority, String tag, String message) {
            return "[" + Thread.currentThread().getName() + "] " + message;
        }
    };
}
