// Stand-in for the Aliyun mobile push SDK, which no registry serves: the push service handle.
// Nothing leaves the device: the stand-in keeps the bound account in memory and answers every
// callback at once with success.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void clearNotifications();
}
