/*
 * Runs the "logged in elsewhere" path end to end. A rider logs in, the main screen binds the long
 * link, and the backend pushes the robbed-login message. The test expects ActivityLogin to be
 * started with the robbed action, the saved login to be gone, the login screen's dialog to carry
 * robbed_login_title, and the link to stay unbound afterwards.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import com.selnotor.cavalier.module.mission.Rider;

import app.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** "logged in elsewhere" on the long link ends the session and shows login with its dialog. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainRobbedLoginTest extends BackendTest {

    @Test
    public void loggedInElsewhereLeadsToLoginWithItsDialog() throws Exception {
        String userId = Rider.logIn(backend, true);
        final ActivityMain main = Rider.openMain();
        // The message can only reach the app once its channel is bound, so sending before this
        // point would have nothing to deliver to.
        Backend.waitUntil(() -> backend.longLink.isBound(userId));

        assertTrue(backend.longLink.sendRobbedLogin(userId));
        final Intent[] login = new Intent[1];
        Backend.waitUntil(() -> {
            Intent next;
            // Drains every started activity on each poll, because other screens may be started
            // first and the login start is asynchronous. Only the intent with the robbed action is
            // kept.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if ("com.selnora.intent.action.robbed".equals(next.getAction())) login[0] = next;
            }
            return login[0] != null;
        });
        assertEquals(ActivityLogin.class.getName(), login[0].getComponent().getClassName());
        assertFalse(SessionManager.getInstance().hasLastLogin());

        // Building ActivityLogin from the captured intent is what brings up the dialog checked
        // below.
        Robolectric.buildActivity(ActivityLogin.class, login[0]).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.robbed_login_title),
                ((TextView) dialog.findViewById(R.id.text_dialog_title)).getText().toString());

        // the link stays closed: no reconnect without a session
        Thread.sleep(3000);
        // The three-second sleep above gives any reconnect attempt time to happen. Zero open
        // channels afterwards shows that none was made without a session.
        Backend.waitUntil(() -> backend.longLink.openChannels() == 0);
        assertFalse(backend.longLink.isBound(userId));
    }
}
