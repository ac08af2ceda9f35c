/*
 * Checks the card modify screen, opened through its ARouter route from a bare host activity. The
 * rider picks a bank and types a new card number, binding asks for the pay PIN, and the correct
 * PIN saves both on the server. Success shows as the screen finishing with result code 201, the
 * success string resource as toast, and the server wallet holding the new bank and card.
 */
package com.selnotor.cavalier.module.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The card modify screen updates the bound card after the pay PIN. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCardModifyTest extends BackendTest {

    @Test
    public void updatesCardWithPickedBankAfterPin() throws Exception {
        String userId = Rider.logIn(backend, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/rider/cardModify").navigation(host);
        final ActivityCardModify screen = Robolectric.buildActivity(ActivityCardModify.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // WalletSession picks from the bank chooser; the choice is read back from tv_bank_name
        // rather than from the helper's return value.
        WalletSession.pickBank(screen, screen.findViewById(R.id.ll_bank_choice), 5);
        assertEquals("招商银行", ((TextView) screen.findViewById(R.id.tv_bank_name)).getText().toString());
        ((TextView) screen.findViewById(R.id.et_bank_card_id)).setText("6225880000000000");

        screen.findViewById(R.id.bt_bind).performClick();
        WalletSession.typePin(screen, "123456");
        Backend.waitUntil(() -> screen.isFinishing());
        assertEquals(201, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.bank_card_modify_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("招商银行", backend.state.wallet(userId).getBankName());
        assertEquals("6225880000000000", backend.state.wallet(userId).getBankCard());
    }
}
