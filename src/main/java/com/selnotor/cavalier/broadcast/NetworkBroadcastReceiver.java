/*
 * Converts connectivity broadcasts into EventBus events so screens subscribe to the bus instead of
 * registering receivers. Each real change is reduced to one of two int codes using NetworkUtil and
 * posted to the default bus.
 */
package com.selnotor.cavalier.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selnotor.cavalier.commonui.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

import app.event.NetworkStateEvent;

/**
 * Registered for CONNECTIVITY_ACTION; posts the new network state on EventBus as a
 * {@link NetworkStateEvent}: {@link #NETWORK_AVAILABLE} (2, what the subscribers test for) when connected,
 * {@link #NETWORK_UNAVAILABLE} (1) otherwise. The sticky broadcast replayed at registration is not
 * a change and is skipped.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    public static final int NETWORK_UNAVAILABLE = 1;
    public static final int NETWORK_AVAILABLE = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, so only connectivity changes produce
        // events.
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (isInitialStickyBroadcast()) {
            return;
        }
        // The state is read again from ConnectivityManager rather than from the intent extras, so
        // the event reflects the active network at the moment of delivery.
        boolean connected = NetworkUtil.isNetworkConnected(context);
        EventBus.getDefault().post(new NetworkStateEvent(connected ? NETWORK_AVAILABLE : NETWORK_UNAVAILABLE));
    }
}
