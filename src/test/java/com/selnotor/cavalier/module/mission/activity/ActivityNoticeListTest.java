/*
 * Covers the notice flow that starts from the hall's bell. A notice push sets the bell's unread
 * mark, and tapping the bell clears it and opens the list. The list loads a first page of 10 and
 * then the rest. Opening a notice marks it read on the server and in its row, and "mark all read",
 * once confirmed, clears the others. Read state is always checked on the backend through
 * unreadOnServer as well as in the rows.
 */
package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;
import com.selnotor.cavalier.net.AliCloudPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The hall's bell opens the notices; pages, detail (marks one read) and "mark all read" reach the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoticeListTest extends BackendTest {

    private int bellIcon(FragmentOrderHall hall) {
        ImageView bell = (ImageView) hall.getView().findViewById(R.id.titlebar_back);
        // Compares icons by the resource id the bell's drawable was created from.
        return shadowOf(bell.getDrawable()).getCreatedFromResId();
    }

    private List<String> unreadOnServer(String userId) {
        List<String> unread = new ArrayList<>();
        // Reads one page of up to 100 notices from the backend. Unprocessed notices are the unread
        // ones.
        for (com.selnotor.cavalier.net.Response.NotifyListDetail n : backend.state.notices(userId, 1, 100).list) {
            if (!n.processed) unread.add(n.id);
        }
        return unread;
    }

    @Test
    public void bellOpensPagedNoticesDetailMarksOneAndMarkAllReadMarksTheRest() throws Exception {
        // The seeded rider may already have unread notices, so every later count adds before.
        String userId = backend.state.userIdForPhone(Rider.PHONE);
        int before = unreadOnServer(userId).size();
        for (int i = 1; i <= 12; i++) {
            backend.state.addNotice("公告" + i, "摘要" + i, "内容" + i);
            // The pause keeps each notice's creation apart from the last, so notice 12 is the
            // newest one.
            Thread.sleep(2);
        }
        Rider.logIn(backend, true);
        ActivityMain main = Rider.openMain();
        FragmentOrderHall hall = Rider.hall(main);
        assertEquals(R.drawable.layer_read_message, bellIcon(hall));

        // a notice push arrives while the app is open: the bell gets its unread mark
        Intent push = new Intent(AliCloudPushReceiver.ACTION_RECEIVE).putExtra("type", "notification")
                .putExtra("extraJson", "{\"noticeType\":\"publicNotcie\"}");
        // The push is delivered straight to the receiver, as the push service would deliver it
        // while the app is open.
        new AliCloudPushReceiver().onReceive(main, push);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.layer_unread_message, bellIcon(hall));

        hall.getView().findViewById(R.id.titlebar_back).performClick();
        assertEquals(R.drawable.layer_read_message, bellIcon(hall));
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityNoticeList.class.getName(), toList.getComponent().getClassName());

        final ActivityNoticeList list = Robolectric.buildActivity(ActivityNoticeList.class, toList).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.swipe_recycler);
        // The first page holds 10 rows, and onLoadMore loads the remaining ones. With before = 0,
        // that is 12 rows.
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        list.onLoadMore();
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() == 12 + before);
        // RecyclerView creates row views only after measure and layout. A height of 20000 leaves
        // room for every row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 20000);
        View first = rows.getChildAt(0);
        assertEquals("公告12", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_news_point).getVisibility());

        // opening the newest notice shows it and marks it read on the server and in the list
        first.findViewById(R.id.rl_root).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        final ActivityNoticeDetail detail = Robolectric.buildActivity(ActivityNoticeDetail.class, toDetail).setup().get();
        final String newest = toDetail.getStringExtra("notify_detail_id");
        // The read mark is sent to the server asynchronously after the detail opens.
        Backend.waitUntil(() -> !unreadOnServer(userId).contains(newest));
        Backend.waitUntil(() -> "内容12".equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
        // Laying out again rebinds the rows, so their dots reflect the new read state.
        rows.layout(0, 0, 1080, 20000);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_news_point).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_news_point).getVisibility());
        // All unread notices minus the one just opened, for example 12 − 1 = 11 when before is 0.
        assertEquals(11 + before, unreadOnServer(userId).size());

        // "mark all read", confirmed
        TextView markAll = (TextView) list.getToolbar().findViewById(R.id.titlebar_right_text);
        // The button is enabled only while unread notices remain. The later wait expects it to
        // turn disabled.
        assertTrue(markAll.isEnabled());
        markAll.performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_right).performClick();
        Backend.waitUntil(() -> unreadOnServer(userId).isEmpty());
        Backend.waitUntil(() -> !markAll.isEnabled());
        rows.layout(0, 0, 1080, 20000);
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv_news_point).getVisibility());
        // Marking all notices read keeps the list screen open.
        assertFalse(list.isFinishing());
    }
}
