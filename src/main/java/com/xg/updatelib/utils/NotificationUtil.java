/*
 * Manages one download-progress notification in one of two modes: the standard builder (show,
 * updateProgress) or a custom layout with a close button (showCustomNotification,
 * updateCustomProgress). The singleton keeps the context, manager, builder, views and pending
 * intent between calls, so a show method must run before any update or cancel. The close button
 * broadcasts "action_close_notify" to a receiver registered by showCustomNotification. That
 * receiver fires the cancel listener, removes the notification and unregisters itself.
 */
package com.xg.updatelib.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.selnotor.cavalier.R;
import update.listener.ActionCallback;

public class NotificationUtil {
    /**
     * A resource id reused as a fixed notification id, so every notify call replaces the same
     * notification.
     */
    public static final int notificationId = R.string.app_name;
    private static NotificationUtil instance;

    private NotificationUtil() {
    }

    private Context context;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private Notification.Builder builder;
    private RemoteViews remoteViews;
    private CloseNoticeBroadcastReceiver closeReceiver;
    private ActionCallback cancelListener;

    public static NotificationUtil getInstance() {
        if (instance == null) {
            synchronized (NotificationUtil.class) {
                if (instance == null)
                    instance = new NotificationUtil();
            }
        }
        return instance;
    }


    public void show(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
        builder = new Notification.Builder(context);

        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setSmallIcon(this.context.getApplicationInfo().icon);
        builder.setContentTitle(AppUtils.getAppName(this.context));
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }


    public void updateProgress(int progress) {
        // Progress is on a 0..100 scale: for example, 45 fills the bar to 45 of 100 and formats 45
        // into the download_progress string.
        builder.setContentText(context.getString(R.string.download_progress, progress))
                .setProgress(100, progress, false);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * 自定义通知样式
     */
    public void showCustomNotification(Context context, int closeId) {
        this.context = context;


        builder = new Notification.Builder(context);
        builder.setOngoing(true);   // 不可清除
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setSmallIcon(this.context.getApplicationInfo().icon);
        builder.setPriority(Notification.PRIORITY_MAX);

        remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.custom_notifycation_layout);
        remoteViews.setTextViewText(R.id.tv_appname, AppUtils.getAppName(this.context));
        remoteViews.setTextViewText(R.id.tv_progress,
                this.context.getString(R.string.download_progress, 0));
        remoteViews.setImageViewResource(R.id.iv_icon,
                this.context.getApplicationInfo().icon);
        remoteViews.setImageViewResource(R.id.iv_close, closeId);
        // The custom bar starts empty at 0 of 100 until updateCustomProgress runs.
        remoteViews.setProgressBar(R.id.pb, 100, 0, false);

        closeReceiver = new CloseNoticeBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_close_notify");
        // Registered on the passed context; it stays registered until a close broadcast or
        // cancel() unregisters it.
        context.registerReceiver(closeReceiver, intentFilter);

        // 关闭按钮
        int requestCode = (int) SystemClock.uptimeMillis();
        Intent closeIntent = new Intent("action_close_notify");
        // The id travels as an extra so the receiver knows which notification to cancel; intents
        // without it are ignored.
        closeIntent.putExtra("notify_id_key", notificationId);
        // The uptime-based request code keeps this PendingIntent distinct from earlier ones, and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        pendingIntent = PendingIntent.getBroadcast(context, requestCode, closeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_close, pendingIntent);

        builder.setContent(remoteViews);

        notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());

    }


    /**
     * 更新自定义通知进度
     */
    public void updateCustomProgress(int progress) {
        remoteViews.setProgressBar(R.id.pb, 100, progress, false);
        remoteViews.setTextViewText(R.id.tv_progress, context.getString(R.string.download_progress, progress));
        // In custom mode, pendingIntent is the close broadcast, so tapping the notification body
        // also closes it.
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * 取消通知
     */
    private void cancelNotification(int notifyId) {
        // The listener runs before the notification is removed.
        notifyCancelListener();
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notifyId);
        unregisterCloseReceiver();
    }


    private void unregisterCloseReceiver() {
        // Does nothing when no receiver is registered, as after show(); in that case context stays
        // set.
        if (closeReceiver != null && context != null) {
            context.unregisterReceiver(closeReceiver);
            closeReceiver = null;
            // Clearing context means a show call is needed again before cancel() or further
            // updates.
            context = null;
        }
    }


    public void cancel() {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
        unregisterCloseReceiver();
    }


    /**
     * Non-static so it can call the outer instance's cancelNotification.
     */
    public class CloseNoticeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int notifyId = intent.getIntExtra("notify_id_key", -1);
            if (notifyId != -1) {
                cancelNotification(notifyId);
            }
        }
    }


    /**
     * The listener fires only on the close-button path, never from cancel().
     */
    public void setCancelListener(ActionCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    private void notifyCancelListener() {
        if (this.cancelListener != null)
            cancelListener.invoke();
    }

}
