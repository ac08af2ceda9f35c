package com.selnotor.cavalier.module.mission.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J6: the order hall from the main screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class FragmentOrderHallTest {
    private Backend backend;

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        Backend.pointAppHere();
    }

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static FragmentOrderHall hall(ActivityMain main) {
        return (FragmentOrderHall) main.getSupportFragmentManager().findFragmentByTag(FragmentOrderHall.class.getName());
    }

    static RecyclerView list(ActivityMain main) {
        return (RecyclerView) main.findViewById(R.id.recyclerView_order_hall);
    }

    static String storeNameAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.getLayoutManager().findViewByPosition(position);
        return String.valueOf(((android.widget.TextView) card.findViewById(R.id.text_store_name)).getText());
    }

    @Test
    public void onDutyRefreshDispatchGpsAndOffDuty() throws Exception {
        String userId = Rider.logIn(backend, false);
        ActivityMain main = Rider.openMain();
        FragmentOrderHall hall = hall(main);
        View rest = main.findViewById(R.id.rest_layout);
        assertEquals(View.VISIBLE, rest.getVisibility());

        main.findViewById(R.id.btn_to_work).performClick();
        Backend.waitUntil(() -> backend.state.isOnDuty(userId) && rest.getVisibility() != View.VISIBLE);

        hall.onLocationChanged(Rider.fix());
        Backend.waitUntil(() -> backend.state.position(userId) != null);
        assertArrayEquals(new double[]{Rider.LAT, Rider.LNG}, backend.state.position(userId), 1e-6);
        Backend.waitUntil(() -> backend.longLink.isBound(userId));

        main.findViewById(R.id.fab_refresh).performClick();
        RecyclerView list = list(main);
        int open = backend.state.grabbableOrders().size();
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == open);
        assertEquals(View.VISIBLE, list.getVisibility());

        OrderInfo pushed = backend.state.createOrder(30.28, 120.16, 30.29, 120.17, 800);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == open + 1);
        assertEquals(pushed.getSenderName(), storeNameAt(list, 0));

        main.findViewById(R.id.titlebar_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        Backend.waitUntil(() -> !backend.state.isOnDuty(userId) && rest.getVisibility() == View.VISIBLE);
    }
}
