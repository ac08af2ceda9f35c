/*
 * Fills a gap of the host (Robolectric's Android runtime), not of the app: the AMap location client needs
 * the device's positioning service, which the host lacks, so it never has a fix. Here it behaves as on a
 * device with a GPS fix: the fix a test sets (setFix) is the last known location, and startLocation hands
 * it to the listener on the main thread. Registered in robolectric.properties.
 */
package com.selnotor.cavalier.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    /**
     * Static and volatile: one fix is shared by every client, written on the test thread and read
     * by the main-looper task.
     */
    private static volatile AMapLocation fix;

    private AMapLocationListener listener;
    private boolean started;

    /** The position the device's GPS reports from now on (null: no fix). */
    public static void setFix(AMapLocation location) {
        fix = location;
    }

    /**
     * An empty body takes the place of the library's constructor, so none of the library's own
     * setup runs.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    /**
     * Options are ignored, and every client reports the same fix whatever mode or interval is
     * asked for.
     */
    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        // Clears the listener whichever listener is passed.
        this.listener = null;
    }

    @Implementation
    protected void startLocation() {
        started = true;
        // Delivery is posted, so the listener runs only when the test idles the main looper, and
        // once per start. Stopping or destroying before then cancels it through the started and
        // listener checks.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The fix is read when the task runs, not when location starts: a setFix in between
            // changes what is delivered, and a null fix delivers nothing.
            AMapLocation location = fix;
            if (started && listener != null && location != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected AMapLocation getLastKnownLocation() {
        return fix;
    }

    @Implementation
    protected void onDestroy() {
        started = false;
        listener = null;
    }
}
