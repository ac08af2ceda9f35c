// Stand-in for the Aliyun mobile push SDK, which no registry serves: the receiver base class. No
// push channel exists here; onReceive turns a broadcast (sent by a test or a local tool) into the
// matching callback, reading these intent extras:
//   action NOTIFICATION_OPENED:  type ("opened", default, or "clicked_no_action"), title, summary, extraJson
//   action NOTIFICATION_REMOVED: messageId
//   action RECEIVE:              type "message" (messageId, title, content),
//                                "notification" (title, summary, extraJson = a JSON object of strings),
//                                "notification_in_app" (as "notification" plus openType, openActivity, openUrl)
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraJson = intent.getStringExtra("extraJson");
        switch (intent.getAction()) {
            case ACTION_NOTIFICATION_OPENED:
                if ("clicked_no_action".equals(type)) {
                    onNotificationClickedWithNoAction(context, title, summary, extraJson);
                } else {
                    onNotificationOpened(context, title, summary, extraJson);
                }
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
            case ACTION_RECEIVE:
                if ("message".equals(type)) {
                    onMessage(context, new CPushMessage(intent.getStringExtra("messageId"),
                            title, intent.getStringExtra("content")));
                } else if ("notification_in_app".equals(type)) {
                    onNotificationReceivedInApp(context, title, summary, toMap(extraJson),
                            intent.getIntExtra("openType", 0), intent.getStringExtra("openActivity"),
                            intent.getStringExtra("openUrl"));
                } else if ("notification".equals(type)) {
                    onNotification(context, title, summary, toMap(extraJson));
                }
                break;
            default:
                break;
        }
    }

    private static Map<String, String> toMap(String json) {
        if (json == null || json.isEmpty()) {
            return new HashMap<>();
        }
        Map<String, String> map = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        return map == null ? new HashMap<String, String>() : map;
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraJson) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraJson) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
