/*
 * Tests LongLinkManager against the backend's long-link server after connecting the way the app
 * does. Setup feeds in a location fix and a saved login, runs SessionManager.autoLogin and waits
 * for the EventBus CONNECTED event. Teardown unregisters and closes the link, so each test starts
 * from a fresh connection. Requests answer through Callback, and the Answer class turns that into
 * a single value the test can wait on.
 */
package com.selnotor.longlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocation;
import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.longlink.event.Event;

import app.event.OrderOperationResult;
import app.session.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Over the long link: after the app's background login connects LongLinkManager, the hall's
 * list request (203) brings the server's open orders, and a grab (201) takes an order on the server
 * or is refused with 102 when the order is no longer open.
 */
@RunWith(RobolectricTestRunner.class)
public class LongLinkManagerTest extends BackendTest {
    private String riderId;
    /**
     * The EventBus subscriber writes this flag and waitUntil polls it; volatile makes the write
     * visible across threads.
     */
    private volatile boolean connected;

    @Before
    public void connectAsTheAppDoes() throws Exception {
        riderId = backend.state.userIdForPhone("13800000000");
        // The host's GPS: one fix, as AMap would deliver it to the application.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.279);
        fix.setLongitude(120.131);
        CavalierApplication.getInstance().updateLocation(fix);
        // A saved login (as ActivityLogin leaves it), then ActivityMain's background re-login, which connects.
        SessionManager.getInstance().saveLastLogin("stale-token", "13800000000", "abc12345");
        // Registering before autoLogin means the CONNECTED event cannot arrive before the test is
        // listening.
        EventBus.getDefault().register(this);
        SessionManager.getInstance().autoLogin();
        Backend.waitUntil(() -> connected);
    }

    @Subscribe
    public void onLinkEvent(Event event) {
        // Other link events are ignored; only CONNECTED lets the setup finish.
        if (Event.CONNECTED.equals(event)) {
            connected = true;
        }
    }

    @After
    public void disconnect() {
        EventBus.getDefault().unregister(this);
        // Closing here lets the next test's setup connect afresh instead of reusing this link.
        LongLinkManager.getInstance().close();
    }

    /**
     * Collects a request's outcome: the first success argument, or "fail " followed by the code on
     * failure. compareAndSet keeps whichever answer comes first and ignores any later one.
     */
    private static final class Answer implements Callback {
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onSuccess(Object... objects) {
            result.compareAndSet(null, objects[0]);
        }

        @Override
        public void onFail(int errorCode, String msg) {
            result.compareAndSet(null, "fail " + errorCode);
        }
    }

    /**
     * Returns whatever the callback delivered first. On a refusal that is a failure string, so the
     * casts in the tests then throw.
     */
    private Object await(Answer answer) throws Exception {
        Backend.waitUntil(() -> answer.result.get() != null);
        return answer.result.get();
    }

    @Test
    public void listBringsOpenOrdersAndGrabTakesOne() throws Exception {
        Answer list = new Answer();
        LongLinkManager.getInstance().refreshList(list);
        Object orders = await(list);
        // The rider must also be bound on the server; 5000 is the wait passed to awaitBound.
        assertTrue(backend.longLink.awaitBound(riderId, 5000));

        List<String> shown = new ArrayList<>();
        for (Object o : (List<?>) orders) {
            shown.add(((OrderInfo) o).getTaskNo());
        }
        List<String> open = new ArrayList<>();
        for (OrderInfo o : backend.state.grabbableOrders()) {
            open.add(o.getTaskNo());
        }
        // The hall list must match the server's open orders in the same order, not just as a set.
        assertEquals(open, shown);

        String taskNo = shown.get(0);
        Answer grab = new Answer();
        LongLinkManager.getInstance().operateOrder(taskNo, 0, grab);
        OrderOperationResult result = (OrderOperationResult) await(grab);
        assertEquals(OrderOperationResult.SUCCESS, result.resultCode);
        assertEquals(taskNo, result.orderNo);
        // After the grab, the server shows the order at status "2" and held by this rider.
        assertEquals("2", backend.state.order(taskNo).getTaskStatus());
        assertEquals(riderId, backend.state.riderOf(taskNo));
    }

    /** A request made while the WebSocket handshake is still unanswered waits for it, then is answered. */
    @Test
    public void requestDuringTheHandshakeWaitsForIt() throws Exception {
        // The server now delays its answer to the WebSocket upgrade by 1000, and dropAll forces a
        // reconnect that runs into this delay.
        backend.longLink.answerUpgradesAfter(1000);
        backend.longLink.dropAll();
        Backend.waitUntil(() -> !LongLinkManager.getInstance().isActive());
        // isActive turning true again marks the reconnect, so the list request below goes out
        // before the upgrade answer arrives.
        Backend.waitUntil(() -> LongLinkManager.getInstance().isActive()); // reconnected, 101 not yet answered
        Answer list = new Answer();
        LongLinkManager.getInstance().refreshList(list);
        // Only the type is checked: the request is answered at all instead of being lost during
        // the handshake.
        assertTrue(await(list) instanceof List);
    }

    @Test
    public void grabOfAnOrderAlreadyTakenIsRefused() throws Exception {
        // This order is already at status "2" on the server, and the last assertion confirms the
        // refused grab leaves it there.
        String taken = "T202400010004";
        Answer grab = new Answer();
        LongLinkManager.getInstance().operateOrder(taken, 0, grab);
        OrderOperationResult result = (OrderOperationResult) await(grab);
        assertEquals(OrderOperationResult.TASK_UN_GETABLE, result.resultCode);
        assertEquals("2", backend.state.order(taken).getTaskStatus());
    }
}
