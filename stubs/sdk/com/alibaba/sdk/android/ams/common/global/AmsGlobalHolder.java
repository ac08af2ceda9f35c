// Stand-in for the Aliyun mobile push SDK, which no registry serves: holds the application context
// given to PushServiceFactory.init (or register) and answers its package name.
package com.alibaba.sdk.android.ams.common.global;

import android.content.Context;

public class AmsGlobalHolder {

    private static volatile Context context;

    public static void setContext(Context c) {
        context = c == null ? null : (c.getApplicationContext() != null ? c.getApplicationContext() : c);
    }

    public static Context getContext() {
        return context;
    }

    /** The app's package name; null until PushServiceFactory.init has run. */
    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
