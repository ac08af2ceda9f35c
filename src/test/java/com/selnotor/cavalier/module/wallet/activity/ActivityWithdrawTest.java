package com.selnotor.cavalier.module.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.view.PayPwdDialog;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;

import app.session.SessionManager;
import app.util.PasswordCipher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J21: a balance withdrawal with a wrong pay PIN is refused (30400); the screen offers the PIN reset, the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWithdrawTest {
    private Backend backend;
    private String riderId;

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        Backend.pointAppHere();
    }

    @Before
    public void loggedIn() throws Exception {
        backend = new Backend();
        riderId = backend.state.userIdForPhone("13800000000");
        String token = backend.state.login("13800000000", PasswordCipher.encrypt("abc12345"), CavalierApplication.deviceSerial);
        CavalierApplication.setToken(token);
        SessionManager.getInstance().saveLastLogin(token, "13800000000", "abc12345");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void wrongPayPinIsRefusedAndBalanceStays() throws Exception {
        final ActivityWithdraw screen = Robolectric.buildActivity(ActivityWithdraw.class).setup().get();
        final TextView balance = (TextView) screen.findViewById(R.id.tv_balance);
        Backend.waitUntil(() -> balance.getText().toString().startsWith("¥120"));

        ((EditText) screen.findViewById(R.id.et_withdraw_price)).setText("100");
        screen.findViewById(R.id.bt_pay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PayPwdDialog dialog = (PayPwdDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(PayPwdDialog.class.getSimpleName());
        firstEditText(dialog.getView()).setText("000000");

        Backend.waitUntil(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(ActivityForgetPayPwd.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
        assertEquals(12000, backend.state.wallet(riderId).getBalance());
    }
}
