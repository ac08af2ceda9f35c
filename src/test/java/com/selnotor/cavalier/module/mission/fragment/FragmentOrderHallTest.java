/*
 * Drives the order hall on the main screen's first tab through going on duty, location reports,
 * refreshes, network loss, pushed orders, grabs and their refusals, and the push setting's
 * new-order switch. onDutyHall brings a logged-in rider to a bound long link and a list that holds
 * exactly the server's grabbable orders. From there push creates one order and waits until the
 * list has grown by one, and grabTopCard taps the top card's button. network() swaps the shadow
 * ConnectivityManager's active network, broadcasts the change and returns the previous network so
 * a test can restore it. Outcomes are checked on both sides: toasts, dialogs and started screens
 * in the app, and statuses, holder and position on the server.
 */
package com.selnotor.cavalier.module.mission.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.TextView;

import com.selnotor.cavalier.module.mission.activity.ActivityOrderDetail;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirst;
import com.selnotor.cavalier.module.wallet.activity.ActivityDepositGear;

import static org.robolectric.Shadows.shadowOf;

/** The order hall from the main screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class FragmentOrderHallTest extends BackendTest {

    @After
    public void tearDown() {
        // Work still queued on the main looper is run here so it does not spill into the next
        // test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static FragmentOrderHall hall(ActivityMain main) {
        // Fragments are added with their class name as the tag, so looking up that name finds the
        // hall.
        return (FragmentOrderHall) main.getSupportFragmentManager().findFragmentByTag(FragmentOrderHall.class.getName());
    }

    static RecyclerView list(ActivityMain main) {
        return (RecyclerView) main.findViewById(R.id.recyclerView_order_hall);
    }

    /** A new order (the app keeps the task numbers it was pushed for the life of the process, so each is new). */
    private OrderInfo newOrder() {
        OrderInfo order = backend.state.order("T202400010001");
        // The P prefix plus nanoTime keeps numbers distinct within one process; putting the number
        // in the store name makes each card's name line unique, so a card at position 0 can be
        // matched to its order.
        String no = "P" + System.nanoTime();
        order.setTaskNo(no);
        order.setSenderName("新店" + no);
        return order;
    }

    static String storeNameAt(RecyclerView list, int position) {
        // Laid out at 1080 by 1920 so the layout manager binds the cards that fit;
        // findViewByPosition gives null for positions not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.getLayoutManager().findViewByPosition(position);
        return String.valueOf(((android.widget.TextView) card.findViewById(R.id.text_store_name)).getText());
    }

    @Test
    public void onDutyRefreshDispatchGpsAndOffDuty() throws Exception {
        String userId = Rider.logIn(backend, false);
        // Makes the location prompt show as main opens.
        com.selnotor.cavalier.app.CavalierApplication.setShowLocationAlert(true);
        ActivityMain main = Rider.openMain();
        android.app.Dialog prompt = dialogSaying("请开启定位权限");
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_dialog_left).getVisibility()); // one answer only
        prompt.findViewById(R.id.btn_dialog_right).performClick();
        assertEquals(false, prompt.isShowing());
        FragmentOrderHall hall = hall(main);
        View rest = main.findViewById(R.id.rest_layout);
        // The rest panel shows while the rider is off duty.
        assertEquals(View.VISIBLE, rest.getVisibility());

        main.findViewById(R.id.btn_to_work).performClick();
        // Going on duty is confirmed on both sides: the server's duty flag and the rest panel
        // hidden.
        Backend.waitUntil(() -> backend.state.isOnDuty(userId) && rest.getVisibility() != View.VISIBLE);

        // A location is fed straight to the hall's listener; the position the server then stores
        // must equal LAT and LNG within 1e-6.
        hall.onLocationChanged(Rider.fix());
        Backend.waitUntil(() -> backend.state.position(userId) != null);
        assertArrayEquals(new double[]{Rider.LAT, Rider.LNG}, backend.state.position(userId), 1e-6);
        Backend.waitUntil(() -> backend.longLink.isBound(userId));

        main.findViewById(R.id.fab_refresh).performClick();
        RecyclerView list = list(main);
        // The target is read from the server at refresh time, so the list must show exactly that
        // many.
        int open = backend.state.grabbableOrders().size();
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == open);
        assertEquals(View.VISIBLE, list.getVisibility());
        android.net.NetworkInfo online = network(main, null); // the network panel while it is gone
        assertEquals(View.VISIBLE, hall.mErrorViewNoNetwork.getVisibility());
        network(main, online); // back on duty once it returns
        assertEquals(View.VISIBLE, list.getVisibility());

        // An order created on the server is dispatched to the hall and must appear as the top
        // card.
        OrderInfo pushed = backend.state.createOrder(newOrder());
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == open + 1);
        assertEquals(pushed.getSenderName(), storeNameAt(list, 0));

        // The title bar's right icon asks to go off duty, and the dialog's right button confirms
        // it.
        main.findViewById(R.id.titlebar_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        Backend.waitUntil(() -> !backend.state.isOnDuty(userId) && rest.getVisibility() == View.VISIBLE);
        // Dropping and then restoring the network while off duty must leave the rest panel
        // showing.
        network(main, network(main, null));
        assertEquals(View.VISIBLE, rest.getVisibility());
    }

    /** The device's network becomes this (null: gone) as ConnectivityManager broadcasts it; returns the one before. */
    private static android.net.NetworkInfo network(ActivityMain main, android.net.NetworkInfo info) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The previous network is read before the swap so it can be returned.
        android.net.NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        // The app learns of the change from this broadcast, which is handled when the main looper
        // is idled below.
        main.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return before;
    }

    /** An on-duty rider's hall once its long link is bound and the server's open orders are listed. */
    private ActivityMain onDutyHall(String userId) throws Exception {
        ActivityMain main = Rider.openMain();
        // The hall gets a location before the wait for the long-link binding.
        hall(main).onLocationChanged(Rider.fix());
        Backend.waitUntil(() -> backend.longLink.isBound(userId));
        main.findViewById(R.id.fab_refresh).performClick();
        // The server's count is read once, so the wait compares the list against a fixed target.
        int open = backend.state.grabbableOrders().size();
        Backend.waitUntil(() -> list(main).getAdapter().getItemCount() == open);
        return main;
    }

    /** A new order the server dispatches to the hall's top card. */
    private OrderInfo push(ActivityMain main) throws Exception {
        RecyclerView list = list(main);
        // The count is taken before creating, so the wait target is exactly one more.
        int before = list.getAdapter().getItemCount();
        OrderInfo pushed = backend.state.createOrder(newOrder());
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == before + 1);
        return pushed;
    }

    private static void grabTopCard(ActivityMain main) throws InterruptedException {
        // a second tap within a second (of wall-clock time) of the last one is ignored
        Thread.sleep(1100);
        // Called only for its layout pass, so position 0 has a view to click.
        storeNameAt(list(main), 0);
        list(main).getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_order_card).performClick();
    }

    /** The shown dialog whose message starts so, or null. */
    private static android.app.Dialog dialogSaying(String start) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(R.id.text_dialog_message);
            // A prefix match lets a shorter start of the message find the same dialog.
            if (d.isShowing() && message != null && message.getText().toString().startsWith(start)) return d;
        }
        return null;
    }

    @Test
    public void grabFromCardMovesOrderToPickAndOpensDetail() throws Exception {
        String userId = Rider.logIn(backend, true);
        ActivityMain main = onDutyHall(userId);
        OrderInfo pushed = push(main);
        grabTopCard(main);

        Backend.waitUntil(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        OrderInfo held = backend.state.order(pushed.getTaskNo());
        // After the grab the server holds the order at status 2, with this rider as its holder.
        assertEquals("2", held.getTaskStatus());
        assertEquals(userId, backend.state.riderOf(pushed.getTaskNo()));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityOrderDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order as a parcel, marked PICKING and carrying the
        // server's expected finish time.
        OrderInfo shown = detail.getParcelableExtra(OrderInfo.KEY_ORDER_INFO);
        assertEquals(OrderInfo.OrderStatus.PICKING, shown.getStatus());
        assertEquals(held.getExpectFinishTime(), shown.getExpectFinishTime());
        // The grabbed card has left, so the list matches the server's grabbable count again.
        assertEquals(backend.state.grabbableOrders().size(), list(main).getAdapter().getItemCount());
    }

    /** An order pushed to the top while a grab is on its way does not take the grabbed order's place. */
    @Test
    public void grabTakesTheTappedOrderWhenANewerOneArrivesFirst() throws Exception {
        String userId = Rider.logIn(backend, true);
        ActivityMain main = onDutyHall(userId);
        OrderInfo tapped = push(main);
        // Created without waiting for the list, so it can arrive while the card is being tapped.
        OrderInfo newer = backend.state.createOrder(newOrder()); // reaches the app while the card is tapped
        grabTopCard(main);

        Backend.waitUntil(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        OrderInfo shown = shadowOf(main).getNextStartedActivity().getParcelableExtra(OrderInfo.KEY_ORDER_INFO);
        assertEquals(tapped.getTaskNo(), shown.getTaskNo());
        // The newer order ends up as the top card, while the detail shows the order that was
        // tapped.
        assertEquals(newer.getSenderName(), storeNameAt(list(main), 0));
    }

    @Test
    public void eachGrabRefusalShowsItsAnswer() throws Exception {
        String userId = Rider.logIn(backend, true);
        ActivityMain main = onDutyHall(userId);
        RecyclerView list = list(main);
        String late = "手慢了\n订单已被其他骑手抢走";

        // 102: taken meanwhile; the card goes
        int before = list.getAdapter().getItemCount();
        OrderInfo taken = push(main);
        // The server records this grab before the app's tap, so the app's own grab is refused.
        backend.state.grab(userId, taken.getTaskNo());
        grabTopCard(main);
        Backend.waitUntil(() -> late.equals(ShadowToast.getTextOfLatestToast()));
        // The refused card is removed, which brings the count back to what it was before the push.
        assertEquals(before, list.getAdapter().getItemCount());

        // 109: cancelled meanwhile; told so, and the hall reloads (it refreshes at most once in 3 s, so wait past that)
        ShadowToast.reset();
        OrderInfo cancelled = push(main);
        backend.state.cancelOrder(cancelled.getTaskNo());
        // 2000 ms here plus the 1100 ms inside grabTopCard make 3.1 s, past the 3 s refresh limit.
        Thread.sleep(2000);
        grabTopCard(main);
        Backend.waitUntil(() -> late.equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the list reloads until it matches the server's grabbable orders.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == backend.state.grabbableOrders().size());

        // 101: not certified; the dialog leads to the certification
        push(main);
        // Setting the rider's status to INIT on the server makes the next grab refused for
        // certification.
        backend.state.setRiderStatus(userId, "INIT", null);
        grabTopCard(main);
        Backend.waitUntil(() -> dialogSaying("请先完成身份认证") != null);
        dialogSaying("请先完成身份认证").findViewById(R.id.btn_dialog_right).performClick();
        // The dialog's right button opens the first certification screen.
        assertEquals(ActivityIdentificationFirst.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 103: the deposit was withdrawn; the dialog leads to paying it
        backend.state.setRiderStatus(userId, "SUCCESS", null);
        // Withdrawing the deposit on the server, with the password passed through PasswordCipher,
        // leaves the rider without one for the next grab.
        backend.state.withdraw(userId, 10000, app.util.PasswordCipher.encrypt("123456"), "DEPOSIT");
        grabTopCard(main);
        Backend.waitUntil(() -> dialogSaying("押金不足，请先缴纳100元押金") != null);
        // The shorter prefix finds the same dialog as the full message above.
        dialogSaying("押金不足").findViewById(R.id.btn_dialog_right).performClick();
        assertEquals(ActivityDepositGear.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Pushed orders: one already listed is not listed twice; the list keeps the newest 20. */
    @Test
    public void pushesSkipListedOrdersAndKeepTheNewestTwenty() throws Exception {
        String userId = Rider.logIn(backend, true);
        ActivityMain main = onDutyHall(userId);
        RecyclerView list = list(main);
        int open = list.getAdapter().getItemCount();

        // Dispatches over the long link the number of an order that is already listed.
        backend.longLink.dispatch(backend.state.grabbableOrders().get(0).getTaskNo());
        push(main); // handled after the repeat, which added nothing
        assertEquals(open + 1, list.getAdapter().getItemCount());

        while (list.getAdapter().getItemCount() < 20) push(main);
        OrderInfo newest = backend.state.createOrder(newOrder());
        // The newest order reaching position 0 while the count stays at 20 shows that one older
        // card was dropped.
        Backend.waitUntil(() -> newest.getSenderName().equals(storeNameAt(list, 0)));
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** With the push setting's new-order switch off, a dispatched order does not reach the hall. */
    @Test
    public void pushSettingGatesDispatchedOrders() throws Exception {
        String userId = Rider.logIn(backend, true);
        ActivityMain main = onDutyHall(userId);
        int open = list(main).getAdapter().getItemCount();
        android.view.ViewGroup newOrderSwitch = (android.view.ViewGroup) org.robolectric.Robolectric
                .buildActivity(com.selnotor.cavalier.module.setting.activity.ActivityPushSetting.class).setup().get()
                .findViewById(R.id.new_order_remind);
        // The fourth child of the new-order row is the switch; this click turns it off, and the
        // second click below turns it back on.
        newOrderSwitch.getChildAt(3).performClick();

        OrderInfo ignored = backend.state.createOrder(newOrder());
        // Nothing appears when the gate is off, so there is nothing to wait for; one second passes
        // and the looper is idled before counting.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(open, list(main).getAdapter().getItemCount());

        newOrderSwitch.getChildAt(3).performClick();
        OrderInfo shown = push(main);
        assertEquals(open + 1, list(main).getAdapter().getItemCount());
        assertEquals(shown.getSenderName(), storeNameAt(list(main), 0));
        // The order blocked while the switch was off is not listed later either: the card just
        // below the new top one is not it.
        assertFalse(ignored.getSenderName().equals(storeNameAt(list(main), 1)));
    }
}
