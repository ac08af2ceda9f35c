/*
 * Drives the withdraw screen on a Robolectric host against the in-process backend. It logs in
 * through Rider and types the pay PIN through WalletSession. The server holds amounts in cents,
 * and the screens show them in yuan with two decimals, so a balance of 12000 shows as "¥120.00" on
 * the withdraw screen and 186 shows as "1.86" on the wallet. Each test checks both the screen and
 * backend.state, so the form, the PIN dialog and the server's records must agree.
 */
package com.selnotor.cavalier.module.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.net.Response.WithdrawInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Withdraw from the balance: the form checks the amount, the pay PIN authorises, the server's balance and records change. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWithdrawTest extends BackendTest {

    /**
     * Reads a view's text by id; a ClassCastException here means that id is not a TextView on that
     * screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens a fresh withdraw screen and blocks until the logged-in rider's balance of 120.00 has
     * loaded, so callers can test the form against that upper limit.
     */
    private static ActivityWithdraw openWithdraw() throws Exception {
        final ActivityWithdraw withdraw = Robolectric.buildActivity(ActivityWithdraw.class).setup().get();
        Backend.waitUntil(() -> "¥120.00".equals(text(withdraw, R.id.tv_balance)));
        return withdraw;
    }

    /**
     * Types the amount and reports whether the pay button accepts it; the button state is read
     * right after setText, with no looper idle in between.
     */
    private static boolean payEnabledFor(ActivityWithdraw withdraw, String yuan) {
        ((TextView) withdraw.findViewById(R.id.et_withdraw_price)).setText(yuan);
        return withdraw.findViewById(R.id.bt_pay).isEnabled();
    }

    @Test
    public void withdrawsFromWalletWithPinAndWalletShowsNewBalance() throws Exception {
        String userId = Rider.logIn(backend, true);
        // A delivery paying 10.00 brings the balance to 130.00.
        String taskNo = backend.state.createOrder(30.28, 120.13, 30.29, 120.14, 1000).getTaskNo();
        backend.state.grab(userId, taskNo);
        backend.state.pick(userId, taskNo);
        backend.state.finish(userId, taskNo);
        final ActivityMyWallet wallet = Robolectric.buildActivity(ActivityMyWallet.class).setup().get();
        Backend.waitUntil(() -> "130.00".equals(text(wallet, R.id.tv_balance)));
        wallet.findViewById(R.id.bt_withdraw).performClick();
        // The wallet starts the withdraw screen for a result, and that same intent builds the
        // screen below, so the new screen gets the wallet's extras.
        ShadowActivity.IntentForResult open = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(ActivityWithdraw.class.getName(), open.intent.getComponent().getClassName());

        final ActivityWithdraw withdraw = Robolectric.buildActivity(ActivityWithdraw.class, open.intent).setup().get();
        Backend.waitUntil(() -> "¥130.00".equals(text(withdraw, R.id.tv_balance)));
        assertEquals("支付宝", text(withdraw, R.id.tv_bank_name));
        assertEquals("尾号0000", text(withdraw, R.id.tv_bank_card_id));
        // 128.14 lies between the floor of 100 and the balance of 130.00, so the button is
        // enabled.
        assertTrue(payEnabledFor(withdraw, "128.14"));
        withdraw.findViewById(R.id.bt_pay).performClick();
        WalletSession.typePin(withdraw, "123456");
        // The screen finishes only after the PIN has gone through and the server has accepted the
        // withdrawal, so this waits for the whole round trip.
        Backend.waitUntil(() -> withdraw.isFinishing());
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        // 201 is the result code the wallet gets handed back further down.
        assertEquals(201, shadowOf(withdraw).getResultCode());

        // 13000 - 12814 leaves 186 cents on the server.
        assertEquals(186, backend.state.wallet(userId).getBalance());
        WithdrawInfo record = backend.state.withdraws(userId, 1, 20).list.get(0);
        assertEquals(12814, record.amount);
        assertEquals("余额提现", record.desc);

        // Handing 201 back to the wallet makes it reload, and the 186 cents left show as "1.86".
        shadowOf(wallet).receiveResult(open.intent, 201, null);
        Backend.waitUntil(() -> "1.86".equals(text(wallet, R.id.tv_balance)));
    }

    @Test
    public void formKeepsAmountBetweenHundredAndBalance() throws Exception {
        Rider.logIn(backend, true);
        ActivityWithdraw withdraw = openWithdraw();
        // Both bounds are inclusive: 100 and the full balance of 120 pass, one cent outside either
        // fails, and an empty field is refused.
        assertFalse(payEnabledFor(withdraw, "99.99"));
        assertTrue(payEnabledFor(withdraw, "100"));
        assertTrue(payEnabledFor(withdraw, "120"));
        assertFalse(payEnabledFor(withdraw, "120.01"));
        assertFalse(payEnabledFor(withdraw, ""));

        // typing over a selected amount replaces it; an amount with two dots is refused
        TextView amount = (TextView) withdraw.findViewById(R.id.et_withdraw_price);
        amount.setText("120");
        // Replacing all three characters of "120" with "5" leaves just "5", so typing over a
        // selection takes the new text whole.
        amount.getEditableText().replace(0, 3, "5");
        assertEquals("5", amount.getText().toString());
        // A refused amount empties the field rather than being trimmed to a valid prefix.
        amount.setText("1.2.3");
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void wrongPinShowsItsMessageAndKeepsBalance() throws Exception {
        String userId = Rider.logIn(backend, true);
        final ActivityWithdraw withdraw = openWithdraw();
        // 110 is within range, so the pay click below opens the PIN dialog.
        payEnabledFor(withdraw, "110");
        withdraw.findViewById(R.id.bt_pay).performClick();
        WalletSession.typePin(withdraw, "654321");
        // Waits until the server's refusal shows up as the latest toast.
        Backend.waitUntil(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Runs whatever the refusal queued on the main thread, so a pending finish would already
        // show by the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(withdraw.isFinishing());
        // The balance stays at 12000 cents and the withdraw list has exactly one entry after the
        // refused PIN.
        assertEquals(12000, backend.state.wallet(userId).getBalance());
        assertEquals(1, backend.state.withdraws(userId, 1, 20).list.size());
    }
}
