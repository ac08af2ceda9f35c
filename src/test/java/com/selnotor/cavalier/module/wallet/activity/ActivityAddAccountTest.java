/*
 * Drives the withdraw-account screen in its two modes, chosen by the boolean extra account_add.
 * With false it is first setup, where the pay PIN is set by typing it twice; with true it is
 * modify mode, where commit asks for the current PIN. Helpers build the screen, fill the card
 * field, commit and read the latest toast. Results are checked on the screen (finishing with
 * result code 201) and in the backend's wallet state. First-setup tests log in a fresh rider
 * through WalletSession so no wallet exists yet.
 */
package com.selnotor.cavalier.module.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;
import com.selnotor.cavalier.net.Response.WalletInfo;

import app.util.PasswordCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Set up the withdraw account with a pay PIN typed twice; modify it with the current PIN. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddAccountTest extends BackendTest {
    /**
     * Nineteen digits, accepted as a card number; the fifteen-digit prefix typed in the last test
     * is refused.
     */
    private static final String CARD = "6222021234567890123";

    private static ActivityAddAccount open(boolean modify) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddAccount.class)
                .putExtra("account_add", modify).putExtra("real_name", "王骑手");
        return Robolectric.buildActivity(ActivityAddAccount.class, intent).setup().get();
    }

    /**
     * The card row is a compound view, and its editable field is the et_title child inside it.
     */
    private static void typeCard(ActivityAddAccount screen, String card) {
        ((TextView) screen.findViewById(R.id.vst_card_num).findViewById(R.id.et_title)).setText(card);
    }

    private static void commit(ActivityAddAccount screen) {
        screen.findViewById(R.id.etv_commit).performClick();
        // Idling runs the click's posted work so validation toasts can be asserted straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean toastIs(String text) {
        // String.valueOf turns a missing toast into the text null, so the check returns false
        // instead of throwing.
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    private static String bankPickedIn(ActivityAddAccount screen) {
        return WalletSession.pickBank(screen, screen.findViewById(R.id.vst_bank).findViewById(R.id.rl_root), 3);
    }

    @Test
    public void firstSetupBindsPickedBankAndPinTypedTwice() throws Exception {
        String userId = WalletSession.logInNewRider(backend, "13800000002");
        final ActivityAddAccount screen = open(false);
        assertEquals("中国建设银行", bankPickedIn(screen));
        typeCard(screen, CARD);
        screen.findViewById(R.id.rl_set_pay_pwd).performClick();
        WalletSession.typePin(screen, "123456");
        WalletSession.typePin(screen, "123456");
        assertTrue(toastIs("支付密码设置成功"));

        commit(screen);
        Backend.waitUntil(() -> screen.isFinishing());
        assertEquals(201, shadowOf(screen).getResultCode());
        WalletInfo wallet = backend.state.wallet(userId);
        assertTrue(wallet.isCreated());
        assertEquals("中国建设银行", wallet.getBankName());
        assertEquals(CARD, wallet.getBankCard());
        // The PIN the server now holds is the one typed twice (a wrong one is refused).
        backend.state.modifyPayPwd(userId, PasswordCipher.encrypt("123456"), PasswordCipher.encrypt("123456"));
    }

    @Test
    public void modifyChecksCurrentPinAndShowsWrongPinMessage() throws Exception {
        String userId = Rider.logIn(backend, true);
        final ActivityAddAccount screen = open(true);
        bankPickedIn(screen);
        typeCard(screen, CARD);

        commit(screen);
        // In modify mode the commit opens the current-PIN dialog; 111111 is wrong for the seeded
        // rider, so the server refuses it and the wallet keeps its old bank.
        WalletSession.typePin(screen, "111111");
        Backend.waitUntil(() -> toastIs("支付密码错误"));
        assertFalse(screen.isFinishing());
        assertEquals("支付宝", backend.state.wallet(userId).getBankName());

        // The forget-PIN screen opens; back from it, the dialog takes the PIN again.
        assertEquals(ActivityForgetPayPwd.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        WalletSession.typePin(screen, "123456");
        Backend.waitUntil(() -> screen.isFinishing());
        assertEquals(201, shadowOf(screen).getResultCode());
        assertEquals("中国建设银行", backend.state.wallet(userId).getBankName());
        assertEquals(CARD, backend.state.wallet(userId).getBankCard());
    }

    @Test
    public void firstSetupRefusesShortCardAndPinsThatDiffer() throws Exception {
        String userId = WalletSession.logInNewRider(backend, "13800000003");
        final ActivityAddAccount screen = open(false);
        bankPickedIn(screen);
        typeCard(screen, "622202123456789");
        screen.findViewById(R.id.rl_set_pay_pwd).performClick();
        WalletSession.typePin(screen, "123456");
        WalletSession.typePin(screen, "654321");
        assertTrue(toastIs("两次设置的密码不一致\n请重新输入"));

        commit(screen);
        // Card length is checked before the PIN pair, so the short card is reported first; once
        // the card is fixed, the mismatched PINs still block the commit.
        assertTrue(toastIs("请输入正确的银行卡号"));
        typeCard(screen, CARD);
        commit(screen);
        // startsWith is used because the mismatch message has a second line after the line break.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("两次设置的密码不一致"));
        assertFalse(screen.isFinishing());
        // Neither refused commit created a wallet on the server.
        assertFalse(backend.state.wallet(userId).isCreated());
    }
}
