/*
 * Test fixtures for the mission screens. logIn records a rider's session on the test backend and
 * in the app's singletons, and Rider.fix() builds the location the shadowed AMap client reports.
 * openMain then starts ActivityMain with that location and drains the main looper, and hall picks
 * the order hall out of the started screen. Tests call logIn before openMain, because ActivityMain
 * is started the way it is after a successful login. forgetFileProviderRoots clears a static cache
 * that would otherwise carry one test's storage paths into the next.
 */
package com.selnotor.cavalier.module.mission;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.host.ShadowAMapLocationClient;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;
import com.selnotor.longlink.LongLinkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionManager;

import static org.robolectric.Shadows.shadowOf;

/** The seeded rider, logged in as ActivityLogin.onLoginSuccess leaves the app, and the device's position as AMap gives it. */
public final class Rider {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";
    public static final double LAT = 30.2741;
    public static final double LNG = 120.1551;

    private Rider() {
    }

    /** Logs in at the server and stores the session the way a successful login does; returns the user id. */
    public static String logIn(Backend backend, boolean onDuty) {
        return logIn(backend, PHONE, onDuty);
    }

    /** The same for another registered rider (password PASSWORD). */
    public static String logIn(Backend backend, String phone, boolean onDuty) {
        // The password goes to the backend through PasswordCipher.encrypt together with the app's
        // device serial. The token that comes back is then mapped to the user id that this method
        // returns.
        String token = backend.state.login(phone, app.util.PasswordCipher.encrypt(PASSWORD), CavalierApplication.deviceSerial);
        String userId = backend.state.userIdForToken(token);
        // Duty status is set on the server here and in the local DutySettings below, so the two
        // sides agree when the main screen starts.
        backend.state.setOnDuty(userId, onDuty);
        CavalierApplication.setToken(token);
        // The saved last login is what ActivityMainRobbedLoginTest later expects to be cleared
        // through hasLastLogin.
        SessionManager.getInstance().saveLastLogin(token, phone, PASSWORD);
        LongLinkManager.getInstance().setIsRider(true);
        CavalierApplication.getInstance().getDutySettings().setOnDuty(onDuty);
        CavalierApplication.getInstance().getDutySettings().setPushVoiceOn(true);
        return userId;
    }

    /** The fix the AMap client hands to its listener. */
    public static AMapLocation fix() {
        // Error code 0 is set explicitly below, so listeners that check it see a successful
        // location.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(LAT);
        location.setLongitude(LNG);
        location.setErrorCode(0);
        location.setCity("杭州市");
        return location;
    }

    /** ActivityMain as the login starts it. */
    public static ActivityMain openMain() throws Exception {
        // Set before the activity is built, so the shadowed client already holds this location
        // when the screen starts locating during setup.
        ShadowAMapLocationClient.setFix(fix()); // the device has a GPS fix
        // These two extras make the intent match the one the login screen sends, which opens the
        // home tab without forcing a jump to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("show_home_tab", true).putExtra("jump_home_tab", false);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        // Runs the tasks that setup posted to the main thread, such as fragment transactions, so
        // callers see a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The order hall on the main screen. */
    public static FragmentOrderHall hall(ActivityMain main) {
        // Scans every fragment attached to the activity and returns the first order hall. If there
        // is none, the AssertionError below fails the calling test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOrderHall) return (FragmentOrderHall) f;
        }
        throw new AssertionError("no order hall");
    }

    /**
     * Host gap: FileProvider caches its roots per authority in a static map, which on a device lives
     * only as long as the process; Robolectric keeps it from an earlier test with that test's storage dirs.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // The private static field is read by reflection, and get(null) is used because it is
        // static. Clearing the map makes FileProvider rebuild its roots from the current test's
        // directories.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
