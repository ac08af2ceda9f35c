/*
 * Checks the app's keep-alive parts against the in-process backend. The first test drives
 * GuardService and LongLinkManager by hand through Robolectric's shadows: it checks what the app
 * starts at launch, that the guard is bound only once, and that the guard comes back after it
 * goes. The second test breaks the long link from the server side and watches the order hall's
 * title bar and the backend's link state. It then turns the screen off and looks for the
 * keep-alive activity.
 */
package com.selnotor.longlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The app starts its keep-alive services, and the long link comes back after the server drops it. */
@RunWith(RobolectricTestRunner.class)
public class LongLinkKeepAliveTest extends BackendTest {

    @Test
    public void appStartsGuardAndTokenServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Set<String> started = new HashSet<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) started.add(next.getComponent().getClassName());
        assertTrue(started.contains(GuardService.class.getName()));
        assertTrue(started.contains(LongLinkIntentService.class.getName()));
        // The guard is declared in a separate process named ":guardService" under the app's
        // package.
        assertEquals(app.getPackageName() + ":guardService", app.getPackageManager()
                .getServiceInfo(new ComponentName(app, GuardService.class), 0).processName);

        GuardService guard = Robolectric.buildService(GuardService.class).create().get();
        // The guard asks to be restarted after it is killed (START_STICKY) and runs in the
        // foreground with notification id 1.
        assertEquals(Service.START_STICKY, guard.onStartCommand(new Intent(app, GuardService.class), 0, 1));
        assertEquals(1, shadowOf(guard).getLastForegroundNotificationId());
        // The host hands the guard's binder to whoever binds it, as a device does: once the
        // manager holds it, a later call neither starts nor binds the service again.
        IBinder binder = guard.onBind(new Intent(app, GuardService.class));
        assertTrue(binder instanceof GuardServiceStub);
        ComponentName name = new ComponentName(app, GuardService.class);
        // From here on, Robolectric hands this binder to any bindService call for the guard's
        // component, so the manager's bind completes.
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        LongLinkManager.getInstance().startRemoteService();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the starts from the first call, so the checks below see only what the second call
        // does.
        while (shadowOf(app).getNextStartedService() != null) { }
        int bound = shadowOf(app).getBoundServiceConnections().size();
        LongLinkManager.getInstance().startRemoteService();
        assertNull(shadowOf(app).getNextStartedService());
        // The second call adds no start and no binding because the manager already holds the
        // binder.
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());
        // When the guard's process dies the next call starts it again.
        LongLinkManager.getInstance().onServiceDisconnected(name);
        LongLinkManager.getInstance().startRemoteService();
        assertEquals(GuardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Destroying the guard starts it again, so the service brings itself back.
        guard.onDestroy();
        assertEquals(GuardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void linkReconnectsAfterServerDropsIt() throws Exception {
        String userId = Rider.logIn(backend, true);
        ActivityMain main = Rider.openMain();
        // Waits until the backend's long link has bound this rider before breaking it.
        Backend.waitUntil(() -> backend.longLink.isBound(userId));
        final FragmentOrderHall hall = Rider.hall(main);
        final TextView title = (TextView) hall.getView().findViewById(R.id.titlebar_title);
        final String hallTitle = main.getString(R.string.title_order_hall);

        backend.longLink.dropAll();
        // While the link is down, the hall title shows the connecting text; once the link is back
        // up, it returns to the hall title.
        Backend.waitUntil(() -> "连接中…".equals(title.getText().toString()));
        Backend.waitUntil(() -> hallTitle.equals(title.getText().toString()));
        // Exactly one channel is open after the reconnect, so the drop did not leave a second
        // connection behind.
        assertEquals(1, backend.longLink.openChannels());
        // once connected again the hall hands on the location SDK's last fix, which binds the link
        Backend.waitUntil(() -> backend.longLink.isBound(userId));

        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF)); // screen off brings up the 1x1 keep-alive screen
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent shown;
        // Walks every started activity until it finds LiveActivity, since other activities may
        // have started before it; shown ends as null if LiveActivity was never started.
        do shown = shadowOf(main.getApplication()).getNextStartedActivity();
        while (shown != null && !LiveActivity.class.getName().equals(shown.getComponent().getClassName()));
        assertTrue(shown != null);
    }
}
