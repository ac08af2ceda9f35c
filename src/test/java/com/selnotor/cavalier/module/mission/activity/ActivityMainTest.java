/*
 * Opens the main screen with an expired token and a newer version published on the backend. The
 * screen should log in again in the background, rebind the long link with the new token, show the
 * update prompt, and then switch among its three tabs. Each tab's visibility is checked through
 * its fragment, which is found by its class-name tag.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.fragment.FragmentMyMission;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;
import com.selnotor.cavalier.module.my.fragment.FragmentPersonal;
import com.selnotor.cavalier.net.Response.UpdateAppResponse;
import com.selnotor.cavalier.view.BottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the login opens it: background re-login, the update check, the three tabs. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest extends BackendTest {

    @After
    public void tearDown() {
        // Drains main-thread tasks left over after each test, so they do not run later under
        // another test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(ActivityMain main, Class<? extends Fragment> tab) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tab.getName());
        // A fragment counts as shown only if it is added under that tag and is currently visible.
        // A missing fragment gives false.
        return f != null && f.isVisible();
    }

    /** The shown update prompt, or null. */
    private static Dialog updatePrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The update prompt is recognized by its tv_update view, and hidden dialogs are
            // skipped.
            if (d.isShowing() && d.findViewById(R.id.tv_update) != null) return d;
        }
        return null;
    }

    @Test
    public void logsInAgainOffersTheUpdateAndSwitchesTabs() throws Exception {
        String userId = Rider.logIn(backend, true);
        String stale = CavalierApplication.getToken();
        // Expiring the stored token forces the main screen to log in again before anything else
        // can work.
        backend.state.expireToken(stale);
        // The backend's current version record is edited into a newer one, which triggers the
        // prompt.
        UpdateAppResponse newer = backend.state.appVersion();
        newer.version = "9.9.9";
        newer.description = "修复若干问题";
        newer.url = backend.rest.baseUrl() + "files/rider.apk";
        newer.md5 = "0f343b0931126a20f133d67c2b018a3b";
        backend.state.setAppVersion(newer);

        ActivityMain main = Rider.openMain();

        // a fresh token from account/login, and the long link bound with it
        Backend.waitUntil(() -> !stale.equals(CavalierApplication.getToken())
                && userId.equals(backend.state.userIdForToken(CavalierApplication.getToken())));
        Backend.waitUntil(() -> backend.longLink.isBound(userId));

        // The prompt appears asynchronously after the version check, so the test polls for it
        // before reading it.
        Backend.waitUntil(() -> updatePrompt() != null);
        Dialog prompt = updatePrompt();
        assertEquals("发现新版本 V9.9.9", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复若干问题", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // The prompt is closed first, so it does not sit over the tab bar for the clicks below.
        prompt.findViewById(R.id.iv_close).performClick();

        BottomBar tabs = (BottomBar) main.findViewById(R.id.bottomBar);
        assertTrue(shown(main, FragmentOrderHall.class));
        // Items 0, 1 and 2 are the hall, my missions and personal tabs. Each click must show its
        // own tab and hide the one shown before.
        tabs.getItem(1).performClick();
        assertTrue(shown(main, FragmentMyMission.class));
        assertFalse(shown(main, FragmentOrderHall.class));
        tabs.getItem(2).performClick();
        assertTrue(shown(main, FragmentPersonal.class));
        assertFalse(shown(main, FragmentMyMission.class));
        tabs.getItem(0).performClick();
        assertTrue(shown(main, FragmentOrderHall.class));
        assertFalse(shown(main, FragmentPersonal.class));
    }
}
