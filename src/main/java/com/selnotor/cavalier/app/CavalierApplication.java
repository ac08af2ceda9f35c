/*
 * Holds process-wide state in static fields and in the single instance, and runs the start-up
 * steps in onCreate in a fixed order. The instance is set first so getAppContext works for
 * everything initialised after it. AppConfig is initialised before its base URL is read. The
 * Dagger component is built and injects xgRest before createApi can work. The token is restored
 * from the last login only if nothing has set one yet. ActivityTracker feeds the activity list and
 * the started count that getTopActivity and isAppInBackground read.
 */
package com.selnotor.cavalier.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.amap.api.location.AMapLocation;
import com.selnotor.cavalier.net.Response.LocationInfo;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.XGRest;
import com.selnotor.longlink.LongLinkManager;

import net.grandcentrix.tray.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.base.RestCore;
import app.component.AppInjector;
import app.component.DaggerAppComponent;
import app.module.ApplicationModule;
import app.picker.util.AppContextHolder;
import app.session.SessionManager;
import app.session.model.LoginAccount;
import app.util.DutySettings;
import app.util.NotificationHelper;
import io.realm.Realm;

/**
 * The application: process-wide state (token, device serial, location, duty settings, the
 * activity stack for getTopActivity) and the start-up of Realm, notifications, Dagger, ARouter,
 * push and the long link.
 */
public class CavalierApplication extends Application {

    private static final String TAG = "CavalierApplication";

    /**
     * Assigned at the start of onCreate; null before that, so the static accessors return null if
     * called earlier.
     */
    private static CavalierApplication instance;

    /** The session token; the raw value goes in the Authorization header. */
    private static volatile String token;

    /** Sent as the client_sn header of login and of the re-login after an expired token. */
    public static String deviceSerial = "";

    /** Overwritten from the package info in onCreate. */
    public static String versionName = "1.3.60";

    /** Whether long-link order pushes are handled (the push-setting switch). */
    private static volatile boolean acceptableNote = true;

    /** Whether the hall still has to show its one-time location prompt. */
    private static volatile boolean showLocationAlert = true;

    @Inject
    XGRest xgRest;

    private AppInjector component;
    private DutySettings dutySettings;
    private RetrofitApi retrofitApi;
    /**
     * One mutable object for the whole process: updateLocation changes it in place, so every
     * holder of getLocationInfo sees the latest fix without fetching it again.
     */
    private final LocationInfo locationInfo = new LocationInfo();
    /**
     * Ordered so the last element is the most recently created or resumed activity; every access
     * synchronizes on the list itself.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Started minus stopped activities; it returns to 0 when every activity is stopped.
     */
    private int startedActivities;

    public static CavalierApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String newToken) {
        token = newToken;
    }

    public static boolean isAcceptableNote() {
        return acceptableNote;
    }

    public static void setAcceptableNote(boolean acceptable) {
        acceptableNote = acceptable;
    }

    public static boolean isShowLocationAlert() {
        return showLocationAlert;
    }

    public static void setShowLocationAlert(boolean show) {
        showLocationAlert = show;
    }

    /** Pid of the guard-service process as GuardService stored it, or -1. */
    public static int getRemoteServicePid() {
        // Builds a new AppPreferences on each call; -1 means no pid has been stored under that
        // key.
        return new AppPreferences(instance).getInt("remote_service_pid", -1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other start-up step so the components initialised below can reach the
        // application through getInstance or getAppContext.
        instance = this;
        AppConfig.init(this);
        deviceSerial = Build.SERIAL;
        // If the package info cannot be read, the compiled-in default versionName stays in use.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (info.versionName != null) {
                versionName = info.versionName;
            }
        } catch (Exception e) {
            Log.w(TAG, "no package info, keeping version " + versionName);
        }
        // Registered before any activity exists, so the activity list and the started count
        // include every activity from the first one on.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        // Realm must be initialised before any Realm instance is opened.
        Realm.init(this);
        NotificationHelper.init(this);
        dutySettings = new DutySettings(this);

        // The component takes the REST client through RestCore; injectApplication then sets
        // xgRest, which createApi depends on.
        XGRest rest = new XGRest(AppConfig.getBaseUrl());
        component = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .coreAppComponent(new RestCore(rest))
                .build();
        component.injectApplication(this);

        ARouter.init(this);

        // The push SDK is initialised before the cloud push service is fetched and registered; the
        // callback only logs the result.
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new LogCallback("register"));

        // The token of the last login (SessionManager keeps it in LoginAccount.userId) until
        // autoLogin replaces it.
        LoginAccount lastLogin = SessionManager.getInstance().getLastLogin();
        // A token already set elsewhere wins; the stored one is used only when the field is still
        // null.
        if (lastLogin != null && token == null) {
            token = lastLogin.getUserId();
        }

        LongLinkManager.init(this);
        AppContextHolder.getAppContext();
    }

    public AppInjector getComponent() {
        return component;
    }

    public DutySettings getDutySettings() {
        return dutySettings;
    }

    /**
     * Lazily creates one RetrofitApi and returns that same instance on every later call;
     * synchronized so two threads cannot both create one.
     */
    public synchronized RetrofitApi createApi() {
        if (retrofitApi == null) {
            retrofitApi = xgRest.create(RetrofitApi.class);
        }
        return retrofitApi;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void updateLocation(AMapLocation location) {
        // LocationInfo.update copies the new fix into the shared object, so no new instance is
        // handed out.
        locationInfo.update(location);
    }

    /** The most recently created activity that is not destroyed yet, or null. */
    public Activity getTopActivity() {
        synchronized (activities) {
            // Example: A is created, then B, so the list is [A, B] and B is returned. When A is
            // resumed again the list becomes [B, A] and A is returned. With an empty list the
            // result is null.
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /** True when no activity of the app is started (visible). */
    public boolean isAppInBackground() {
        // Example: during a switch from A to B, B's onStart comes before A's onStop, so the count
        // goes 1 → 2 → 1 and never reaches 0. It reaches 0 only when the last visible activity
        // stops.
        return startedActivities <= 0;
    }

    public void bindAccount(String account) {
        PushServiceFactory.getCloudPushService().bindAccount(account, new LogCallback("bindAccount"));
    }

    public void unbindAccount() {
        PushServiceFactory.getCloudPushService().unbindAccount(new LogCallback("unbindAccount"));
    }

    public void clearPushNotifications() {
        PushServiceFactory.getCloudPushService().clearNotifications();
    }

    /**
     * Push callback that only writes a log line, labelled with the action that triggered it.
     */
    private static final class LogCallback implements CommonCallback {
        private final String action;

        LogCallback(String action) {
            this.action = action;
        }

        @Override
        public void onSuccess(String response) {
            Log.d(TAG, "push " + action + " ok: " + response);
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            Log.w(TAG, "push " + action + " failed: " + errorCode + " " + errorMessage);
        }
    }

    private final class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                // Remove-then-add moves the activity to the end and keeps it in the list only
                // once.
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming also moves the activity to the end, so a screen returned to with Back
            // becomes the top again.
            synchronized (activities) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                // Dropped on destroy, so the list holds no destroyed activity.
                activities.remove(activity);
            }
        }
    }
}
