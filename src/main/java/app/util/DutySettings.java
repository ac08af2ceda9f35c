/*
 * Holds two preference flags, on-duty and push voice, cached in fields and stored in shared
 * preferences under isOnDuty and isPushVoiceOn. The constructor loads both once, defaulting to
 * true when absent; each setter updates the field and writes it through, and the getters read only
 * the field.
 */
package app.util;

import android.app.Application;
import android.content.Context;

import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;

public class DutySettings {
    private Context context;
    private boolean onDuty;
    private boolean pushVoiceOn;

    public DutySettings(Context appContext) {
        // Requiring the Application context keeps this object from holding on to an activity.
        if (!(appContext instanceof Application)) {
            throw new IllegalArgumentException("only application context accept");
        }
        this.context = appContext;
        this.onDuty = HelperSharedPreferences.getInstance(context).getBoolean("isOnDuty", true);
        this.pushVoiceOn = HelperSharedPreferences.getInstance(context).getBoolean("isPushVoiceOn", true);
    }

    public void setOnDuty(boolean onDuty) {
        this.onDuty = onDuty;
        HelperSharedPreferences.getInstance(context).putBoolean("isOnDuty", onDuty);
    }

    public boolean isOnDuty() {
        return onDuty;
    }

    public void setPushVoiceOn(boolean pushVoiceOn) {
        this.pushVoiceOn = pushVoiceOn;
        HelperSharedPreferences.getInstance(context).putBoolean("isPushVoiceOn", pushVoiceOn);
    }

    public boolean isPushVoiceOn() {
        return pushVoiceOn;
    }
}
