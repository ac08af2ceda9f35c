/*
 * Builds and posts app notifications through a NotificationManagerCompat kept in static fields.
 * init must run once with the Application context before any other call; notify and cancelAll
 * check this and throw NullPointerException otherwise, while buildNotification reads appContext
 * without that check.
 */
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

    public static void init(Context appContext) {
        if (!(appContext instanceof Application)) {
            throw new IllegalArgumentException("only application context accept");
        }
        NotificationHelper.appContext = appContext;
        manager = NotificationManagerCompat.from(appContext);
    }

    public static Notification buildNotification(String message, boolean playVoice) {
        // Tapping the notification opens the intent from IntentFactory.launchIntent, and
        // setAutoCancel removes the notification after the tap.
        Intent intent = IntentFactory.launchIntent(appContext);
        // The light blinks 800 ms on and 700 ms off.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                .setSmallIcon(R.mipmap.app_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(appContext.getString(R.string.app_name))
                .setContentIntent(PendingIntent.getActivity(appContext, 0, intent, 0))
                .setLights(-10240, 800, 700)
                .setContentText(message)
                .setAutoCancel(true);
        // With voice on, a bundled sound resource of this package is played; otherwise
        // builder.setDefaults(3) applies a default-flags value instead of a custom sound.
        if (playVoice) {
            // The sound URI names the raw resource by its integer id under the package name
            // AmsGlobalHolder reports.
            builder.setSound(Uri.parse("android.resource://" + AmsGlobalHolder.getPackageName() + "/" + R.raw.tbb_order));
        } else {
            builder.setDefaults(3);
        }
        return builder.build();
    }

    public static void notify(int id, Notification notification) {
        checkInitialized();
        // Posting again with the same id replaces the earlier notification.
        manager.notify(id, notification);
    }

    public static void cancelAll() {
        checkInitialized();
        manager.cancelAll();
    }

    private static void checkInitialized() {
        if (manager == null) {
            throw new NullPointerException("call init() on application first");
        }
    }
}
