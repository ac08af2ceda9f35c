package com.selnotor.cavalier.module.mission.activity;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import android.support.v4.app.Fragment;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;
import com.selnotor.cavalier.net.Response.PersonalResponse;

import app.session.SessionManager;
import app.util.PasswordCipher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The seeded rider logged in as ActivityLogin.onLoginSuccess leaves the app, and the main screen. */
public final class Rider {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";

    private Rider() {
    }

    public static String logIn(Backend backend) {
        String token = backend.state.login(PHONE, PasswordCipher.encrypt(PASSWORD), "test-device");
        CavalierApplication.setToken(token);
        SessionManager.getInstance().saveLastLogin(token, PHONE, PASSWORD);
        PersonalResponse me = backend.state.personal(backend.state.userIdForToken(token));
        CavalierApplication.getInstance().getServiceHelper().setOnDuty(me.isOnDuty);
        CavalierApplication.getInstance().getServiceHelper().setPushVoiceOn(me.isPushVoiceOn);
        return token;
    }

    public static ActivityMain main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class);
        return Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
    }

    public static FragmentOrderHall hall(ActivityMain main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOrderHall) return (FragmentOrderHall) f;
        }
        throw new AssertionError("no order hall");
    }

    /** A GPS fix handed to the hall as the location SDK would deliver it (no GPS on the host). */
    public static void locate(FragmentOrderHall hall, double latitude, double longitude) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setErrorCode(0);
        hall.onLocationChanged(fix);
    }

    /** Logged in, main screen up, a fix handed in, and the long link bound on the server. */
    public static ActivityMain onLine(Backend backend) throws Exception {
        logIn(backend);
        ActivityMain main = main();
        locateUntilBound(backend, hall(main));
        return main;
    }

    /**
     * Hands the hall a fix every second, as the location SDK does on a device, until the server has
     * bound the rider's long link (it binds on the first message carrying the token after connecting).
     */
    public static void locateUntilBound(Backend backend, FragmentOrderHall hall) throws Exception {
        final String userId = backend.state.userIdForPhone(PHONE);
        final long[] last = {0};
        Backend.waitUntil(() -> {
            if (System.currentTimeMillis() - last[0] > 1000) {
                locate(hall, 30.27, 120.15);
                last[0] = System.currentTimeMillis();
            }
            return backend.longLink.isBound(userId);
        });
    }

    /**
     * Host gap: FileProvider caches its roots per authority in a static map, which on a device lives
     * only as long as the process; Robolectric keeps it from an earlier test with that test's storage dirs.
     */
    public static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
