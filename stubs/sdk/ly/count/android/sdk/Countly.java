// Stand-in for the Countly statistics SDK (a company fork of it), which no registry serves: sends
// nothing; it records the events in memory so a test can read them with getRecordedEvents().
package ly.count.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Countly {

    private static final Countly INSTANCE = new Countly();

    private final List<String> events = new ArrayList<>();

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public synchronized void recordEvent(String key) {
        events.add(key);
    }

    /** Reports one slow long-link request (durations as the caller measured them). */
    public synchronized void recordLongLinkTiming(Context context, long uiDuration, long linkDuration,
            int retryCount, String requestId, String account) {
        events.add("longLinkTiming:ui_duration=" + uiDuration + ",link_duration=" + linkDuration
                + ",retry_count=" + retryCount + ",request_id=" + requestId);
    }

    /** A copy of the events so far. */
    public synchronized List<String> getRecordedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void clearRecordedEvents() {
        events.clear();
    }
}
