// Stand-in for the Aliyun mobile push SDK, which no registry serves: hands out the one in-memory
// CloudPushService. getBoundAccount() lets a test see what bindAccount/unbindAccount did.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final Service SERVICE = new Service();

    public static void init(Context context) {
        AmsGlobalHolder.setContext(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The account last bound, or null. */
    public static String getBoundAccount() {
        return SERVICE.account;
    }

    private static final class Service implements CloudPushService {
        volatile String account;

        @Override
        public void register(Context context, CommonCallback callback) {
            AmsGlobalHolder.setContext(context);
            if (callback != null) {
                // Succeeds at once with this fixed text and makes no network call; the Aliyun SDK
                // registers the device with its push server and reports the outcome later.
                callback.onSuccess("stand-in");
            }
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            if (callback != null) {
                callback.onSuccess(account);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            this.account = null;
            if (callback != null) {
                callback.onSuccess(null);
            }
        }

        @Override
        public void clearNotifications() {
            Context context = AmsGlobalHolder.getContext();
            if (context != null) {
                NotificationManager manager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.cancelAll();
                }
            }
        }
    }
}
