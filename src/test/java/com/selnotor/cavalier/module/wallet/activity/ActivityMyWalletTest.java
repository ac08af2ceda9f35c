/*
 * Checks the wallet overview against the test backend. For the seeded rider it shows the balance,
 * deposit, bank and card tail from the server, and the toolbar text opens trade detail. For a
 * freshly registered rider with no withdraw account, the add-bank row shows instead. Each of three
 * actions then raises a dialog whose right button leads to the withdraw-account screen in
 * first-setup mode.
 */
package com.selnotor.cavalier.module.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet overview shows the server's wallet; without a withdraw account every action leads to setting one. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMyWalletTest extends BackendTest {

    private static String text(ActivityMyWallet wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceDepositAndMaskedCardAndOpensTradeDetail() throws Exception {
        Rider.logIn(backend, true);
        final ActivityMyWallet wallet = Robolectric.buildActivity(ActivityMyWallet.class).setup().get();
        // The screen fills in after an asynchronous load, so the balance is polled before anything
        // else is read.
        Backend.waitUntil(() -> "120.00".equals(text(wallet, R.id.tv_balance)));

        assertEquals("¥100.00", text(wallet, R.id.tv_deposit));
        assertEquals("支付宝", text(wallet, R.id.tv_bank));
        // Only the last four digits of the card appear, after a tail label.
        assertEquals("尾号0000", text(wallet, R.id.tv_card_id));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_card_modify).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_bank_add).getVisibility());

        wallet.getToolbar().findViewById(R.id.titlebar_right_text).performClick();
        assertEquals(ActivityTradeDetail.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAccountEveryActionLeadsToSettingOne() throws Exception {
        WalletSession.logInNewRider(backend, "13800000001");
        final ActivityMyWallet wallet = Robolectric.buildActivity(ActivityMyWallet.class).setup().get();
        Backend.waitUntil(() -> wallet.findViewById(R.id.rl_bank_add).getVisibility() == View.VISIBLE);
        assertEquals("0.00", text(wallet, R.id.tv_balance));

        for (View action : new View[]{wallet.getToolbar().findViewById(R.id.titlebar_right_text),
                wallet.findViewById(R.id.ll_deposit), wallet.findViewById(R.id.bt_withdraw)}) {
            action.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Idling lets the dialog show; the latest dialog belongs to the click just made,
            // because each pass closes its dialog before the next click.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("未设置提现账户", ((TextView) dialog.findViewById(R.id.text_dialog_title)).getText().toString());
            dialog.findViewById(R.id.btn_dialog_right).performClick();
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(wallet).getNextStartedActivity();
            assertEquals(ActivityAddAccount.class.getName(), next.getComponent().getClassName());
            // The default passed is true, so a missing extra would fail too: the intent must carry
            // account_add as false, the first-setup mode.
            assertFalse(next.getBooleanExtra("account_add", true));
        }
    }
}
