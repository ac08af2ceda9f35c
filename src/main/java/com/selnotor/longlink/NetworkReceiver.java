/*
 * Reconnects the long link on connectivity broadcasts. When an active network exists and reports
 * itself available, it calls LongLinkManager.connect; with no active network it only logs.
 */
package com.selnotor.longlink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selnotor.cavalier.commonui.utils.XGLog;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        XGLog.logger_i("Network State Changed");
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            XGLog.logger_d("NetworkReceiver %s %b %d %s",
                    intent.getAction(),
                    networkInfo.isAvailable(),
                    android.os.Process.myPid(),
                    context.getPackageName());
            if (networkInfo.isAvailable()) {
                // getInstance also refreshes the client's token before connecting.
                LongLinkManager.getInstance().connect();
            }

        }
    }
}
