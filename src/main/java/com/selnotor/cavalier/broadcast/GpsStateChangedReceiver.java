/*
 * Broadcast receiver that ignores the incoming intent's contents and posts the single shared
 * GpsStateChangedEvent instance to the default EventBus for subscribers to handle.
 */
package com.selnotor.cavalier.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.event.GpsStateChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统位置广播接收器 监听系统位置开关
 */

public class GpsStateChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(GpsStateChangedEvent.getInstance());
    }
}
