/*
 * Checks that a deep-link view intent resolves through the manifest to SchemeFilterActivity, and
 * that this screen then finishes and starts the about screen.
 */
package com.selnotor.cavalier.arouter.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.selnotor.cavalier.module.setting.activity.ActivityAbout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An arouter: deep link reaches its screen. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterActivityTest {

    @Test
    public void deepLinkOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("arouter://cavalier/rider/about"));
        // resolveActivity matches the manifest's intent filters, so a change to the scheme, host
        // or path filter fails here.
        assertEquals(SchemeFilterActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        SchemeFilterActivity filter = Robolectric.buildActivity(SchemeFilterActivity.class, view).setup().get();
        // The filter must have finished and started the about screen by the time setup returns,
        // with no looper idling in between.
        assertTrue(filter.isFinishing());
        assertEquals(ActivityAbout.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
