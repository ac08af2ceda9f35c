/*
 * Helpers the wallet tests share: setting up a rider account, finding the pay password dialog and
 * typing into it, and choosing a bank through the bank list screen. Each helper idles the main
 * looper where the screen posts work, so the screen's reaction has run by the time the helper
 * returns. The dialog and the bank rows are found by walking fragments, views and list positions,
 * not by ids.
 */
package com.selnotor.cavalier.module.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.PayPwdDialog;
import com.selnotor.cavalier.module.mission.Rider;

import org.robolectric.Robolectric;

import app.util.PasswordCipher;

/**
 * For the wallet tests: registers a new rider and logs in as it (module.mission.Rider),
 * types a PIN into the pay password dialog on screen, and picks a bank in ActivityBankCardType.
 */
final class WalletSession {
    private WalletSession() {
    }

    /** Registers a new rider (no withdraw account yet), logs in as it and returns its user id. */
    static String logInNewRider(Backend backend, String phone) {
        // The code sent for kind "r" is read back from the backend and used to register, so
        // sendSms must run first.
        backend.state.sendSms(phone, "r");
        backend.state.register(phone, PasswordCipher.encrypt(Rider.PASSWORD), backend.state.lastSmsCode(phone, "r"));
        return Rider.logIn(backend, phone, true);
    }

    /** Types the PIN into the pay password dialog the screen shows now. */
    static void typePin(FragmentActivity screen, String pin) {
        // If the dialog holds no EditText, firstEditText returns null and the next line throws a
        // NullPointerException.
        EditText field = firstEditText(shownPinDialog(screen).getView());
        assertTrue("the PIN field takes input", field.isEnabled());
        // These checks make the helper fail loudly if the dialog is not ready for input or already
        // holds digits.
        assertEquals("the PIN field starts empty", 0, field.length());
        field.setText(pin);
        // Runs whatever the entered PIN posted on the main thread before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PayPwdDialog shownPinDialog(FragmentActivity screen) {
        // Idling first lets a pending fragment transaction add a dialog that was only just
        // requested.
        shadowOf(Looper.getMainLooper()).idle();
        PayPwdDialog shown = null;
        // When several matching dialogs are added, the last one in the fragment manager's list
        // wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayPwdDialog && f.isAdded() && f.getView() != null) {
                shown = (PayPwdDialog) f;
            }
        }
        if (shown == null) {
            throw new AssertionError("no pay password dialog on screen");
        }
        return shown;
    }

    /**
     * Searches the view tree depth-first and returns the first EditText in child order, or null
     * when there is none.
     */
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

    /** Taps the bank row, picks the bank at that position in the bank list and hands the pick back. */
    static String pickBank(Activity screen, View bankRow, int position) {
        bankRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActivityBankCardType.class.getName(), open.getComponent().getClassName());
        ActivityBankCardType banks = Robolectric.buildActivity(ActivityBankCardType.class, open).setup().get();
        RecyclerView list = (RecyclerView) banks.findViewById(R.id.recyclerView);
        // The list is measured and laid out at 480 by 2000 so it creates its rows. getChildAt
        // counts only rows that fit in that height, so the position must be one of them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(position).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        Intent picked = shadowOf(banks).getResultIntent();
        // Hands the bank list's result to the calling screen as the system would, then returns the
        // picked bank's "bank_card_type" extra.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, picked);
        return picked.getStringExtra("bank_card_type");
    }
}
