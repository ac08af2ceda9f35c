/*
 * Receives Alibaba Cloud push callbacks and routes each one by its noticeType extra: appPush,
 * appSysNotice, publicNotcie, subsidyNotice or anything else. An arriving notice may play an order
 * sound, update the order switch, or post unread-notice events on EventBus. A tapped notification
 * parses its JSON extras and opens the home screen, the order switch screen or a notice detail.
 * The only state shared between calls is the static time of the last sound, which throttles
 * playback across all instances.
 */
package com.selnotor.cavalier.net;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetail;
import com.selnotor.cavalier.net.Response.AliPushResponse;
import com.selnotor.cavalier.net.Response.AuthParamsBean;

import app.event.NoticePushedEvent;
import app.event.UnreadNoticeEvent;

import app.util.AppForegroundChecker;
import app.util.NoticeNavigator;
import app.util.NoticeSwitch;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class AliCloudPushReceiver extends MessageReceiver {

    /**
     * Wall-clock milliseconds of the last order sound, volatile so each callback sees the latest
     * write; it starts at 0, so the first qualifying notification plays.
     */
    private volatile static long sLastSoundTime = 0L;

    @Override
    public void onMessage(Context context, CPushMessage message) {
    }

    /**
     * 应用在前台通知（已经接收）回调，用户在通知栏点击广播
     *
     * @param context   应用上下文
     * @param title     标题
     * @param summary   摘要
     * @param extraJson 扩展信息

     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraJson) {
        // Posts an unread-notice event carrying 0 on every open, whatever the notice type.
        EventBus.getDefault().post(UnreadNoticeEvent.withValue(0));
    }

    /**
     * 应用在前台通知（已经接收）回调，用户在通知栏点击广播
     *
     * @param context    应用上下文
     * @param title      标题
     * @param summary    摘要
     * @param extraJsons 扩展信息
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraJsons) {
        Gson pushGson = new Gson();
        try {
            // Both parses happen before the type check. Malformed JSON, or a getter called on a
            // null parse result, throws into the catch below, and then no screen opens for any
            // type.
            AliPushResponse aliPushResponse = pushGson.fromJson(extraJsons, AliPushResponse.class);
            AuthParamsBean authParamsBean = pushGson.fromJson(aliPushResponse.getParams(), AuthParamsBean.class);
            // For appSysNotice, the switch screen receives true only when success is 1.
            if ("appPush".equals(aliPushResponse.getNoticeType())) {
                //骑手推送消息
                openAppHome(context);
            } else if ("appSysNotice".equals(aliPushResponse.getNoticeType())) {
                //接单开关设置
                NoticeNavigator.openOrderSwitch(context, authParamsBean.getSuccess() == 1);
            } else if ("publicNotcie".equals(aliPushResponse.getNoticeType())) {
                //公告
                if (authParamsBean.getId() != null) {
                    // A notice with an id opens its detail; without one the user lands on the home
                    // screen, and in both cases an unread event with 0 follows.
                    openNoticeDetail(context, authParamsBean.getId());
                } else {
                    //跳转到首页
                    openAppHome(context);
                }
                EventBus.getDefault().post(UnreadNoticeEvent.withValue(0));
            } else if ("subsidyNotice".equals(aliPushResponse.getNoticeType())) {
                //骑手补贴充值
                openAppHome(context);
            } else {
                // Unknown or missing types fall back to the home screen, like appPush and
                // subsidyNotice.
                openAppHome(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用处于前台时通知到达回调， 注意:该方法仅对自定义样式通知有效
     *
     * @param context      应用上下文
     * @param title        标题
     * @param summary      摘要
     * @param extraMap     扩展字段
     * @param openType     通知打开类型
     * @param openActivity 打开的activity
     * @param openUrl      打开的url
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only appSysNotice and publicNotcie act here; the other types fall through with no
        // action.
        String paramJson = extraMap.get("params");
        String noticeType = extraMap.get("noticeType");
        if ("appPush".equals(noticeType)) {
            //骑手推送消息
        } else if ("appSysNotice".equals(noticeType)) {
            if (!TextUtils.isEmpty(paramJson)) {
                //接单开关设置
                try {
                    Gson pushGson = new Gson();
                    AuthParamsBean authParamsBean = pushGson.fromJson(paramJson, AuthParamsBean.class);
                    // Sets the stored order switch on only when success is 1; empty params skip
                    // this, and parse errors are printed and dropped.
                    NoticeSwitch.setOrderSwitch(authParamsBean.getSuccess() == 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("publicNotcie".equals(noticeType)) {
            //公告
            EventBus.getDefault().post(UnreadNoticeEvent.withValue(1));
            // Unlike onNotification, this foreground path also posts NoticePushedEvent next to the
            // unread count of 1.
            EventBus.getDefault().post(new NoticePushedEvent());

        } else if ("subsidyNotice".equals(noticeType)) {
            //骑手补贴充值

        }
    }

    /**
     * 推送通知的回调方法
     *
     * @param context      应用上下文
     * @param title        标题
     * @param summary      摘要
     * @param extraMap     扩展信息
     * - noticeType  推送类型（appPush为骑手推送消息，appSysNotice为接单开关设置，publicNotcie为公告，subsidyNotice为奖励补贴）
     * - params   相关参数   appSysNotice -> success 0为关闭，1为开启，
     * - publicNotcie -》为id用这个id去查询公告详情
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        String noticeType = extraMap.get("noticeType");
        // Only appPush with bar style "0" plays, and only when more than 6000 ms have passed since
        // the last sound. A sound at T silences one at T+4000, while one at T+7000 plays and
        // restarts the window.
        if ("appPush".equals(noticeType)) {
            //骑手推送消息    0：服务端定义   1：应用定义
            if ("0".equals(extraMap.get("nOTIFICATION_BAR_STYLE"))&&System.currentTimeMillis()-sLastSoundTime>6000) {
                //默认样式
                sLastSoundTime = System.currentTimeMillis();
                playNotifySound(context);
            }
        } else if ("appSysNotice".equals(noticeType)) {
            //接单开关设置
        } else if ("publicNotcie".equals(noticeType)) {

            //公告
            EventBus.getDefault().post(UnreadNoticeEvent.withValue(1));
        } else if ("subsidyNotice".equals(noticeType)) {
            //骑手补贴充值

        }

    }

    /**
     * 应用处于前台时通知删除回调。注意:该方法仅对自定义样式通知有效。
     *
     * @param context   应用上下文
     * @param messageId messageId 删除的消息id
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }

    //打开首页
    private void openAppHome(Context context) {
        NoticeNavigator.openHome(context);

    }

    private void openNoticeDetail(Context context, String noticeId) {
        //公告
        boolean isAppOnTop = AppForegroundChecker.isAppOnTop(context);
        // When the app is in front, the detail activity starts directly; otherwise NoticeNavigator
        // handles the navigation.
        if (isAppOnTop) {
            ActivityNoticeDetail.start(context, noticeId);

        } else {
            NoticeNavigator.openNoticeDetail(context, noticeId);
        }
    }

    /**
     * 来新订单播放语音。
     */
    private void playNotifySound(Context context) {
        SoundPool soundPool;
        // SoundPool.Builder exists from API 21; older devices use the constructor with one stream
        // on the system audio stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(1).build();
        } else {
            // 参数1为同时播放数、参数2为音频流类型、参数3为采样质量
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        }
        // load is asynchronous, so playback waits for this callback, which starts sample 1 at full
        // left and right volume, priority 0, no loop and normal rate.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
        });
        // Each call builds a new pool and loads the raw order sound into it with priority 1.
        soundPool.load(context, R.raw.tbb_order, 1);
    }

}
