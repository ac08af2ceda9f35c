/*
 * Checks the sequence of analytics calls recorded by MobclickAgent. ActivityMain reports only
 * resume and pause, with the order hall's page start and end inside them, while ActivityNoticeList
 * reports its own page start and end as well. The recording is cleared after logIn so that only
 * these two screens' events are compared.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.module.mission.Rider;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Screens and the hall tab report their page statistics (the main screen only as a session). */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainStatsTest extends BackendTest {

    @Test
    public void pagesReportStartAndEnd() throws Exception {
        Rider.logIn(backend, true);
        MobclickAgent.clearRecordedEvents();
        // Pausing right after setup makes each screen log both its opening and its closing events.
        Robolectric.buildActivity(ActivityMain.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class))
                .setup().pause();
        Robolectric.buildActivity(ActivityNoticeList.class).setup().pause();
        // The order differs between the two screens. The hall's pageEnd comes before
        // ActivityMain's pause, while ActivityNoticeList pauses before its pageEnd.
        assertEquals(Arrays.asList("resume:ActivityMain", "pageStart:FragmentOrderHall",
                "pageEnd:FragmentOrderHall", "pause:ActivityMain",
                "resume:ActivityNoticeList", "pageStart:ActivityNoticeList",
                "pause:ActivityNoticeList", "pageEnd:ActivityNoticeList"), MobclickAgent.getRecordedEvents());
    }
}
