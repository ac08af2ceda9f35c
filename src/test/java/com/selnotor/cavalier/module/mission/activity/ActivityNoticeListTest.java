package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;

import app.order.ui.NoticeAdapter;
import app.session.SessionManager;
import app.util.PasswordCipher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J26: the notice list shows the server's notices; "mark all read", confirmed, marks them read on the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoticeListTest {
    private Backend backend;

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        Backend.pointAppHere();
    }

    @Before
    public void loggedIn() throws Exception {
        backend = new Backend();
        String token = backend.state.login("13800000000", PasswordCipher.encrypt("abc12345"), CavalierApplication.deviceSerial);
        CavalierApplication.setToken(token);
        SessionManager.getInstance().saveLastLogin(token, "13800000000", "abc12345");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void markAllReadMarksTheShownNoticesOnTheServer() throws Exception {
        String riderId = backend.state.userIdForPhone("13800000000");
        ActivityNoticeList screen = Robolectric.buildActivity(ActivityNoticeList.class).setup().get();
        final NoticeAdapter adapter = (NoticeAdapter) ((RecyclerView) screen.findViewById(R.id.swipe_recycler)).getAdapter();
        Backend.waitUntil(() -> adapter.getItemCount() == 3);
        assertEquals(true, adapter.hasUnprocessed());

        screen.getToolbar().findViewById(R.id.titlebar_right_text).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_right).performClick();

        Backend.waitUntil(() -> !adapter.hasUnprocessed());
        for (String id : new String[]{"N1", "N2", "N3"}) {
            assertEquals(id, true, backend.state.notice(riderId, id).processed);
        }
        assertFalse(confirm.isShowing());
    }
}
