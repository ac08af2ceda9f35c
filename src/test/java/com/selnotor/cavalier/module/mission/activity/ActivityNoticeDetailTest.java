package com.selnotor.cavalier.module.mission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;

import app.session.SessionManager;
import app.util.PasswordCipher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26: opening a notice shows the server's notice and marks it read for this rider on the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoticeDetailTest {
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
    public void openingANoticeMarksItRead() throws Exception {
        String riderId = backend.state.userIdForPhone("13800000000");
        assertFalse(backend.state.notice(riderId, "N2").processed);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityNoticeDetail.class)
                .putExtra("notify_detail_id", "N2");
        ActivityNoticeDetail screen = Robolectric.buildActivity(ActivityNoticeDetail.class, open).setup().get();
        final TextView title = (TextView) screen.findViewById(R.id.tv_title);
        Backend.waitUntil(() -> "雨天配送安全提醒".equals(title.getText().toString()));

        assertEquals("近期多雨，请减速慢行，注意安全。", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(backend.state.notice(riderId, "N2").processed);
        assertFalse(backend.state.notice(riderId, "N1").processed);
    }
}
