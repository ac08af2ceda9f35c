/*
 * Drives the order-list presenter against a seeded backend, with a logged-in rider who has just
 * finished ten orders. The expected order comes straight from the server state in one large page.
 * The presenter is then asked for pages, and a proxy view records each list it shows. Every
 * request is followed by a wait on the main looper for another recorded list, so pages are fetched
 * strictly one after another.
 */
package app.order.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Response.LoadMissionListResponse;

import app.session.SessionManager;
import app.util.PasswordCipher;
import contract.OrderListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The finished-missions list pages through order/list, 10 at a time, and stops at the server's total. */
@RunWith(RobolectricTestRunner.class)
public class OrderListPresenterTest extends BackendTest {
    private String riderId;
    /** Each list the presenter handed the view (copied when handed). */
    private final List<List<String>> shown = new ArrayList<>();

    @Before
    public void loggedIn() throws Exception {
        riderId = backend.state.userIdForPhone("13800000000");
        // Storing the token in both the application and the session manager leaves the app as a
        // completed login would.
        String token = backend.state.login("13800000000", PasswordCipher.encrypt("abc12345"), CavalierApplication.deviceSerial);
        CavalierApplication.setToken(token);
        SessionManager.getInstance().saveLastLogin(token, "13800000000", "abc12345");
    }

    /** The screen's side of the contract: records what showOrders is handed. */
    private OrderListView recordingView() {
        return (OrderListView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{OrderListView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showOrders")) {
                        List<String> taskNos = new ArrayList<>();
                        for (Object o : (List<?>) args[0]) {
                            // Every order handed to the view must be finished, and only task
                            // numbers are kept so that lists compare by value.
                            assertEquals(OrderInfo.OrderStatus.FINISHED, ((OrderInfo) o).getStatus());
                            taskNos.add(((OrderInfo) o).getTaskNo());
                        }
                        shown.add(taskNos);
                    }
                    // Null answers every other view method, which works only while those methods
                    // return void or an object type; a primitive return would throw
                    // NullPointerException.
                    return null;
                });
    }

    @Test
    public void finishedOrdersArePagedUntilTheTotal() throws Exception {
        for (int i = 0; i < 10; i++) {
            String taskNo = backend.state.createOrder(30.28, 120.13, 30.29, 120.14, 500).getTaskNo();
            backend.state.grab(riderId, taskNo);
            backend.state.pick(riderId, taskNo);
            backend.state.finish(riderId, taskNo);
        }
        // One page of 100 covers every order at once and gives the server's own ordering.
        LoadMissionListResponse all = backend.state.listOrders(riderId, 4, 1, 100);
        List<String> expected = new ArrayList<>();
        for (OrderInfo o : all.list) {
            expected.add(o.getTaskNo());
        }
        // 13 is more than one page of 10, so the presenter needs exactly two pages.
        assertEquals(13, all.totalSize);

        OrderListView view = recordingView();
        OrderListPresenter presenter = new OrderListPresenter(view);
        presenter.attachView(view);
        presenter.setOrderStatus(OrderInfo.OrderStatus.FINISHED);

        presenter.refresh(OrderInfo.OrderStatus.FINISHED);
        Backend.waitUntil(() -> shown.size() == 1);
        assertEquals(expected.subList(0, 10), shown.get(0));
        assertFalse(presenter.isNoMoreData());

        presenter.loadNextPage(OrderInfo.OrderStatus.FINISHED);
        Backend.waitUntil(() -> shown.size() == 2);
        // The second call hands the view the whole accumulated list, 10 plus 3, which reaches the
        // total and sets noMoreData.
        assertEquals(expected, shown.get(1));
        assertTrue(presenter.isNoMoreData());

        presenter.loadNextPage(OrderInfo.OrderStatus.FINISHED);
        // Nothing signals a skipped request, so the test runs the looper for two seconds, gives
        // background threads 300 ms, drains the looper again and then checks that no third list
        // appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown.size());
    }
}
