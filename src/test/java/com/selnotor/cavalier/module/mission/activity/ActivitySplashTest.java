/*
 * Runs the launcher screen under Robolectric and checks which screen it starts next. A class-level
 * step points the app at the backend once, before any test runs. nextScreenFromLauncher grants the
 * four permissions, builds the splash from the package's launch intent, waits for the splash to
 * finish and returns the intent it started. The refusal case grants only one permission and checks
 * that the splash is still open after two seconds of main-looper time.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;

import app.session.SessionManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen waits for its permissions, then goes to login or, with a saved login, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    /**
     * Runs once for the class, so every test's calls go to the same backend.
     */
    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        Backend.pointAppHere();
    }

    private Intent nextScreenFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // Building from the package's launch intent starts the splash the way the launcher would,
        // rather than from a bare intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        // The splash finishes only after it has chosen where to go, so the started-activity queue
        // is read after that point, not straight after setup.
        Backend.waitUntil(() -> splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutSavedLoginGoesToLogin() throws Exception {
        assertEquals(ActivityLogin.class.getName(), nextScreenFromLauncher().getComponent().getClassName());
    }

    @Test
    public void withSavedLoginGoesToMain() throws Exception {
        // The saved login has to exist before the splash is built, because the splash chooses
        // between login and main as it runs.
        SessionManager.getInstance().saveLastLogin("token", "13800000000", "abc12345");
        assertEquals(ActivityMain.class.getName(), nextScreenFromLauncher().getComponent().getClassName());
    }

    @Test
    public void staysWhileAPermissionIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Two seconds of main-looper time give any delayed step room to run; with three
        // permissions withheld the splash must still not be finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(false, splash.isFinishing());
    }
}
