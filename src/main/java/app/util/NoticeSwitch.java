/*
 * Writes the pushed order switch into the application's duty settings. It silently does nothing
 * while the application instance or its settings are unavailable.
 */
package app.util;

import com.selnotor.cavalier.app.CavalierApplication;

/**
 * Stores the order-accepting switch the server pushes with an "appSysNotice" (success 1 = on,
 * 0 = off) in the rider's duty settings, which the hall reads through isStoredOnDuty.
 */
public final class NoticeSwitch {

    private NoticeSwitch() {
    }

    public static void setOrderSwitch(boolean on) {
        CavalierApplication app = CavalierApplication.getInstance();
        if (app == null) {
            return;
        }
        DutySettings settings = app.getDutySettings();
        if (settings != null) {
            settings.setOnDuty(on);
        }
    }
}
