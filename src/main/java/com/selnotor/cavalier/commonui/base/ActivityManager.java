/*
 * A static list guarded by the class lock. add ignores null and duplicates, so each activity
 * appears once, and remove accepts activities that are not in the list. Entries stay referenced
 * until they are removed.
 */
package com.selnotor.cavalier.commonui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open ActivityBase screens (ActivityBase adds itself in onCreate and removes itself
 * in onDestroy).
 */
public class ActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

}
