/*
 * Robolectric tests that drive the login screen against the test backend: each fills the phone and
 * password fields, clicks the login button and then polls with Backend.waitUntil, since the result
 * arrives after the click returns. A correct password must finish the screen, start ActivityMain
 * and store a token that maps to the phone's user. A wrong one must leave the screen open with the
 * server's message as the latest toast.
 */
package com.selnotor.cavalier.module.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;

import app.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in with the server's rider opens the main screen; a wrong password shows the server's error. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest extends BackendTest {

    /**
     * Returns right after the click without waiting, so each caller polls for the outcome it
     * expects.
     */
    private ActivityLogin logIn(String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((TextView) login.findViewById(R.id.login_phone_num)).setText("13800000000");
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void seededRiderReachesMainWithThreeTabs() throws Exception {
        final ActivityLogin login = logIn("abc12345");
        Backend.waitUntil(() -> login.isFinishing());

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        // The token saved in the application must resolve, in backend state, to the same user id
        // as the typed phone.
        assertEquals(backend.state.userIdForPhone("13800000000"),
                backend.state.userIdForToken(CavalierApplication.getToken()));
        // The remembered login must not hold the password as typed.
        assertNotEquals("abc12345", SessionManager.getInstance().getLastLogin().getPassword());

        // Built from the recorded intent, because Robolectric records a started activity instead
        // of launching it.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.bottomBar);
        assertEquals(3, tabs.getChildCount());
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStays() throws Exception {
        final ActivityLogin login = logIn("abc99999");
        // A failed login leaves the screen open, so the toast text is the only signal to poll for.
        Backend.waitUntil(() -> "手机号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        // Null means no activity was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
