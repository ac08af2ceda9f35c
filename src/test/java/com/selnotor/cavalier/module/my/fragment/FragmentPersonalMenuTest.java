/*
 * Exercises two actions on the "me" tab of ActivityMain. Confirmed logout must start
 * ActivityLogin, bring the backend's open long-link channels to zero, clear the token and drop the
 * last login. Binding a BD invite code must store it on the backend. When the tab is opened again,
 * the code must show as disabled text with the submit button invisible.
 */
package com.selnotor.cavalier.module.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.module.my.activity.ActivityBDInviteCode;

import app.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** From the "me" tab: logout (back to login, long link closed), bind a BD invite code (then read-only). */
@RunWith(RobolectricTestRunner.class)
public class FragmentPersonalMenuTest extends BackendTest {
    private String userId;

    @Before
    public void setUp() throws Exception {
        userId = Rider.logIn(backend, true);
    }

    /**
     * Child 2 of the bottom bar is the "me" tab. It counts as open once tv_phone exists and shows
     * the logged-in phone.
     */
    private ActivityMain openMeTab() throws Exception {
        final ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        Backend.waitUntil(() -> main.findViewById(R.id.tv_phone) != null
                && Rider.PHONE.equals(((TextView) main.findViewById(R.id.tv_phone)).getText().toString()));
        return main;
    }

    @Test
    public void confirmedLogoutOpensLoginAndClosesTheLongLink() throws Exception {
        ActivityMain main = openMeTab();
        // One long-link channel must be open before logout, so that its closing can be observed.
        Backend.waitUntil(() -> backend.longLink.openChannels() == 1);
        main.findViewById(R.id.exit_login).performClick();
        // Idling lets the confirmation dialog appear before its positive button is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        // Logout must close the channel, clear the token to an empty string and forget the last
        // login.
        Backend.waitUntil(() -> backend.longLink.openChannels() == 0);
        assertEquals("", CavalierApplication.getToken());
        assertFalse(SessionManager.getInstance().hasLastLogin());
    }

    @Test
    public void bdInviteCodeIsBoundOnceThenShownReadOnly() throws Exception {
        ActivityMain main = openMeTab();
        main.findViewById(R.id.tableView_bd_invite_code).performClick();
        final ActivityBDInviteCode bind = Robolectric.buildActivity(ActivityBDInviteCode.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) bind.findViewById(R.id.et_bd_invite_code)).setText("BD7788");
        bind.findViewById(R.id.bt_sumbit).performClick();
        // The bind screen finishing marks that the backend accepted the code.
        Backend.waitUntil(() -> bind.isFinishing());
        assertEquals("BD7788", backend.state.personal(userId).bd);

        // A new ActivityMain reloads the profile, so the second bind screen reflects the stored
        // code.
        ActivityMain again = openMeTab();
        again.findViewById(R.id.tableView_bd_invite_code).performClick();
        ActivityBDInviteCode shown = Robolectric.buildActivity(ActivityBDInviteCode.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        TextView code = (TextView) shown.findViewById(R.id.et_bd_invite_code);
        assertEquals("BD7788", code.getText().toString());
        // Once bound, the code field is disabled and submit is invisible, so the code cannot be
        // bound again.
        assertFalse(code.isEnabled());
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.bt_sumbit).getVisibility());
    }
}
