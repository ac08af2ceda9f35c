/*
 * Covers two rows of the settings screen against the test backend. The voice-reminder switch must
 * reach the rider's server-side personal settings as well as the local duty settings. The about
 * row opens a screen that shows the app version.
 */
package com.selnotor.cavalier.module.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.view.TableView;
import com.selnotor.cavalier.module.mission.Rider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings: the new-order voice switch is saved on the server; the about page. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest extends BackendTest {
    private String userId;

    @Before
    public void setUp() throws Exception {
        userId = Rider.logIn(backend, true);
    }

    @Test
    public void voiceSwitchIsSavedOnTheServer() throws Exception {
        // Forcing the local flag on first makes the toggle start checked, so the first click is
        // known to turn it off.
        CavalierApplication.getInstance().getDutySettings().setPushVoiceOn(true);
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        TableView voice = (TableView) setting.findViewById(R.id.tableView_voice_remind);
        assertEquals(true, voice.getToggle());
        voice.performClick();
        // The switch reaches the server asynchronously, so the server state is polled first, then
        // the toast, and only after both is the local flag asserted false.
        Backend.waitUntil(() -> !backend.state.personal(userId).isPushVoiceOn);
        Backend.waitUntil(() -> "已关闭订单语音提醒".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(false, CavalierApplication.getInstance().getDutySettings().isPushVoiceOn());

        // Switching back on is checked on the server and on the toggle.
        voice.performClick();
        Backend.waitUntil(() -> backend.state.personal(userId).isPushVoiceOn);
        assertEquals(true, voice.getToggle());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        setting.findViewById(R.id.tableView_about).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, next).setup().get();
        assertEquals("骑手 V1.3.60", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }
}
