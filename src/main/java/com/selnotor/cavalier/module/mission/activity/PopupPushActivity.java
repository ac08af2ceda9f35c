/*
 * Handles a tapped system push notification. It reads the notice type and a JSON params string
 * from the extras map and relaunches the app through ActivitySplash, adding extras that
 * ActivitySplash uses to decide how ActivityMain starts. Unknown types and params that fail to
 * parse fall back to a plain launch. Afterwards, push notifications are cleared and this activity
 * finishes.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.google.gson.Gson;
import com.selnotor.cavalier.net.Response.AuthParamsBean;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    private static final String TAG = PopupPushActivity.class.getSimpleName();

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        String params = extMap.get("params");
        String noticeType = extMap.get("noticeType");

        if ("appPush".equals(noticeType)) {
            startMainActivity();
        } else if ("appSysNotice".equals(noticeType)) {
            // With empty or missing params no screen is started, yet the notification is still
            // cleared and this activity still finishes.
            if (!TextUtils.isEmpty(params)) {
                try {
                    // A success value of 1 becomes AUTH "OK", and any other value becomes "FALSE".
                    // A parse error or any other exception goes to the catch and falls back to a
                    // plain start.
                    boolean b = new Gson().fromJson(params, AuthParamsBean.class).getSuccess() == 1;
                    startMainActivityWithAuth(this, b);
                } catch (Exception e) {
                    e.printStackTrace();
                    startMainActivity();
                }
            }
        } else if ("publicNotcie".equals(noticeType)) {
            if (!TextUtils.isEmpty(params)) {
                try {
                    AuthParamsBean bean = new Gson().fromJson(params, AuthParamsBean.class);
                    // Without an id there is no notice to open, so the app starts normally
                    // instead.
                    if (bean.getId() != null) {
                        openNoticeDetail(bean.getId());
                    } else {
                        startMainActivity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    startMainActivity();
                }
            }
        } else if ("subsidyNotice".equals(noticeType)) {
            startMainActivity();
        } else {
            startMainActivity();
        }

        MiPushClient.clearNotification(this);
        finish();
    }

    private void startMainActivity() {
        Intent it = new Intent(this, ActivitySplash.class);
        // Launcher action and category make this look like a normal app start; only this path adds
        // FLAG_ACTIVITY_NEW_TASK.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setAction(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(it);
    }

    public static void startMainActivityWithAuth(Context context, boolean auth) {
        Intent it = new Intent(context, ActivitySplash.class);
        it.setAction(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        // ActivitySplash passes this "OK" or "FALSE" string unchanged to ActivityMain.start.
        it.putExtra("AUTH", auth ? "OK" : "FALSE");
        context.startActivity(it);
    }

    public void openNoticeDetail(String id) {
        Intent it = new Intent(this, ActivitySplash.class);
        it.setAction(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        Bundle bundle = new Bundle();
        bundle.putString("name", "NoticeDetail");
        // The id is added only when it is non-empty, while name is always set, so the receiver
        // gets a bundle even without an id.
        if (!TextUtils.isEmpty(id)) bundle.putString("id", id);
        it.putExtra("bundle", bundle);
        startActivity(it);
    }

}
