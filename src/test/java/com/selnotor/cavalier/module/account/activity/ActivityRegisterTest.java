/*
 * Both links on the login screen open ActivityRegister, and the tests fill it in as a user would.
 * The backend records each SMS code by phone and type, r for registering and f for resetting in
 * these tests, and the tests read the code back to type it in. Server outcomes arrive
 * asynchronously and are awaited through toasts or the screen finishing.
 */
package com.selnotor.cavalier.module.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;

import app.util.PasswordCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register and reset the login password, both with an SMS code, from the login screen's links. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRegisterTest extends BackendTest {

    private ActivityRegister openFromLogin(int link) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // The click only records the intent; the screen is built from it, so whatever the login
        // screen put in that intent reaches ActivityRegister.
        login.findViewById(link).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityRegister.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityRegister.class, next).setup().get();
    }

    private static void type(ActivityRegister screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private void fillAndSubmit(ActivityRegister screen, String phone, String type, String password, boolean confirm)
            throws Exception {
        type(screen, R.id.register_phone_num, phone);
        screen.findViewById(R.id.get_ide_code).performClick();
        // The code request is asynchronous, and the wait ends once the server holds a code for
        // this phone and type.
        Backend.waitUntil(() -> backend.state.lastSmsCode(phone, type) != null);
        type(screen, R.id.input_identify_code, backend.state.lastSmsCode(phone, type));
        type(screen, R.id.input_pwd, password);
        if (confirm) {
            type(screen, R.id.input_pwd_confirm, password);
        }
        TextView submit = (TextView) screen.findViewById(R.id.register_button);
        // The button must be enabled after filling, so a form that keeps it disabled fails here
        // rather than in a later wait.
        assertEquals(true, submit.isEnabled());
        submit.performClick();
    }

    @Test
    public void registersOnceThenTheSamePhoneIsRefused() throws Exception {
        final ActivityRegister first = openFromLogin(R.id.register_button);
        fillAndSubmit(first, "13900000001", "r", "new12345", false);
        Backend.waitUntil(() -> first.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(backend.state.userIdForPhone("13900000001"));
        // The password is encrypted the way the app sends it, so a successful login proves the new
        // credential was stored.
        assertNotNull(backend.state.login("13900000001", PasswordCipher.encrypt("new12345"), "sn"));

        final ActivityRegister second = openFromLogin(R.id.register_button);
        // A fresh code is sent for the same phone, the server refuses the second account, and the
        // screen stays open.
        fillAndSubmit(second, "13900000001", "r", "other123", false);
        Backend.waitUntil(() -> "该账号已注册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(second.isFinishing());
    }

    @Test
    public void resetsTheLoginPassword() throws Exception {
        final ActivityRegister screen = openFromLogin(R.id.forget_password);
        fillAndSubmit(screen, "13800000000", "f", "fresh1234", true);
        Backend.waitUntil(() -> screen.isFinishing());
        assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password succeeds on the server.
        assertNotNull(backend.state.login("13800000000", PasswordCipher.encrypt("fresh1234"), "sn"));
    }

    @Test
    public void resetRefusesAMismatchedConfirmationWithoutCallingTheServer() throws Exception {
        ActivityRegister screen = openFromLogin(R.id.forget_password);
        type(screen, R.id.register_phone_num, "13800000000");
        type(screen, R.id.input_identify_code, "123456");
        type(screen, R.id.input_pwd, "fresh1234");
        type(screen, R.id.input_pwd_confirm, "fresh9999");
        screen.findViewById(R.id.register_button).performClick();
        // The toast is checked right after the click with no looper wait, so the mismatch must be
        // caught synchronously on the screen.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No code request reached the server for this phone and type.
        assertNull(backend.state.lastSmsCode("13800000000", "f"));
    }
}
