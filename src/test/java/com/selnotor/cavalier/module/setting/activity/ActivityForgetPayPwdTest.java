/*
 * Drives the forget-pay-PIN flow end to end against the test backend. The rider logged in during
 * setUp opens the password menu and follows the forget link. The test then requests an SMS code,
 * submits it with the login password and types a new PIN twice in the dialog that follows. The SMS
 * code is read back from the backend's recorded state rather than guessed.
 */
package com.selnotor.cavalier.module.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Forget the pay PIN from the password menu: SMS code and login password give a credential, then a new PIN. */
@RunWith(RobolectricTestRunner.class)
public class ActivityForgetPayPwdTest extends BackendTest {
    private String userId;

    @Before
    public void setUp() throws Exception {
        userId = Rider.logIn(backend, true);
    }

    @Test
    public void setsANewPinWithSmsCodeAndLoginPassword() throws Exception {
        ActivityModifyPwd menu = Robolectric.buildActivity(ActivityModifyPwd.class).setup().get();
        menu.findViewById(R.id.forget_pay_pwd).performClick();
        // The click only records the intent, so the screen is built here from that intent; that is
        // how the prefilled phone number arrives.
        Intent next = shadowOf(menu).getNextStartedActivity();
        final ActivityForgetPayPwd screen = Robolectric.buildActivity(ActivityForgetPayPwd.class, next).setup().get();
        assertEquals(Rider.PHONE, ((TextView) screen.findViewById(R.id.register_phone_num)).getText().toString());

        screen.findViewById(R.id.get_ide_code).performClick();
        // The code request is asynchronous, so the backend is polled until it holds a code for
        // this phone under the "fp" key; reading it earlier would give null.
        Backend.waitUntil(() -> backend.state.lastSmsCode(Rider.PHONE, "fp") != null);
        ((TextView) screen.findViewById(R.id.input_identify_code)).setText(backend.state.lastSmsCode(Rider.PHONE, "fp"));
        ((TextView) screen.findViewById(R.id.input_pwd)).setText(Rider.PASSWORD);
        screen.findViewById(R.id.register_button).performClick();

        // The PIN dialog is a fragment added only after the server accepts the code and password,
        // so the test waits for the fragment list to stop being empty before typing.
        Backend.waitUntil(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        ActivityModifyPwdTest.typePin(screen, "112233");
        ActivityModifyPwdTest.typePin(screen, "112233");
        Backend.waitUntil(() -> screen.isFinishing());
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        // succeeds only if the server now holds 112233
        backend.state.modifyPayPwd(userId, PasswordCipher.encrypt("112233"), PasswordCipher.encrypt("112233"));
    }
}
