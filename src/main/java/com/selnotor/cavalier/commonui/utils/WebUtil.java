package com.selnotor.cavalier.commonui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class WebUtil {

    public static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://")) && context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Without an activity that can view the URL this throws, and a non-activity context
            // may need FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent);
        }
    }
}
