package app.util;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.selnotor.cavalier.R;

public class NotificationHelper {
    private static NotificationManagerCompat manager;
    private static Context appContext;
    private static long lastShownTime = 0;

    /**
     * Must run once with the application context before notify() or cancelAll(); anything else is
     * rejected so the static field cannot hold an activity.
     */
    public static void init(Context appContext) {
        if (!(appContext instanceof Application)) {
            throw new IllegalArgumentException("only application context accept");
        }
        NotificationHelper.appContext = appContext;
        manager = NotificationManagerCompat.a(appContext);
    }

    /**
     * Relies on init() having set appContext; unlike notify(), it does not check for that first.
     */
    public static Notification buildNotification(String message, boolean playVoice) {
        Intent intent = IntentFactory.launchIntent(appContext);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                .a(R.mipmap.app_icon)
                .c(1)
                .a(appContext.getString(R.string.app_name))
                .a(PendingIntent.getActivity(appContext, 0, intent, 0))
                .setLights(-10240, 800, 700)
                .b(message)
                .a(true);
        // With voice on, a bundled sound resource of this package is played; otherwise
        // builder.b(3) applies a default-flags value instead of a custom sound.
        if (playVoice) {
            builder.setSound(Uri.parse("android.resource://" + AmsGlobalHolder.getPackageName() + "/2131230720"));
        } else {
            builder.b(3);
        }
        return builder.a();
    }

    /**
     * Throws if init() has not run, rather than failing later inside the manager.
     */
    public static void notify(int id, Notification notification) {
        checkInitialized();
        manager.notify(id, notification);
    }

    public static void cancelAll() {
        checkInitialized();
        manager.a();
    }

    private static void checkInitialized() {
        if (manager == null) {
            throw new NullPointerException("call init() on application first");
        }
    }
}
