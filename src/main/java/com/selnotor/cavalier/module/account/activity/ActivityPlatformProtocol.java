/*
 * Opens the parent web screen on a fixed asset URL. start stores the URL under the extra key the
 * parent reads and launches the activity. initView then sets the screen title after the parent's
 * own view setup.
 */
package com.selnotor.cavalier.module.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selnotor.cavalier.commonui.base.ActivityWebView;

/**
 * Shows the platform service agreement a rider accepts when registering: a local page in the
 * app's assets, displayed by the common web screen.
 */
public class ActivityPlatformProtocol extends ActivityWebView {

    /** The extra ActivityWebView reads its URL from. */
    private static final String KEY_URL = "KEY_URL";
    /**
     * Package-private, so other classes in this package can refer to the same page address.
     */
    static final String PROTOCOL_URL = "file:///android_asset/platform_protocol.html";

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityPlatformProtocol.class);
        intent.putExtra(KEY_URL, PROTOCOL_URL);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        // The parent's setup runs first, and the title is set after it.
        super.initView(view);
        setTitle("平台服务协议");
    }
}
