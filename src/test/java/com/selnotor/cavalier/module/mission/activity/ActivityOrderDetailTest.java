/*
 * Drives the order detail screen. In the first test, one button takes a grabbable order through
 * grab, pick-up and delivery, with the backend status moving through "2", "3" and "4". Other tests
 * cover late delivery, which shows an overtime dialog and then the reloaded finished order, and
 * the store's photos, call and navigation. The last test opens the map screen with the order's two
 * places. openDetail grants permissions, opens the main screen and waits for the long link before
 * building the detail from an intent like the mission list's.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import static org.junit.Assert.assertArrayEquals;

/** The order detail, opened as a hall card or the mission list opens it; grab, pick up, then finish. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOrderDetailTest extends BackendTest {

    @After
    public void tearDown() {
        // Drains main-thread tasks left over after each test, so they do not run later under
        // another test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickUpThenFinishMoveTheOrder() throws Exception {
        String userId = Rider.logIn(backend, true);
        // The hall is given the location directly, as the AMap client would report it, before the
        // link is awaited.
        ActivityMain main = Rider.openMain();
        ((FragmentOrderHall) main.getSupportFragmentManager().findFragmentByTag(FragmentOrderHall.class.getName()))
                .onLocationChanged(Rider.fix());
        Backend.waitUntil(() -> backend.longLink.isBound(userId));

        OrderInfo order = backend.state.grabbableOrders().get(0);
        String taskNo = order.getTaskNo();
        // UNGRAB is the status the detail shows for an order opened from a hall card, so the
        // button grabs it.
        order.setStatus(OrderInfo.OrderStatus.UNGRAB); // as a hall card opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrderDetail.class)
                .putExtra(OrderInfo.KEY_ORDER_INFO, order).putExtra("ActivityOrderDetail", false);
        ActivityOrderDetail detail = Robolectric.buildActivity(ActivityOrderDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.graphics.Color.WHITE,
                ((android.graphics.drawable.ColorDrawable) detail.getToolbar().getBackground()).getColor());

        // The same button performs the next step for the order's current status. This tap grabs
        // the order, and the backend's status becomes "2".
        detail.findViewById(R.id.btn_background).performClick();
        Backend.waitUntil(() -> "2".equals(backend.state.order(taskNo).getTaskStatus()));
        Backend.waitUntil(() -> detail.findViewById(R.id.timeView).getVisibility() == View.VISIBLE); // accept time row

        // Taps less than a second apart are ignored, so each later step waits 1.1 seconds first.
        Thread.sleep(1100); // a second tap within a second is ignored
        detail.findViewById(R.id.btn_background).performClick();
        Backend.waitUntil(() -> "确认取货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", backend.state.order(taskNo).getTaskStatus());

        Thread.sleep(1100); // a second tap within a second is ignored
        detail.findViewById(R.id.btn_background).performClick();
        Backend.waitUntil(() -> "确认送达成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", backend.state.order(taskNo).getTaskStatus());
    }

    /** The rider's long link bound, then the detail of the order as the mission list opens it. */
    private ActivityOrderDetail openDetail(String userId, OrderInfo order) throws Exception {
        // the user granted the app's permissions at its first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CALL_PHONE);
        Rider.openMain();
        Backend.waitUntil(() -> backend.longLink.isBound(userId));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrderDetail.class)
                .putExtra(OrderInfo.KEY_ORDER_INFO, order).putExtra("ActivityOrderDetail", false);
        ActivityOrderDetail detail = Robolectric.buildActivity(ActivityOrderDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail is returned after idling, so its posted setup work has already run.
        return detail;
    }

    /** The shown dialog whose message reads so, or null. */
    private static Dialog dialogSaying(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(R.id.text_dialog_message);
            // contentEquals is used because getText returns a CharSequence, not a String. Dialogs
            // without a message view are skipped.
            if (d.isShowing() && message != null && text.contentEquals(message.getText())) return d;
        }
        return null;
    }

    @Test
    public void lateFinishShowsTheOvertimeThenTheFinishedOrder() throws Exception {
        String userId = Rider.logIn(backend, true);
        String taskNo = "T202400010006"; // seeded as delivering, due 15 minutes ago
        OrderInfo order = backend.state.order(taskNo);
        // DELIVERING makes the button finish the order straight away.
        order.setStatus(OrderInfo.OrderStatus.DELIVERING);
        ActivityOrderDetail detail = openDetail(userId, order);
        assertEquals(order.getSenderName(), ((TextView) detail.findViewById(R.id.text_store_name)).getText().toString());

        detail.findViewById(R.id.btn_background).performClick();
        Backend.waitUntil(() -> "4".equals(backend.state.order(taskNo).getTaskStatus()));
        // The seeded order was due 15 minutes ago, so the backend's overtime must be 15 give or
        // take 1 minute.
        assertEquals(15, backend.state.finishOvertime(taskNo), 1);
        // The expected message is built from the backend's own overtime figure, so it matches
        // whatever the server reports.
        String late = "该订单已超时" + backend.state.finishOvertime(taskNo) + "分钟";
        Backend.waitUntil(() -> dialogSaying(late) != null);
        // the order reloaded from order/detail shows as finished: nothing left to navigate to
        View navigate = detail.findViewById(R.id.image_navigation_map);
        // Navigation stays visible until the dialog is confirmed. Only then does the reloaded,
        // finished order hide it.
        assertEquals(View.VISIBLE, navigate.getVisibility());
        dialogSaying(late).findViewById(R.id.btn_dialog_right).performClick();
        Backend.waitUntil(() -> navigate.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void storePhotosCallAndNavigate() throws Exception {
        String userId = Rider.logIn(backend, true);
        OrderInfo template = backend.state.order("T202400010001");
        // A null task number lets the backend assign a new one when it creates the order from this
        // template.
        template.setTaskNo(null);
        template.setShopUrl(new String[]{"http://img.example/a.jpg", "http://img.example/b.jpg"});
        OrderInfo order = backend.state.createOrder(template);
        backend.state.grab(userId, order.getTaskNo());
        order = backend.state.order(order.getTaskNo());
        order.setStatus(OrderInfo.OrderStatus.PICKING);
        // The local copy's photos are emptied, so the ones shown must come from the backend's
        // merchant photo call.
        order.setShopUrl(new String[0]); // as pushed: the photos are the server's to give
        ActivityOrderDetail detail = openDetail(userId, order);

        detail.findViewById(R.id.text_store_name).performClick();
        // The photo screen starts only after that call returns, so the test polls for it.
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityStoreImage.class.getName(), photos.getComponent().getClassName());
        assertArrayEquals(backend.state.merchantPhotos(userId, order.getTaskNo()).list, photos.getStringArrayExtra("extra_shop_images"));
        // the photos screen pages through them
        ActivityStoreImage photoScreen = Robolectric.buildActivity(ActivityStoreImage.class, photos).setup().get();
        android.support.v4.view.ViewPager pages = photoScreen.findViewById(R.id.viewPager);
        // The two template photos become two pages, and the page indicator is shown.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, photoScreen.findViewById(R.id.indicator).getVisibility());

        shadowOf(Looper.getMainLooper()).idle(); // a tap right after another is ignored until the next frame
        detail.findViewById(R.id.image_store_phone).performClick();
        // The call dialog shows the sender's phone as its message, and its right button starts
        // ACTION_DIAL with a tel: URI.
        Dialog call = dialogSaying(order.getSenderPhone());
        call.findViewById(R.id.btn_dialog_right).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + order.getSenderPhone()), dial.getData());

        shadowOf(Looper.getMainLooper()).idle();
        // For an order being picked up, navigation targets the sender's coordinates in the AMap
        // app's URI scheme.
        detail.findViewById(R.id.image_navigation_map).performClick();
        Intent navigate = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        Uri target = navigate.getData();
        assertEquals("androidamap", target.getScheme());
        assertEquals(String.valueOf(order.getSenderLatitude()), target.getQueryParameter("lat"));
        assertEquals(String.valueOf(order.getSenderLongitude()), target.getQueryParameter("lon"));
    }

    /** The detail's map opens the map screen with the order's two places, and it offers navigation. */
    @Test
    public void mapOpensWithTheOrdersPlaces() throws Exception {
        String userId = Rider.logIn(backend, true);
        // T202400010004 is used as seeded, with its status set to PICKING for this test.
        OrderInfo order = backend.state.order("T202400010004");
        order.setStatus(OrderInfo.OrderStatus.PICKING);
        ActivityOrderDetail detail = openDetail(userId, order);

        detail.findViewById(R.id.layout_map).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityMap.class.getName(), map.getComponent().getClassName());
        // The extra keys are read exactly as the detail writes them, including "store_lnt" and
        // "receiver_lnt".
        assertEquals(order.getSenderLatitude(), map.getDoubleExtra("store_lat", 0), 1e-9);
        assertEquals(order.getSenderLongitude(), map.getDoubleExtra("store_lnt", 0), 1e-9);
        assertEquals(order.getReceiverLatitude(), map.getDoubleExtra("receiver_lat", 0), 1e-9);
        assertEquals(order.getReceiverLongitude(), map.getDoubleExtra("receiver_lnt", 0), 1e-9);
        assertEquals(order.getSenderAddressText(), map.getStringExtra("store_add"));
        assertEquals(order.getReceiverAddressText(), map.getStringExtra("receiver_add"));
        // The status is passed on as a serializable extra, so the map screen can decide what to
        // offer.
        assertEquals(OrderInfo.OrderStatus.PICKING, map.getSerializableExtra("status"));

        ActivityMap screen = Robolectric.buildActivity(ActivityMap.class, map).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txNavigation).getVisibility());
        screen.findViewById(R.id.txNavigation).performClick();
        Uri target = shadowOf(screen).getNextStartedActivity().getData();
        // The map screen's navigation also targets the sender's latitude while the order is
        // PICKING.
        assertEquals(String.valueOf(order.getSenderLatitude()), target.getQueryParameter("lat"));
    }
}
