/*
 * Exercises the main screen's second tab, whose to-pick, delivering and finished lists are
 * ViewPager pages 0 to 2, each a RecyclerView filled from the server's order lists. Helpers open
 * the tab by clicking the second bottom-bar item, find a card by its name line after forcing a
 * layout, and count the server's orders for a rider by status, with 2, 3 and 4 matching the
 * to-pick, delivering and finished lists. grabbed() copies a seeded order under fresh store and
 * receiver names and grabs it for the rider, so each test taps cards it owns. Actions on cards are
 * checked both by the toast or dialog shown and by the status the server then holds.
 */
package com.selnotor.cavalier.module.mission.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.view.BottomBar;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My missions (main screen's second tab): to-pick, delivering and finished lists from order/list. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMyMissionTest extends BackendTest {

    /**
     * Work still queued on the main looper is run here so it does not spill into the next test.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen with the "my missions" tab tapped. */
    private static FragmentMyMission openMyMissions(ActivityMain main) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(1).performClick();
        // The tab switch commits the fragment through posted work; idling lets it attach before it
        // is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentMyMission) main.getSupportFragmentManager().findFragmentByTag(FragmentMyMission.class.getName());
    }

    private static RecyclerView list(FragmentMyMission mine, int tab) {
        // The page fragment must already have a view, so this is called only after the tab has
        // been opened.
        return (RecyclerView) mine.fragments[tab].getView().findViewById(R.id.recyclerView_mission_list);
    }

    /** The laid-out card whose name line (store on to-pick, receiver on delivering) reads so, or null. */
    private static View card(RecyclerView list, String name) {
        // Robolectric lays nothing out on its own, so the list is measured and laid out here; a
        // 20000-pixel height lets the RecyclerView bind far more cards than a phone screen would,
        // so cards low in the list are found too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.text_name);
            // The first card whose name line matches wins, which is why grabbed() gives every
            // order its own names.
            if (shown != null && name.contentEquals(shown.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private int held(String userId, int status) {
        // Asks for page 1 with size 100 and returns the list's totalSize for that rider and
        // status.
        return backend.state.listOrders(userId, status, 1, 100).totalSize;
    }

    /** A new order the rider has grabbed, with its own store and receiver names. */
    private OrderInfo grabbed(String userId, String name) {
        OrderInfo template = backend.state.order("T202400010001");
        // The seeded order serves only as a template; its number is cleared, and the number used
        // afterwards is read from the created order.
        template.setTaskNo(null);
        template.setSenderName("店" + name);
        template.setReceiverName("客" + name);
        OrderInfo order = backend.state.createOrder(template);
        // Only a grab answer numbered 0 is taken as success here.
        assertEquals("0", String.valueOf(backend.state.grab(userId, order.getTaskNo()).getNumber()));
        return order;
    }

    @Test
    public void listsShowTheServersOrdersAndPickUpThenFinishFromThem() throws Exception {
        String userId = Rider.logIn(backend, true);
        OrderInfo order = grabbed(userId, "G");
        ActivityMain main = Rider.openMain();
        Backend.waitUntil(() -> backend.longLink.isBound(userId));
        FragmentMyMission mine = openMyMissions(main);

        RecyclerView toPick = list(mine, 0);
        // Equality with the server's status-2 count means the whole to-pick list has loaded before
        // a card is tapped.
        Backend.waitUntil(() -> toPick.getAdapter().getItemCount() == held(userId, 2));
        card(toPick, "店G").findViewById(R.id.btn_order_card).performClick();
        Backend.waitUntil(() -> "确认取货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pickup moves the order on the server from status 2 to 3.
        assertEquals("3", backend.state.order(order.getTaskNo()).getTaskStatus());
        assertEquals(held(userId, 2), toPick.getAdapter().getItemCount()); // the picked card left the to-pick list

        mine.mViewPager.setCurrentItem(1);
        RecyclerView delivering = list(mine, 1);
        // The delivering page loads after the switch, so the wait covers both the count and the
        // card being bound before it is tapped.
        Backend.waitUntil(() -> delivering.getAdapter().getItemCount() == held(userId, 3) && card(delivering, "客G") != null);
        card(delivering, "客G").findViewById(R.id.btn_order_card).performClick();
        Backend.waitUntil(() -> "确认送达成功".equals(ShadowToast.getTextOfLatestToast()));
        // Delivery moves the order on the server from status 3 to 4.
        assertEquals("4", backend.state.order(order.getTaskNo()).getTaskStatus());

        mine.mViewPager.setCurrentItem(2);
        RecyclerView finished = list(mine, 2);
        // The finished page must show as many orders as the server holds at status 4.
        Backend.waitUntil(() -> finished.getAdapter().getItemCount() == held(userId, 4));
    }

    /** Pages of 10: the next page is asked for on load-more, and load-more ends when all the server holds are shown. */
    @Test
    public void finishedListPagesUntilTheServersTotal() throws Exception {
        String userId = Rider.logIn(backend, true);
        // Ten new orders are taken all the way to finished; with the seeded finished orders the
        // total must fall between 11 and 20, which the assert checks, so exactly two pages of 10
        // are needed.
        for (int i = 0; i < 10; i++) {
            String no = grabbed(userId, "P" + i).getTaskNo();
            backend.state.pick(userId, no);
            backend.state.finish(userId, no);
        }
        int total = held(userId, 4);
        assertTrue(total > 10 && total <= 20);
        FragmentMyMission mine = openMyMissions(Rider.openMain());
        mine.mViewPager.setCurrentItem(2);
        FragmentMissionListBase finishedTab = (FragmentMissionListBase) mine.fragments[2];
        FixedSwipeToLoadLayout swipe = finishedTab.mSwipeToLoadLayout;
        // The first page holds exactly 10 once refreshing stops, and load-more stays on because
        // the server holds more.
        Backend.waitUntil(() -> finishedTab.adapter.getItemCount() == 10 && !swipe.isRefreshing());
        assertTrue(swipe.isLoadMoreEnabled());

        // Called directly instead of by a swipe gesture.
        finishedTab.onLoadMore();
        Backend.waitUntil(() -> finishedTab.adapter.getItemCount() == total);
        // Once the shown count reaches the total, for example 10 + 3 = 13 of 13, load-more is
        // switched off.
        assertFalse(swipe.isLoadMoreEnabled());
    }

    private static android.app.Dialog dialogSaying(String text) {
        // Dismissed dialogs can stay in ShadowDialog's shown list, so isShowing is checked as
        // well; the message must match in full here.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(R.id.text_dialog_message);
            if (d.isShowing() && message != null && text.contentEquals(message.getText())) return d;
        }
        return null;
    }

    /** Answers to the list actions: picking a cancelled order (109) says so; a late finish tells the overtime. */
    @Test
    public void listActionsTellCancelledAndLateOrders() throws Exception {
        String userId = Rider.logIn(backend, true);
        OrderInfo cancelled = grabbed(userId, "C");
        ActivityMain main = Rider.openMain();
        Backend.waitUntil(() -> backend.longLink.isBound(userId));
        FragmentMyMission mine = openMyMissions(main);
        RecyclerView toPick = list(mine, 0);
        Backend.waitUntil(() -> card(toPick, "店C") != null);

        // Cancelled on the server after its card is shown, so the app's list is stale and the tap
        // reaches the server.
        backend.state.cancelOrder(cancelled.getTaskNo());
        card(toPick, "店C").findViewById(R.id.btn_order_card).performClick();
        String cancelTip = "该订单已被取消，如有疑问请联系客服";
        Backend.waitUntil(() -> dialogSaying(cancelTip) != null);
        dialogSaying(cancelTip).findViewById(R.id.btn_dialog_left).performClick();
        // The server then holds status 6 for the cancelled order.
        assertEquals("6", backend.state.order(cancelled.getTaskNo()).getTaskStatus());

        String lateNo = "T202400010006"; // seeded as delivering, due 15 minutes ago
        mine.mViewPager.setCurrentItem(1);
        RecyclerView delivering = list(mine, 1);
        Backend.waitUntil(() -> delivering.getAdapter().getItemCount() == held(userId, 3) && card(delivering, "李先生") != null);
        // The one-second window is measured in wall-clock time, so idling the looper would not
        // clear it.
        Thread.sleep(1100); // a card tap within a second of the last one is ignored
        card(delivering, "李先生").findViewById(R.id.btn_order_card).performClick();
        Backend.waitUntil(() -> "4".equals(backend.state.order(lateNo).getTaskStatus()));
        // The expected text is built from the server's own overtime minutes, so it does not depend
        // on how long the run took.
        String late = "该订单已超时" + backend.state.finishOvertime(lateNo) + "分钟";
        Backend.waitUntil(() -> dialogSaying(late) != null);
    }
}
