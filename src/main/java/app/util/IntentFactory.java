/*
 * Builds, on each call, a new intent that opens the app the way its launcher icon does, for
 * callers that have no activity of their own.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.selnotor.cavalier.module.mission.activity.ActivitySplash;

/**
 * Intents used outside an activity, e.g. as a notification's content intent.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /**
     * The launcher intent (MAIN/LAUNCHER on the splash activity). Started from a notification it
     * brings an existing task to the front as the home-screen icon would, and starts the app
     * through the splash screen when it is not running.
     */
    public static Intent launchIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, ActivitySplash.class);
        // NEW_TASK is needed because the context need not be an activity. RESET_TASK_IF_NEEDED,
        // with the MAIN/LAUNCHER pair, lets the system match an existing task as a launcher tap
        // would.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }
}
