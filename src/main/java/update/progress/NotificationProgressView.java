/*
 * Shows progress in a custom notification through the update library's shared NotificationUtil
 * instance. Only the first show fetches and displays it, and setProgress forwards values only once
 * it is shown. dismiss cancels it but keeps the reference, so a later show on this object does not
 * display it again.
 */
package update.progress;

import android.content.Context;

import com.xg.updatelib.utils.NotificationUtil;

import update.listener.ProgressView;

public class NotificationProgressView implements ProgressView {
    private Context context;
    private NotificationUtil notification;

    public NotificationProgressView(Context context, int default_notify_icon) {
        this.context = context;
    }

    @Override
    public void show() {
        if (null == notification) {
            notification = NotificationUtil.getInstance();
            notification.showCustomNotification(context, -1);
        }
    }

    @Override
    public void setProgress(int progress) {
        if (null != notification) {
            // Values are forwarded unchanged to the custom notification.
            notification.updateCustomProgress(progress);
        }
    }

    @Override
    public void dismiss() {
        if (null != notification)
            notification.cancel();
    }
}
