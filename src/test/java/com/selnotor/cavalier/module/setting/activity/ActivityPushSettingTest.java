/*
 * Checks the new-order reminder switch on the push setting screen. The screen is reached through
 * its ARouter route from a bare host activity, and it is built from that host's recorded intent.
 * The application-wide acceptable-note flag is set on first so the switch starts checked. Each
 * click must then flip both that flag and the row's toggle.
 */
package com.selnotor.cavalier.module.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.view.TableView;
import com.selnotor.cavalier.module.mission.Rider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Push setting: its switch turns new-order reminders off, then on again. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPushSettingTest extends BackendTest {

    @Test
    public void switchTurnsNewOrderRemindersOffAndOn() throws Exception {
        Rider.logIn(backend, true);
        CavalierApplication.setAcceptableNote(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/rider/pushSetting").navigation(host);
        ActivityPushSetting push = Robolectric.buildActivity(ActivityPushSetting.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TableView remind = (TableView) push.findViewById(R.id.new_order_remind);
        assertEquals(true, remind.getToggle());

        // Index 3 follows the TableView's child order; if the row's layout changes, this index
        // must change with it.
        remind.getChildAt(3).performClick(); // the row's switch
        assertEquals(false, CavalierApplication.isAcceptableNote());
        assertEquals(false, remind.getToggle());
        // Only turning reminders off is checked for a toast.
        assertEquals(push.getString(R.string.close_new_order_remind), ShadowToast.getTextOfLatestToast());

        remind.getChildAt(3).performClick();
        assertEquals(true, CavalierApplication.isAcceptableNote());
        assertEquals(true, remind.getToggle());
    }
}
