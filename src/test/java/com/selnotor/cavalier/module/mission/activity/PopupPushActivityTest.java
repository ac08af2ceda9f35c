/*
 * Checks where pushed notices lead: taps that arrive as broadcasts through the push receiver, a
 * popup activity that carries the notice as an extra, and a new order that arrives while the main
 * screen is stopped. setUp makes GPS report as enabled and makes the running-task list empty,
 * which is the background case these routes depend on. next() drains the application's
 * started-activity queue and skips intents without a component, so each call yields the next
 * screen actually started. The backend field inherited from BackendTest is used to log in, add
 * notices and create orders.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.net.AliCloudPushReceiver;
import com.selnotor.cavalier.host.ShadowAMapLocationClient;

import app.util.DutySettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Pushed notices lead to their screens (order switch, notice detail, home); a new order in the background rings. */
@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest extends BackendTest {
    /**
     * Set afresh in setUp for each test; every helper starts screens and reads the started intents
     * through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as on a device: GPS switched on, and no task of the app running until a screen starts
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // An empty task list is how the code under test sees that no screen of the app is running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.<ActivityManager.RunningTaskInfo>emptyList());
    }

    private Intent next() {
        // Intents without a component are skipped because the assertions compare class names; the
        // method returns null once the queue is empty.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(app).getNextStartedActivity();
        return next;
    }

    private void tapped(String extraJson) {
        // setPackage limits delivery to this app's receivers; extraJson holds the notice type and
        // a params value that is itself a JSON string, hence the double escaping.
        app.sendBroadcast(new Intent(AliCloudPushReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra("type", "clicked_no_action").putExtra("extraJson", extraJson));
        // Receivers run on the main looper, so it is idled before the caller reads the started
        // intents.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedNoticeOpensItsScreenThroughTheReceiver() throws Exception {
        Rider.logIn(backend, true);
        // A system notice with success 0 must open the main screen with the rider action and leave
        // the duty setting off.
        tapped("{\"noticeType\":\"appSysNotice\",\"params\":\"{\\\"success\\\":0}\"}");
        Intent toHall = next();
        assertEquals(ActivityMain.class.getName(), toHall.getComponent().getClassName());
        assertEquals("action_rider", toHall.getAction());
        assertEquals(false, new DutySettings(app).isOnDuty());

        String id = backend.state.addNotice("停运", "摘要", "明日停运");
        // The notice id travels inside the nested params JSON, and the detail intent must carry it
        // back as notify_detail_id.
        tapped("{\"noticeType\":\"publicNotcie\",\"params\":\"{\\\"id\\\":\\\"" + id + "\\\"}\"}");
        // in the background the main screen is started first, so Back from the detail lands there (latest first)
        Intent toDetail = next();
        assertEquals(ActivityNoticeDetail.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(id, toDetail.getStringExtra("notify_detail_id"));
        // The main screen comes out of the queue after the detail.
        assertEquals(ActivityMain.class.getName(), next().getComponent().getClassName());

        // A notice type with no params still lands on the main screen.
        tapped("{\"noticeType\":\"subsidyNotice\"}");
        assertEquals(ActivityMain.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void popupForANoticeGoesThroughSplashAndMainToItsDetail() throws Exception {
        Rider.logIn(backend, true);
        String id = backend.state.addNotice("停运", "摘要", "明日停运");
        // The popup takes the same JSON under the extMap extra rather than extraJson.
        Intent popup = new Intent(app, PopupPushActivity.class).putExtra("extMap",
                "{\"noticeType\":\"publicNotcie\",\"params\":\"{\\\"id\\\":\\\"" + id + "\\\"}\"}");
        PopupPushActivity pushed = Robolectric.buildActivity(PopupPushActivity.class, popup).setup().get();
        // The popup finishes at once and hands off to the splash.
        assertTrue(pushed.isFinishing());
        Intent toSplash = next();
        assertEquals(ActivitySplash.class.getName(), toSplash.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // Building the splash from the very intent the popup started keeps the notice extras on
        // the way to main.
        final ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, toSplash).setup().get();
        Backend.waitUntil(() -> splash.isFinishing());
        Intent toMain = next();
        assertEquals(ActivityMain.class.getName(), toMain.getComponent().getClassName());
        Robolectric.buildActivity(ActivityMain.class, toMain).setup();
        Intent toDetail = null;
        // Main may start several screens while it sets up; the loop drains them all and keeps the
        // last notice-detail intent it sees.
        for (Intent i = next(); i != null; i = next()) {
            if (ActivityNoticeDetail.class.getName().equals(i.getComponent().getClassName())) toDetail = i;
        }
        assertEquals(id, toDetail.getStringExtra("notify_detail_id"));
    }

    @Test
    public void newOrderWhileInBackgroundShowsNotificationWithOrderSound() throws Exception {
        String userId = Rider.logIn(backend, true);
        // Set before main is built, so the screen's location client has a position from the start.
        ShadowAMapLocationClient.setFix(Rider.fix()); // the device has a GPS fix
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class,
                new Intent(app, ActivityMain.class)).setup();
        // The dispatch can reach this rider only over a bound long link, so the binding is awaited
        // before the screen goes to the background.
        Backend.waitUntil(() -> backend.longLink.isBound(userId));
        // Pausing and stopping main puts the app in the background, where a new order has to post
        // a notification.
        main.pause().stop();

        backend.state.createOrder(30.271, 120.151, 30.28, 120.16, 800);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The order arrives asynchronously, so notification 0 is polled for rather than read at
        // once.
        Backend.waitUntil(() -> shadowOf(nm).getNotification(0) != null);
        Notification n = shadowOf(nm).getNotification(0);
        // The notification's sound must be a resource URI inside this app's own package.
        assertEquals("android.resource://" + app.getPackageName() + "/2131230720", String.valueOf(n.sound));
    }
}
