/*
 * Reads and saves the selected identity in shared preferences, keyed by the phone number of the
 * last login that SessionManager reports.
 */
package app.util;

import android.content.Context;

import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;
import com.selnotor.cavalier.commonui.utils.UiUtil;

import app.session.SessionManager;
import app.session.model.LoginAccount;

public class IdentifyStore {
    public static String getSelectedIdentify(Context context) {
        LoginAccount lastLogin = SessionManager.getInstance().getLastLogin();
        // With no last login the result is an empty string and preferences are not read.
        return lastLogin != null ? (HelperSharedPreferences.getInstance(context)
                .getSelectIdentify(UiUtil.checkString(lastLogin.getPhone()))) : "";
    }

    public static void saveSelectedIdentify(Context context, String identify) {
        // The phone is taken from the last login directly, so a last login must exist before
        // saving.
        HelperSharedPreferences.getInstance(context).putSelectIdentify(
                SessionManager.getInstance().getLastLogin().getPhone(), identify);
    }


    public static boolean isAvailable() {
        return true;
    }
}
