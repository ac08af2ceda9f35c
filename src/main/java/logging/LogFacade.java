/*
 * Every level method goes through write, which takes and clears this thread's one-shot tag,
 * formats the message, and calls log. log then checks the handler's isLoggable before writing.
 * json and xml pretty-print their input at DEBUG, or log it at ERROR when it fails to parse.
 */
package logging;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Static logging front end: formats the message (String.format with the arguments) and hands
 * it to the configured LogHandler (a DefaultLogHandler until configure is called). tag(String)
 * sets the tag of the next entry only; later entries use the default tag.
 */
public final class LogFacade {
    public static final String DEFAULT_TAG = "XGLog";

    /**
     * volatile, so a handler set by configure on one thread is seen by loggers on others.
     */
    private static volatile LogHandler handler = new DefaultLogHandler();
    /**
     * Per thread, so a tag set on one thread never leaks into another thread's entries.
     */
    private static final ThreadLocal<String> ONE_SHOT_TAG = new ThreadLocal<>();

    private LogFacade() {
    }

    public static void configure(LogHandler logHandler) {
        // Null restores a fresh default handler rather than disabling logging.
        handler = logHandler != null ? logHandler : new DefaultLogHandler();
    }

    /** Uses tag for the next entry written from this thread. */
    public static void tag(String tag) {
        ONE_SHOT_TAG.set(tag);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        // Read once into a local, so a concurrent configure cannot change the handler between
        // isLoggable and log.
        LogHandler h = handler;
        // log takes its tag directly and leaves the one-shot tag untouched; null becomes
        // DEFAULT_TAG.
        String t = tag != null ? tag : DEFAULT_TAG;
        if (h.isLoggable(priority, t)) {
            h.log(priority, t, message, throwable);
        }
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void debugObject(Object object) {
        String text;
        if (object == null) {
            text = "null";
        } else if (object.getClass().isArray()) {
            // Wrapping handles primitive arrays too: int[]{1,2} gives "[[1, 2]]", and stripping
            // the outer brackets leaves "[1, 2]".
            text = Arrays.deepToString(new Object[]{object});
            text = text.substring(1, text.length() - 1);
        } else {
            text = object.toString();
        }
        // Passed without arguments, so a % in the text is never run through String.format.
        write(Log.DEBUG, null, text);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void errorWithThrowable(Throwable throwable, String message, Object... args) {
        write(Log.ERROR, throwable, message, args);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void verbose(String message, Object... args) {
        write(Log.VERBOSE, null, message, args);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void wtf(String message, Object... args) {
        write(Log.ASSERT, null, message, args);
    }

    /** Logs json indented; text that is not JSON is logged as an error. */
    public static void json(String json) {
        if (json == null || json.trim().isEmpty()) {
            write(Log.DEBUG, null, "Empty/Null json content");
            return;
        }
        try {
            String trimmed = json.trim();
            // A leading bracket selects JSONArray; anything else is parsed as an object, so plain
            // text ends in the catch.
            if (trimmed.startsWith("[")) {
                write(Log.DEBUG, null, new JSONArray(trimmed).toString(2));
            } else {
                write(Log.DEBUG, null, new JSONObject(trimmed).toString(2));
            }
        } catch (JSONException e) {
            write(Log.ERROR, null, "Invalid Json: " + json);
        }
    }

    /** Logs xml indented; text that is not XML is logged as an error. */
    public static void xml(String xml) {
        if (xml == null || xml.trim().isEmpty()) {
            write(Log.DEBUG, null, "Empty/Null xml content");
            return;
        }
        try {
            Source source = new StreamSource(new StringReader(xml));
            StringWriter writer = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(source, new StreamResult(writer));
            // Breaks the line after the first tag, normally the XML declaration, which the
            // transformer writes without a newline.
            write(Log.DEBUG, null, writer.toString().replaceFirst(">", ">\n"));
        } catch (Exception e) {
            write(Log.ERROR, null, "Invalid xml: " + xml);
        }
    }

    private static void write(int priority, Throwable throwable, String message, Object... args) {
        // Taken and cleared before the priority check, so a tag is used up even when the entry is
        // filtered out.
        String tag = ONE_SHOT_TAG.get();
        ONE_SHOT_TAG.remove();
        String text = message == null ? "null" : message;
        // Formats only when arguments exist, so a literal % with no arguments is kept as written.
        if (args != null && args.length > 0) {
            try {
                text = String.format(text, args);
            } catch (RuntimeException e) {
                // A bad pattern, for example %d with a String argument, keeps the raw text
                // followed by the argument list instead of throwing.
                text = text + " " + Arrays.toString(args);
            }
        }
        log(priority, tag, text, throwable);
    }
}
