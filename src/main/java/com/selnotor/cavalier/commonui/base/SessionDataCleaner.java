/*
 * Removes two keys through HelperSharedPreferences; the removals use apply, so they reach disk
 * asynchronously.
 */
package com.selnotor.cavalier.commonui.base;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;

/**
 * Drops the signed-in user's cached data on logout: the stored user id and real name. The last
 * login account (to prefill the login form) and the duty flags stay.
 */
public class SessionDataCleaner {

    public static void clear() {
        // Relies on CavalierApplication.onCreate having run, because getAppContext is null before
        // then.
        HelperSharedPreferences prefs = HelperSharedPreferences.getInstance(CavalierApplication.getAppContext());
        prefs.remove("useId");
        prefs.remove("real_name");
    }
}
