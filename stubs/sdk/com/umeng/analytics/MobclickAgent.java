// Stand-in for the UMeng analytics SDK, which no registry serves: sends nothing; it records the
// page and session calls in memory so a test can read them with getRecordedEvents().
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static final List<String> EVENTS = new ArrayList<>();

    public static void onResume(Context context) {
        record("resume:" + name(context));
    }

    public static void onPause(Context context) {
        record("pause:" + name(context));
    }

    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd:" + page);
    }

    /** A copy of the calls so far, e.g. "pageStart:ActivityLogin". */
    public static synchronized List<String> getRecordedEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static synchronized void clearRecordedEvents() {
        EVENTS.clear();
    }

    private static synchronized void record(String event) {
        EVENTS.add(event);
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
