/*
 * Hosts the three bottom tabs and the session-wide work that follows login. initView binds views,
 * calls SessionManager.autoLogin, registers for EventBus and network changes, requests
 * permissions, checks for app updates and sets up push notification styles. onDestroy undoes those
 * registrations and the screen receiver added in onCreate. Tabs are shown through FragmentSwitcher
 * by class name, with currentTab saved and restored when the activity is recreated. EventBus
 * logout events clear the session and open ActivityLogin, and scan results are routed through
 * ARouter.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.BasicCustomPushNotification;
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder;
import com.xg.updatelib.bean.UpdateInfo;
import com.xg.updatelib.utils.NextTimeStore;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.broadcast.NetworkBroadcastReceiver;
import com.selnotor.cavalier.commonui.base.SessionDataCleaner;
import com.selnotor.cavalier.commonui.event.LoginOutEvent;
import com.selnotor.cavalier.commonui.utils.NetworkUtil;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import com.selnotor.cavalier.module.mission.fragment.FragmentMyMission;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;
import com.selnotor.cavalier.module.my.fragment.FragmentPersonal;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.Request.UpdateAppRequest;
import com.selnotor.cavalier.net.Response.UpdateAppResponse;
import com.selnotor.cavalier.view.BottomBar;
import com.selnotor.cavalier.view.BottomBarTab;
import com.selnotor.cavalier.view.UpdatePromptDialog;
import com.selnotor.longlink.LongLinkManager;
import com.selnotor.longlink.ScreenLockReceiver;

import io.reactivex.schedulers.Schedulers;
import app.component.ActivityInjector;
import app.event.ReloadMissionListsEvent;
import event.RobbedLoginEvent;
import app.event.GpsCheckEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.base.BasePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import permission.request.PermissionRequester;
import com.alibaba.android.arouter.launcher.ARouter;
import scan.ScanResult;
import scan.ScanResultParser;
import app.session.SessionManager;
import reactive.SimpleSubscriber;
import update.dialog.UpdateManager;
import util.AuthResultPrompt;
import util.BundleDispatcher;
import app.util.FragmentSwitcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/rider/main")
public class ActivityMain extends TbbBaseBindPresentActivity<BasePresenter> {

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    private FragmentSwitcher fragmentSwitcher;
    /**
     * Indexed by bottom bar position: 0 order hall, 1 my missions, 2 personal; filled in initData.
     */
    private String[] fragmentClasses = new String[3];

    /**
     * Index into fragmentClasses of the tab being shown; saved under the "tab" key.
     */
    private int currentTab = 0;

    /**
     * With isShowHomeTab false, setupBottomBar hides the order hall tab and initFragments opens on
     * my missions.
     */
    public static void start(Activity context, boolean isShowHomeTab) {
        Intent intent = new Intent(context, ActivityMain.class);
        intent.putExtra("show_home_tab", isShowHomeTab);
        intent.putExtra("jump_home_tab", false);
        context.startActivity(intent);
    }

    public static void start(Activity context, boolean isShowHomeTab,
                             Bundle b) {
        Intent intent = new Intent(context, ActivityMain.class);
        intent.putExtra("show_home_tab", isShowHomeTab);
        intent.putExtra("jump_home_tab", false);
        // initView hands this bundle to BundleDispatcher when it is present.
        intent.putExtra("bundle", b);
        context.startActivity(intent);
    }

    /**
     * No show_home_tab extra is set, so its default of true shows the order hall.
     */
    public static void start(Activity activity, String authSuccess) {
        Intent intent = new Intent(activity, ActivityMain.class);
        intent.putExtra("SHOW_AUTH", authSuccess);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册屏幕锁屏广播
        IntentFilter screenfilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenfilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Unregistered in onDestroy, which keeps the pair balanced.
        registerReceiver(screenLockReceiver, screenfilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with no action is broadcast as ReloadMissionListsEvent so that listeners can refresh.
        if (!TextUtils.isEmpty(intent.getAction())) {
            // Both actions select the order hall tab at position 0.
            if (intent.getAction().equals("action_rider")) {
                selectHomeTabFromRider();
            } else if (intent.getAction().equals("action_pay_complete")) {
                selectHomeTabAfterPay();
            }
        } else {
            EventBus.getDefault().post(ReloadMissionListsEvent.getInstance());
        }
    }

    /**
     * Registers two client-side notification styles under ids 1 and 0 with the push SDK's builder;
     * only style 0 also sets remind type 0. Notifications already in the bar are then cleared.
     */
    private void initPushNotification() {
        BasicCustomPushNotification confirmNotification = new BasicCustomPushNotification();
        confirmNotification.setStatusBarDrawable(R.mipmap.app_icon);                 //设置该样式消息通知在通知栏内的小图标
        confirmNotification.setServerOptionFirst(false);                    //默认服务端自定义，设置客户端自定义优先
        confirmNotification.setBuildWhenAppInForeground(false);             //设置应用在前台时是否通知用户
        CustomNotificationBuilder.getInstance().setCustomNotification(1, confirmNotification);

        BasicCustomPushNotification reminderNotification = new BasicCustomPushNotification();
        reminderNotification.setStatusBarDrawable(R.mipmap.app_icon);                //设置该样式消息通知在通知栏内的小图标
        reminderNotification.setServerOptionFirst(false);                   //默认服务端自定义，设置客户端自定义优先
        reminderNotification.setBuildWhenAppInForeground(false);            //设置应用在前台时是否通知用户
        reminderNotification.setRemindType(0);
        CustomNotificationBuilder.getInstance().setCustomNotification(0, reminderNotification);
        PushServiceFactory.getCloudPushService().clearNotifications();    //清空所有通知
    }

    private void selectHomeTabAfterPay() {
        mBottomBar.setCurrentItem(0);
    }

    private void selectHomeTabFromRider() {
        mBottomBar.setCurrentItem(0);
    }

    /**
     * Hiding tab 0 moves the selection to tab 1, so a hidden tab is never the current one.
     */
    private void setHomeTabVisible(boolean visible) {
        if (visible) {
            mBottomBar.getItem(0).setVisibility(View.VISIBLE);
            mBottomBar.setCurrentItem(0);
        } else {
            mBottomBar.getItem(0).setVisibility(View.GONE);
            mBottomBar.setCurrentItem(1);
        }
    }

    @Override
    protected void initView(View view) {
        // Must run before setupBottomBar, which uses mBottomBar.
        ButterKnife.bind(this, view);
        setToolbarVisible(false);
        SessionManager.getInstance().autoLogin();
        // Paired with unregister in onDestroy; needed for the loginOut and robbedLogin
        // subscribers.
        EventBus.getDefault().register(this);
        setupBottomBar();

        // 注册网络广播
        networkReceiver = new NetworkBroadcastReceiver();
        IntentFilter networkFilter = new IntentFilter();
        // Raw connectivity action string; NetworkBroadcastReceiver receives it.
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, networkFilter);

        PermissionRequester.requestPermissions(this);
        checkUpdate();

        initPushNotification();

        if (getIntent().getBundleExtra("bundle") != null) {
            BundleDispatcher.dispatch(this, getIntent().getBundleExtra("bundle"));
        }

        if (getIntent().getStringExtra("SHOW_AUTH") != null) {
            // Success is decided by the suffix alone: "AUTH_OK" shows success, while "AUTH_FAIL"
            // shows failure.
            AuthResultPrompt.show(getIntent().getStringExtra("SHOW_AUTH").endsWith("OK"));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // On a fresh start the selected tab is shown. On restore only the switcher and class names
        // are rebuilt, leaving the tab choice to onRestoreInstanceState.
        if (savedInstanceState == null) {
            initFragments();
        } else {
            // Same class names in the same order as initFragments; the two lists must change
            // together.
            fragmentSwitcher = new FragmentSwitcher(this);
            fragmentClasses[0] = FragmentOrderHall.class.getName();
            fragmentClasses[1] = FragmentMyMission.class.getName();
            fragmentClasses[2] = FragmentPersonal.class.getName();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing; with false this happens only
        // when this activity is the root of its task.
        moveTaskToBack(false);
    }

    private BroadcastReceiver networkReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();

        UiUtil.cancelToast();
        unregisterReceiver(screenLockReceiver);
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * No presenter of its own.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 退出登录
     */
    @Subscribe
    public void loginOut(LoginOutEvent e) {
        // Offline, the session is kept and only a toast appears. Online, local state is cleared
        // before login opens. This activity is not finished, so it stays under the login screen.
        if (NetworkUtil.isNetworkConnected(this)) {
            logout();
            ActivityLogin.launch(this);
        } else {
            Toast.makeText(this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by both logout events: it clears the token, the push account binding, saved
     * credentials, the long link, notifications and cached session data.
     */
    private void logout() {
        CavalierApplication.setToken("");
        CavalierApplication.getInstance().unbindAccount();
        SessionManager.getInstance().clearLastLogin();
        LongLinkManager.getInstance().close();  // 关闭长链
        CavalierApplication.getInstance().clearPushNotifications();
        SessionDataCleaner.clear();
    }

    @Subscribe
    public void robbedLogin(RobbedLoginEvent loginOut) {
        logout();
        Intent intent = new Intent(this, ActivityLogin.class);
        intent.setAction("com.selnora.intent.action.robbed");
        startActivity(intent);
    }

    private void setupBottomBar() {
        //接单大厅
        BottomBarTab hall = new BottomBarTab(this, R.drawable.icon_hall_grab_unselect, R.drawable.icon_hall_grab_selected, R.string.title_order_hall);
        //我的任务
        BottomBarTab mission = new BottomBarTab(this, R.drawable.icon_hall_mission_unselect, R.drawable.icon_hall_mission_selected, R.string.title_my_mission);
        //我的
        BottomBarTab personal = new BottomBarTab(this, R.drawable.icon_hall_mine_unselect, R.drawable.icon_hall_mine_selected, R.string.me);

        // The order of adding defines the positions used by fragmentClasses and setCurrentItem.
        mBottomBar.addItem(hall).addItem(mission).addItem(personal);

        // The extra defaults to true when launched without it.
        setHomeTabVisible(getIntent().getBooleanExtra("show_home_tab", true));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }

            @Override
            public void onTabSelected(int position, int preselect) {
                // fragmentSwitcher is set in initData; a tab selected before initData has run would
                // throw here.
                fragmentSwitcher.switchTo(fragmentClasses[position], null);
                // Kept in step with the visible fragment so onSaveInstanceState stores the right
                // index.
                currentTab = position;
                if (position == 0) {
                    mBottomBar.setVisibility(View.VISIBLE);
                }
                // Posted on every tab selection, including programmatic ones.
                EventBus.getDefault().post(GpsCheckEvent.INSTANCE);
            }
        });
    }

    private void checkUpdate() {
        requestUpdate();
    }

    PublicCommonService commonService;

    /**
     * The request runs on the io scheduler and its result is handled on the main thread, where
     * handleUpdate may build the update dialog.
     */
    private void requestUpdate() {
        UpdateAppRequest updateAppRequest = new UpdateAppRequest();
        updateAppRequest.appName = "tuboboRider";
        updateAppRequest.type = "android";
        commonService.updateApp(AppConfig.getBaseUrl() + "common/appVersion/query", CavalierApplication.getToken(), updateAppRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onNext(Object updateAppResponses) {
                        UpdateAppResponse updateAppResponse = (UpdateAppResponse) updateAppResponses;
                        handleUpdate(updateAppResponse);
                    }
                });
    }

    /**
     * A null response is ignored; a true from compareVersion against the latest version starts the
     * download prompt.
     */
    private void handleUpdate(UpdateAppResponse updateAppResponse) {
        if (null != updateAppResponse) {
            boolean shouldUpdate = UiUtil.compareVersion(CavalierApplication.versionName, updateAppResponse.version);
            //有新版本就下载
            if (shouldUpdate) {
                downloadUpdate(updateAppResponse);
            }
        }
    }

    private void downloadUpdate(UpdateAppResponse updateAppResponse) {
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.link = updateAppResponse.url;
        updateInfo.tips = updateAppResponse.description;
        updateInfo.version = updateAppResponse.version;
        //如果你的版本低于强制版本，则提示强制更新
        boolean isForceUpdate = UiUtil.compareVersion(CavalierApplication.versionName, updateAppResponse.minVersion);
        updateInfo.md5 = updateAppResponse.md5;

        //强制更新时更新时间为0
        if (isForceUpdate) {
            // Storing "0" makes the time check below pass for any real clock, so a forced update
            // is always prompted.
            String persist = "0";
            NextTimeStore.getInstance(this).setNextTime(String.valueOf(persist));
            updateInfo.force = 1;
        } else {
            updateInfo.force = 0;
        }
        // Holds the epoch time in milliseconds after which the next prompt may appear.
        String nextTime = NextTimeStore.getInstance(this).getNextTime();
        Long lastTime = Long.parseLong(nextTime);
        long noTime = System.currentTimeMillis();
        boolean isCloseTime = lastTime < noTime;
        //如果当前时间大于更新提示的时间点则提示更新
        if (isCloseTime) {
            new UpdateManager.Builder(this)
                    .withFileName("toubobo.apk")
                    .withFolder("selnora/tobobo/cache")
                    .withUpdateInfo(updateInfo)
                    .withUiCallback(new UpdatePromptDialog(this))
                    .withDownloadType(0)
                    .build();
            // Postpones the next prompt by 1000*60*60*12 = 43,200,000 ms (12 hours), e.g. prompted
            // at t, the next one comes only after t + 43,200,000.
            NextTimeStore.getInstance(this).setNextTime(String.valueOf(noTime + 1000 * 60 * 60 * 12));
        }
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectMain(this);
    }

    /**
     * Fresh-start path: builds the switcher, fills the class names and shows the tab that matches
     * the home-tab extra.
     */
    private void initFragments() {
        fragmentSwitcher = new FragmentSwitcher(this);
        fragmentClasses[0] = FragmentOrderHall.class.getName();
        fragmentClasses[1] = FragmentMyMission.class.getName();
        fragmentClasses[2] = FragmentPersonal.class.getName();

        currentTab = getIntent().getBooleanExtra("show_home_tab", true) ? 0 : 1; // as setHomeTabVisible selected
        showCurrentTab();
    }

    private void showCurrentTab() {
        fragmentSwitcher.switchTo(fragmentClasses[currentTab], null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        try {
            bundle.putInt("tab", currentTab);
            // Drops the support library's saved fragment state so fragments are not recreated from
            // it; the tab is rebuilt from "tab" instead.
            bundle.remove("android:support:fragments");
        } catch (Exception e) {
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved tab is read back and shown, and the bottom bar selection follows it.
            currentTab = savedInstanceState.getInt("tab");
            // The switcher is built in initData's restore branch; if it is still null, the saved
            // tab is not shown here.
            if (fragmentSwitcher != null) {
                showCurrentTab();
                mBottomBar.setCurrentItem(currentTab);
            }
        }
    }

    private ScreenLockReceiver screenLockReceiver = new ScreenLockReceiver();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null for results that are not scans; a scan with no text is also ignored.
        ScanResult scanResult = ScanResultParser.parse(requestCode, resultCode, data);
        if (scanResult != null && scanResult.getText() != null) {
            try {
                String url = scanResult.getText();
                // Text starting with arouter: is parsed as a Uri; anything else is used as a route
                // path, e.g. /rider/register.
                if (url.startsWith("arouter:")) {
                    ARouter.getInstance().build(Uri.parse(url)).navigation();
                } else {
                    ARouter.getInstance().build(scanResult.getText()).navigation();
                }
            } catch (NoRouteFoundException | HandlerException e) {
                e.printStackTrace();
                Toast.makeText(this, "您填写的路径不对哦", Toast.LENGTH_LONG).show();
            }
        }
    }
}
