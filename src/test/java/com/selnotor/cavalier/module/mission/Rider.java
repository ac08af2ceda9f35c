package com.selnotor.cavalier.module.mission;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.host.ShadowAMapLocationClient;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.longlink.LongLinkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionManager;

import static org.robolectric.Shadows.shadowOf;

/** The seeded rider, logged in as ActivityLogin.onLoginSuccess leaves the app, and the device's position as AMap gives it. */
public final class Rider {
    public static final String PHONE = "13800000000";
    public static final double LAT = 30.2741;
    public static final double LNG = 120.1551;

    private Rider() {
    }

    /** Logs in at the server and stores the session the way a successful login does; returns the user id. */
    public static String logIn(Backend backend, boolean onDuty) {
        String token = backend.state.login(PHONE, app.util.PasswordCipher.encrypt("abc12345"), CavalierApplication.deviceSerial);
        String userId = backend.state.userIdForToken(token);
        backend.state.setOnDuty(userId, onDuty);
        CavalierApplication.setToken(token);
        SessionManager.getInstance().saveLastLogin(token, PHONE, "abc12345");
        LongLinkManager.getInstance().setIsRider(true);
        CavalierApplication.getInstance().getServiceHelper().setOnDuty(onDuty);
        CavalierApplication.getInstance().getServiceHelper().setPushVoiceOn(true);
        return userId;
    }

    /** The fix the AMap client hands to its listener. */
    public static AMapLocation fix() {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(LAT);
        location.setLongitude(LNG);
        location.setErrorCode(0);
        location.setCity("杭州市");
        return location;
    }

    /** ActivityMain as the login starts it. */
    public static ActivityMain openMain() throws Exception {
        ShadowAMapLocationClient.setFix(fix()); // the device has a GPS fix
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("show_home_tab", true).putExtra("jump_home_tab", false);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
