/*
 * Opens the select identity screen through its ARouter route and picks driver. The choice must be
 * stored through IdentifyStore, close the screen and start ActivityMain. In that main screen the
 * first bottom tab is gone, and the my-missions fragment is the one shown. tearDown sets the
 * long-link manager's rider flag back to true after each test.
 */
package com.selnotor.cavalier.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.longlink.LongLinkManager;

import app.util.IdentifyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Select identity: choosing "driver" is kept for this phone and opens the main screen without the hall. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySelectIdentityTest extends BackendTest {

    @Before
    public void setUp() throws Exception {
        Rider.logIn(backend, true);
    }

    @After
    public void tearDown() {
        // Leaves the shared LongLinkManager singleton with its rider flag true for whatever runs
        // next.
        LongLinkManager.getInstance().setIsRider(true);
    }

    @Test
    public void choosingDriverIsKeptAndOpensMainWithoutTheHall() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route only starts an intent on the host, and the screen is built from it.
        ARouter.getInstance().build("/rider/selectIdentity").navigation(host);
        ActivitySelectIdentity select = Robolectric.buildActivity(ActivitySelectIdentity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        select.findViewById(R.id.iv_driver).performClick();

        // The selection is stored as driver and read back through the screen's context.
        assertEquals("driver", IdentifyStore.getSelectedIdentify(select));
        assertTrue(select.isFinishing());
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<ActivityMain> opened = Robolectric.buildActivity(ActivityMain.class, next).setup();
        ActivityMain main = opened.get();
        // Child 0 of the bottom bar is the hall tab, and it must be gone in driver mode.
        assertEquals(View.GONE, ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(0).getVisibility());
        // Idling runs pending fragment transactions before the fragment lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment shown = main.getSupportFragmentManager().findFragmentByTag(
                com.selnotor.cavalier.module.mission.fragment.FragmentMyMission.class.getName());
        assertTrue(shown != null && shown.isVisible()); // the selected "my missions" tab's screen
        opened.pause().stop().destroy(); // closed, its tabs stop listening to the long link
    }
}
