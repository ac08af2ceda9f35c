/*
 * Keep-alive service that runs in the foreground with a notification that opens the splash screen.
 * It records its process id in shared preferences and starts itself again when destroyed.
 * LongLinkManager starts and binds it, and binding returns a stub whose register keeps nothing.
 */
package com.selnotor.longlink;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.app.NotificationCompat;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.activity.ActivitySplash;

import net.grandcentrix.tray.AppPreferences;

public class GuardService extends Service {

    private GuardServiceStub mGuardServiceStub;
    private IntentFilter mIntentFilter = new IntentFilter(ACTION);
    private Notification mNotification;
    /**
     * Assigned in onCreate, so it is null until the service has been created.
     */
    public static AppPreferences sAppPreferences;
    private final static String ACTION = ConnectivityManager.CONNECTIVITY_ACTION;

    public GuardService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //将服务进程设置为前台进程

        int pid = Process.myPid();

        // Tapping the notification launches the splash activity the way the launcher does, in a
        // new task or by bringing the existing one forward.
        Intent launchIntent = new Intent(getApplicationContext(), ActivitySplash.class);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        PendingIntent mPendingIntent = PendingIntent.
                getActivity(getApplicationContext(), 100, launchIntent, 1);

        mNotification = new NotificationCompat.Builder(getApplicationContext()).
                setContentIntent(mPendingIntent).setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(getString(R.string.app_name))
                .setWhen(System.currentTimeMillis()).build();

        mGuardServiceStub = new GuardServiceStub();
        sAppPreferences = new AppPreferences(getApplicationContext());

        // Stored under "remote_service_pid" so other code can read which process hosts this
        // service.
        sAppPreferences.put("remote_service_pid", pid);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Foreground promotion happens on every start command and reuses the notification built in
        // onCreate. START_STICKY asks the system to recreate the service after it is killed.
        startForeground(1, mNotification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mGuardServiceStub;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a fresh start as this instance goes away, so a stop is followed by a new
        // instance.
        Intent localIntent = new Intent(this, GuardService.class);
        startService(localIntent);
    }

}
