/*
 * Shows a long toast with the certification success or failure text, using the context from
 * AppContextHolder; it does nothing while no application context is held.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import com.selnotor.cavalier.R;

import app.picker.util.AppContextHolder;

/**
 * Tells the rider the result of the identity certification (pushed to the app and carried to
 * ActivityMain as the SHOW_AUTH extra).
 */
public final class AuthResultPrompt {
    private AuthResultPrompt() {
    }

    public static void show(boolean success) {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return;
        }
        Toast.makeText(context, success ? R.string.certification_success : R.string.identify_unSuccessful_des,
                Toast.LENGTH_LONG).show();
    }
}
