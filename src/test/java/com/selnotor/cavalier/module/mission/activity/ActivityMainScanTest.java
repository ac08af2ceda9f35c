/*
 * Checks how the main screen routes scanned codes and opens help center. The personal tab's scan
 * entry starts the capture screen, and scan results are fed straight back through
 * onActivityResult. Known router paths open their screen, a non-router text only shows a toast,
 * and unknown paths open the web screen on the bundled 404 page.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.arouter.WedViewActivity;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.my.activity.ActivityCaptureCode;
import com.selnotor.cavalier.module.setting.activity.ActivityAbout;
import com.selnotor.cavalier.module.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A scanned code is routed by the main screen (unknown routes fall back to the 404 page); help center shows its page. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainScanTest extends BackendTest {

    /** The capture screen's result, handed back as the host does (no camera frames here). */
    private Intent scanned(ActivityMain main, String text) {
        // Drains earlier started activities first, so the intent returned afterwards is the one
        // caused by this result. It returns null when the result starts nothing.
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // The request code and extras are the ones the zxing integration uses, so the screen
        // handles the result exactly as it would a real scan.
        main.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void scannedRoutesOpenTheirScreens() throws Exception {
        Rider.logIn(backend, true);
        ActivityMain main = Rider.openMain();
        ((android.view.ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // Idling lets the tab switch's fragment transaction run before the scan entry's visibility
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tableView_scan).isShown());
        main.findViewById(R.id.tableView_scan).performClick();
        assertEquals(ActivityCaptureCode.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The full router URI and the bare path on the next line resolve to the same about screen.
        assertEquals(ActivityAbout.class.getName(), scanned(main, "arouter://cavalier/rider/about").getComponent().getClassName());
        assertEquals(ActivityAbout.class.getName(), scanned(main, "/rider/about").getComponent().getClassName());

        // A web link is not a route, so no activity is started and only the toast appears.
        assertNull(scanned(main, "https://shop.example/qr?id=7"));
        assertEquals("您填写的路径不对哦", ShadowToast.getTextOfLatestToast());
        Intent fallback = scanned(main, "/rider/nowhere");
        assertEquals(WedViewActivity.class.getName(), fallback.getComponent().getClassName());
        WedViewActivity page = Robolectric.buildActivity(WedViewActivity.class, fallback).setup().get();
        assertEquals("file:///android_asset/404.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The "\\A" delimiter makes the scanner return the whole asset as one token.
        try (java.util.Scanner html = new java.util.Scanner(page.getAssets().open("404.html"), "UTF-8")) {
            assertTrue(html.useDelimiter("\\A").next().contains("页面不存在"));
        }
    }

    @Test
    public void helpCenterOpensH5ScreenShowingItsPage() throws Exception {
        Rider.logIn(backend, true);
        ActivityMain main = Rider.openMain();
        ((android.view.ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.tableView_helpCenter).performClick();
        // Help center starts its screen through the application context, so the intent is read
        // from the application's list, not the activity's.
        Intent toH5 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), toH5.getComponent().getClassName());

        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, toH5).setup().get();
        assertEquals("http://help.rider-service.example/Manage/HelpCenter",
                shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
