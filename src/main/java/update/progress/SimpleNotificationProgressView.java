/*
 * Shows progress in the update library's standard notification through the shared NotificationUtil
 * instance. Only the first show displays it, and setProgress is ignored until then. dismiss
 * cancels it without clearing the reference, so this object cannot show the notification again.
 */
package update.progress;

import android.content.Context;

import com.xg.updatelib.utils.NotificationUtil;

import update.listener.ProgressView;

public class SimpleNotificationProgressView implements ProgressView {
    private Context context;
    private NotificationUtil notification;

    public SimpleNotificationProgressView(Context context) {
        this.context = context;
    }

    @Override
    public void show() {
        if (null == notification) {
            notification = NotificationUtil.getInstance();
            notification.show(context);
        }
    }

    @Override
    public void setProgress(int progress) {
        if (null != notification) {
            // Values pass through unchanged to the notification.
            notification.updateProgress(progress);
        }
    }

    @Override
    public void dismiss() {
        if (null != notification)
            notification.cancel();
    }
}
