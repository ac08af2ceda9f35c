/*
 * Tests the deposit screens against the test backend and a PayTask that answers unpaid unless a
 * test switches it. Deposits are held in cents on the server and shown in yuan, so 10000 reads
 * 100.00. The recharge path runs from the deposit screen to a tier chooser, then the recharge
 * screen, then a pay result page. Each of these is started for a result with its own request code.
 * The test builds each next screen from the recorded intent and feeds results back by hand, while
 * depositScreen builds a screen from a WalletInfo extra alone.
 */
package com.selnotor.cavalier.module.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.net.Response.WalletInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The deposit screen: recharge a tier through Alipay (unpaid, then paid), withdraw the deposit with the pay PIN. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDepositTest extends BackendTest {

    @After
    public void tearDown() {
        // The paid answer is set through a static call, so it is reset after every test to keep
        // later tests on the unpaid default.
        PayTask.answerPaidForTests(false);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type, int requestCode) {
        // Robolectric records startActivityForResult without running it, so the target class and
        // request code are checked before the screen is built from the same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private static <T extends Activity> T depositScreen(Class<T> type, long deposit) {
        // The wallet is marked created and its deposit given in cents, for example 3000 for 30.00.
        WalletInfo info = new WalletInfo();
        info.setCreated(true);
        info.setDeposit(deposit);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("wallet_info", info);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean toastIs(String text) {
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rechargeIsUnpaidUntilAlipayAnswersPaidThenShowsPayResult() throws Exception {
        String userId = Rider.logIn(backend, true);
        final ActivityDeposit deposit = Robolectric.buildActivity(ActivityDeposit.class).setup().get();
        Backend.waitUntil(() -> "100.00".equals(text(deposit, R.id.tv_deposit)));
        assertEquals("补缴押金", text(deposit, R.id.bt_recharge));

        tap(deposit, R.id.bt_recharge);
        ActivityDepositGear gear = next(deposit, ActivityDepositGear.class, 200);
        // With 100.00 already paid the 100 tier is hidden, leaving the 500 tier.
        assertEquals(View.GONE, gear.findViewById(R.id.rl_one_hundred).getVisibility());
        tap(gear, R.id.rl_five_hundred);
        final ActivityRecharge recharge = next(gear, ActivityRecharge.class, 10009);
        // The amount due is the tier minus the current deposit: 500.00 − 100.00 = ¥400.00.
        assertEquals("¥400.00", text(recharge, R.id.tv_recharge_values));

        tap(recharge, R.id.bt_pay);
        Backend.waitUntil(() -> toastIs("支付取消"));
        // An unpaid answer starts no result page and leaves the server deposit at 10000.
        assertNull(shadowOf(recharge).getNextStartedActivityForResult());
        assertEquals(10000, backend.state.wallet(userId).getDeposit());

        PayTask.answerPaidForTests(true);
        tap(recharge, R.id.bt_pay);
        Backend.waitUntil(() -> toastIs("充值成功"));
        ActivityPayResultPage result = next(recharge, ActivityPayResultPage.class, 10010);
        assertEquals("400.00", text(result, R.id.tv_result_sum));
        assertEquals(201, shadowOf(result).getResultCode());

        // Alipay's payment notice reaches the server, which credits the recharge it opened.
        assertTrue(backend.state.creditRecharge(backend.state.lastRechargeOrderId(userId)));
        assertEquals(50000, backend.state.wallet(userId).getDeposit());

        // Results are delivered by hand from the innermost screen outward: each screen finishes on
        // 201 from the one it started, and the deposit screen then reloads.
        recharge.onActivityResult(10010, 201, null);
        assertTrue(recharge.isFinishing());
        gear.onActivityResult(10009, 201, null);
        assertTrue(gear.isFinishing());
        deposit.onActivityResult(200, 201, null);
        Backend.waitUntil(() -> "500.00".equals(text(deposit, R.id.tv_deposit)));
        // At 500.00 no higher tier is left, so the recharge button is hidden.
        assertEquals(View.INVISIBLE, deposit.findViewById(R.id.bt_recharge).getVisibility());
    }

    @Test
    public void withdrawsWholeDepositWithPayPin() throws Exception {
        String userId = Rider.logIn(backend, true);
        final ActivityDeposit deposit = Robolectric.buildActivity(ActivityDeposit.class).setup().get();
        Backend.waitUntil(() -> "100.00".equals(text(deposit, R.id.tv_deposit)));

        tap(deposit, R.id.bt_withdraw_cash);
        WalletSession.typePin(deposit, "123456");
        Backend.waitUntil(() -> deposit.isFinishing());
        assertTrue(toastIs("押金提现申请成功"));
        assertEquals(201, shadowOf(deposit).getResultCode());
        assertEquals(0, backend.state.wallet(userId).getDeposit());
        // The whole deposit, 10000, is recorded as one deposit withdraw on the first page of
        // records.
        assertEquals("押金提现", backend.state.withdraws(userId, 1, 20).list.get(0).desc);
        assertEquals(10000, backend.state.withdraws(userId, 1, 20).list.get(0).amount);
    }

    @Test
    public void tiersAndShortfallFollowCurrentDeposit() throws Exception {
        Rider.logIn(backend, true);
        // Tiers at or below the current deposit are hidden: 0 shows both, while 50000 hides both.
        ActivityDepositGear none = depositScreen(ActivityDepositGear.class, 0);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_one_hundred).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_five_hundred).getVisibility());
        ActivityDepositGear full = depositScreen(ActivityDepositGear.class, 50000);
        assertEquals(View.GONE, full.findViewById(R.id.rl_one_hundred).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.rl_five_hundred).getVisibility());

        ActivityDepositGear some = depositScreen(ActivityDepositGear.class, 3000);
        tap(some, R.id.rl_one_hundred);
        ActivityRecharge shortfall = next(some, ActivityRecharge.class, 10009);
        // For 30.00 against the 100 tier the shortfall is 100.00 − 30.00 = ¥70.00, and pay stays
        // enabled.
        assertEquals("¥70.00", text(shortfall, R.id.tv_recharge_values));
        assertTrue(shortfall.findViewById(R.id.bt_pay).isEnabled());

        ActivityDeposit empty = depositScreen(ActivityDeposit.class, 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.bt_recharge).getVisibility());
        // With nothing deposited there is nothing to withdraw, so that button is invisible.
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.bt_withdraw_cash).getVisibility());
        ActivityDeposit above = depositScreen(ActivityDeposit.class, 20000);
        // At 200.00, above the 100 tier but below 500, the button reads 缴纳押金 instead of the 补缴押金
        // shown at exactly 100.00.
        assertEquals("缴纳押金", text(above, R.id.bt_recharge));
        assertEquals(View.VISIBLE, above.findViewById(R.id.bt_withdraw_cash).getVisibility());
        assertFalse(above.isFinishing());
    }
}
