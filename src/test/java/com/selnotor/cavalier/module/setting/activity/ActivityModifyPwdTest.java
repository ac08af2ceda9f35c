/*
 * Exercises the password menu against the test backend in two ways: changing the login password on
 * its own screen, and changing the pay PIN through a chain of dialogs (current PIN, new PIN,
 * confirmation). Each test logs in the seeded rider, whose pay PIN the tests treat as 123456.
 * Results are then checked on the server state. typePin and firstEditText find and fill whichever
 * PIN dialog is showing, and ActivityForgetPayPwdTest reuses typePin.
 */
package com.selnotor.cavalier.module.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;

import app.util.PasswordCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Modify the login password and the pay PIN from the password menu. */
@RunWith(RobolectricTestRunner.class)
public class ActivityModifyPwdTest extends BackendTest {
    private String userId;

    @Before
    public void setUp() throws Exception {
        userId = Rider.logIn(backend, true);
    }

    private ActivityModifyPwd openMenu() throws Exception {
        final ActivityModifyPwd menu = Robolectric.buildActivity(ActivityModifyPwd.class).setup().get();
        // The pay-PIN row turns visible only some time after setup, so clicking before this wait
        // would hit a hidden row.
        Backend.waitUntil(() -> menu.findViewById(R.id.modify_pay_pwd).getVisibility() == View.VISIBLE);
        return menu;
    }

    /** Types a PIN into the pay-PIN dialog now showing. */
    static void typePin(android.support.v4.app.FragmentActivity screen, String pin) {
        // Idling first lets a just-requested dialog show and attach its view; if several dialogs
        // match, the last one in the manager's list wins.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) {
                input = firstEditText(f.getView());
            }
        }
        assertNotNull("no PIN dialog showing", input);
        input.setText(pin);
        // Idling again runs the work the typed PIN triggers, so toasts asserted right after
        // typePin are already shown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none; typePin relies on the PIN field being the first.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void modifiesTheLoginPassword() throws Exception {
        ActivityModifyPwd menu = openMenu();
        menu.findViewById(R.id.modify_login_pwd).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        final ActivityModifyLoginPwd screen = Robolectric.buildActivity(ActivityModifyLoginPwd.class, next).setup().get();
        ((TextView) screen.findViewById(R.id.old_pwd)).setText(Rider.PASSWORD);
        ((TextView) screen.findViewById(R.id.new_pwd)).setText("newpass88");
        ((TextView) screen.findViewById(R.id.pwd_confirm)).setText("newpass88");
        screen.findViewById(R.id.btn_commit).performClick();
        Backend.waitUntil(() -> screen.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A non-null login with the new encrypted password shows the server stored it.
        assertNotNull(backend.state.login(Rider.PHONE, PasswordCipher.encrypt("newpass88"), "sn"));
    }

    @Test
    public void modifiesThePayPin() throws Exception {
        ActivityModifyPwd menu = openMenu();
        menu.findViewById(R.id.modify_pay_pwd).performClick();
        typePin(menu, "123456");
        typePin(menu, "654321");
        typePin(menu, "654321");
        Backend.waitUntil(() -> "支付密码修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // succeeds only if the server now holds 654321
        backend.state.modifyPayPwd(userId, PasswordCipher.encrypt("654321"), PasswordCipher.encrypt("654321"));
    }

    @Test
    public void wrongOldPinIsRefusedWithItsMessageAndLeadsToForget() throws Exception {
        final ActivityModifyPwd menu = openMenu();
        menu.findViewById(R.id.modify_pay_pwd).performClick();
        typePin(menu, "111111");
        typePin(menu, "222222");
        typePin(menu, "222222");
        Backend.waitUntil(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(ActivityForgetPayPwd.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Like the success checks, this call goes through only if the PIN is still 123456, proving
        // the refused attempt changed nothing.
        backend.state.modifyPayPwd(userId, PasswordCipher.encrypt("123456"), PasswordCipher.encrypt("123456"));
    }

    @Test
    public void pinDialogsRefuseAnUnchangedOrMismatchedNewPin() throws Exception {
        ActivityModifyPwd menu = openMenu();
        menu.findViewById(R.id.modify_pay_pwd).performClick();
        typePin(menu, "123456");
        typePin(menu, "123456");
        // An unchanged new PIN is refused with a toast, and the next PIN typed is taken as a new
        // PIN again; that is why 654321 and 654320 form a new and confirm pair.
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());
        typePin(menu, "654321");
        typePin(menu, "654320");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Advances the main looper by a second so delayed work runs before the server is checked
        // for 123456.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        backend.state.modifyPayPwd(userId, PasswordCipher.encrypt("123456"), PasswordCipher.encrypt("123456"));
    }
}
