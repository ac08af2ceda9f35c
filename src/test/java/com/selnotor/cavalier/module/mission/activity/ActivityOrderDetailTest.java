package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J8: the order detail of a to-pick order, opened as the mission list opens it; pick up, then finish. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOrderDetailTest {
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
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void pickUpThenFinishMoveTheOrder() throws Exception {
        String userId = Rider.logIn(backend, true);
        ActivityMain main = Rider.openMain();
        ((FragmentOrderHall) main.getSupportFragmentManager().findFragmentByTag(FragmentOrderHall.class.getName()))
                .onLocationChanged(Rider.fix());
        Backend.waitUntil(() -> backend.longLink.isBound(userId));

        String taskNo = "T202400010004";
        OrderInfo order = backend.state.order(taskNo);
        order.setStatus(OrderInfo.OrderStatus.PICKING);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrderDetail.class)
                .putExtra(OrderInfo.KEY_ORDER_INFO, order).putExtra("ActivityOrderDetail", false);
        ActivityOrderDetail detail = Robolectric.buildActivity(ActivityOrderDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        detail.findViewById(R.id.btn_background).performClick();
        Backend.waitUntil(() -> "确认取货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", backend.state.order(taskNo).getTaskStatus());

        Thread.sleep(1100); // a second tap within a second is ignored
        detail.findViewById(R.id.btn_background).performClick();
        Backend.waitUntil(() -> "确认送达成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", backend.state.order(taskNo).getTaskStatus());
    }
}
