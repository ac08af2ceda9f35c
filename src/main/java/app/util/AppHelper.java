/*
 * Runs the setup needed before the main and splash routes: it makes sure the long-link service is
 * running, and does nothing before the application instance exists. Failures are logged, never
 * thrown, so the route always continues.
 */
package app.util;

import android.util.Log;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.longlink.LongLinkManager;

/**
 * Work that must be done before the main or splash screen opens. Called by RiderRouteInterceptor
 * for the "/rider/main" and "/rider/splash" routes, on ARouter's interceptor thread, so it only
 * touches thread-safe state and never the UI.
 */
public final class AppHelper {

    private static final String TAG = "AppHelper";

    private AppHelper() {
    }

    /**
     * Both screens need the long link right away (the hall refreshes and grabs orders over it), so
     * the guard service that carries it is started and bound again if it was killed or unbound;
     * startRemoteService does nothing when it is still bound. The session token needs nothing
     * here: CavalierApplication restores it from the last login at start-up, and Realm (where the
     * last login lives) must not be opened on this interceptor thread.
     */
    public static void prepare() {
        // With no application instance there is nothing to start the service from, so the step is
        // skipped rather than risking a failure.
        if (CavalierApplication.getInstance() == null) {
            return;
        }
        try {
            // Only RuntimeException is caught. A checked failure cannot arise here, and an Error
            // still propagates to the interceptor.
            LongLinkManager.getInstance().startRemoteService();
        } catch (RuntimeException e) {
            // A failure here must not block the route; the screens handle a missing session.
            Log.w(TAG, "prepare failed", e);
        }
    }
}
