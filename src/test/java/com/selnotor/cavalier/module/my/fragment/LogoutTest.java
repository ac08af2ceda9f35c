package com.selnotor.cavalier.module.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.module.my.SignedIn;

import app.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J14 logout from the "me" tab: back to the login screen, the long link closed, the saved login gone. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private Backend backend;
    private String userId;

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        Backend.pointAppHere();
    }

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        userId = SignedIn.rider(backend);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void confirmedLogoutOpensLoginAndClosesTheLongLink() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Backend.waitUntil(() -> backend.longLink.openChannels() == 1);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.exit_login).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        Backend.waitUntil(() -> backend.longLink.openChannels() == 0);
        assertEquals("", CavalierApplication.getToken());
        assertFalse(SessionManager.getInstance().hasLastLogin());
    }
}
