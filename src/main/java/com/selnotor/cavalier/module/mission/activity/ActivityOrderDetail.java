/*
 * Shows one delivery order on a screen with a small 2D map, fills its text views, and lets the
 * courier act on it through a single bottom bar. A caller opens it with start(), initData reads
 * the order from the extras and hands it to the injected presenter, and the presenter then drives
 * the screen back through the OrderDetailView callbacks such as showOrderDetail, refreshOrder,
 * updateOrderStatus and the finish methods. The activity is also the map's location source:
 * activate builds a location client, and each good fix goes both to the map's position dot and to
 * presenter.showMapBounds. The MapView must get every lifecycle call (create, resume, pause, save,
 * destroy) forwarded to it. currentStatus holds the last known order status between refreshes, so
 * a cancelled order can be drawn with the timeline of the status it had before.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.OrderInfo.OrderStatus;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;
import com.selnotor.cavalier.commonui.utils.ScreenUtil;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationFailed;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirst;
import com.selnotor.cavalier.module.wallet.activity.ActivityAddAccount;
import com.selnotor.cavalier.module.wallet.activity.ActivityDepositGear;
import com.selnotor.cavalier.view.DebouncedClickListener;
import com.selnotor.cavalier.view.DistanceView;
import com.selnotor.cavalier.view.MarkerView;
import com.selnotor.cavalier.view.OrderInfoBottomBar;
import com.selnotor.cavalier.view.TimeView;

import org.greenrobot.eventbus.EventBus;

import app.event.OrderOperationResult;
import app.event.GpsStateChangedEvent;

import contract.OrderDetailView;

import app.order.presenter.OrderDetailPresenter;

import app.util.DialogHelper;
import app.util.PermissionHelper;
import app.util.TimeFormat;
import app.util.FrozenAccountHelper;
import app.util.IdentifyStore;

import app.component.ActivityInjector;

import app.base.BasePresenter;

import com.selnotor.cavalier.view.CommonAlertDialog;

/**
 * Plays three roles at once: AMapLocationListener receiving fixes from the location client,
 * LocationSource feeding the map's location layer, and OrderDetailView, the interface through
 * which the presenter updates this screen.
 */
public class ActivityOrderDetail extends TbbBaseBindPresentActivity implements AMapLocationListener,
        LocationSource, OrderDetailView {

    private static final String TAG = ActivityOrderDetail.class.getSimpleName();

    /**
     * Taken from mMapView in initData; used for markers, camera moves and the location layer, and
     * cleared in onDestroy.
     */
    AMap aMap;

    /**
     * Given to this activity by the map in activate; onLocationChanged pushes each good fix into
     * it so the map draws the position dot, and onDestroy sets it back to null.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;

    /**
     * Built lazily on the first activate call and then reused by later activate and onResume
     * calls; stays null if the map never asked for location.
     */
    AMapLocationClient locationClient;

    AMapLocationClientOption locationOption;

    /**
     * Border of the accuracy circle around the user's position: alpha 180 of 255, so mostly
     * opaque.
     */
    private static final int strokeColor = Color.argb(180, 3, 145, 255);

    /**
     * Fill of the accuracy circle: alpha 10 of 255, so nearly transparent.
     */
    private static final int radiusFillColor = Color.argb(10, 0, 0, 180);

    @BindView(R.id.tv_order_number)
    TextView mTextOrderNo;

    @BindView(R.id.tv_store)
    TextView mTextStoreName;

    @BindView(R.id.tv_receiver)
    TextView mTextReceiverName;

    @BindView(R.id.image_call_receiver_phone)
    ImageView mImageReceiverPhone;

    @BindView(R.id.tv_store_address)
    TextView mTextStoreAddress;


    @BindView(R.id.tv_receiver_address)
    TextView mTextReceiverAddress;

    @BindView(R.id.distanceView)
    DistanceView mDistanceView;

    @BindView(R.id.navigation)
    View mNavigation;

    @BindView(R.id.timeView)
    TimeView mTimeView;

    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.orderInfoBottomBar)
    OrderInfoBottomBar mOrderInfoBottomBar;

    @BindView(R.id.text_platform_tag)
    TextView mTextPlatformTag;

    @BindView(R.id.layout_over_time)
    View mLayoutOverTime;

    @BindView(R.id.tv_over_time)
    TextView mOverTime;

    @BindView(R.id.v_map_space)
    View mMapLayout;

    /**
     * Hands the base class the same injected presenter that every view callback here uses, rather
     * than building a new one.
     */
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Built on the first showWithdrawAccountDialog call and reused afterwards, so its click
     * listeners are created only once.
     */
    Dialog withdrawAccountDialog;

    /**
     * Built lazily like the withdraw dialog, but only for the non-late branch of
     * showOrderCancelDialog.
     */
    Dialog orderCancelDialog;

    /**
     * Replaced with a new dialog on each non-zero onOverTime call; its click listener dismisses
     * whichever one the field holds at that moment.
     */
    Dialog overTimeDialog;

    /**
     * Nothing in this class assigns it; inject() passes this activity to the component, and every
     * tap and callback here goes through this field.
     */
    OrderDetailPresenter presenter;

    /**
     * Kept from initView so onDestroy can release the ButterKnife bindings as its last step.
     */
    Unbinder unbinder;

    /**
     * Last non-null status recorded by saveOrderStatus; showCancelledState reads it to pick the
     * timeline of a cancelled order, using PICKING when it is still null.
     */
    private OrderStatus currentStatus;
    /**
     * False only when the order arrived already FINISHED; back then skips the presenter and
     * returns RESULT_CANCELED at once.
     */
    private boolean isBackEnabled;

    /**
     * Replaced on each showGrabOverflowDialog call.
     */
    private Dialog grabOverflowDialog;

    /**
     * Opening without the just-grabbed flag means no countdown in initView and an expected status
     * taken from the order itself in initData.
     */
    public static void start(Fragment fragment, OrderInfo order, int requestCode){
        start(fragment, order, requestCode, false);
    }

    /**
     * The justGrabbed flag is stored under the TAG string as its extra key. initData and initView
     * read it back with the same key.
     */
    public static void start(Fragment fragment, OrderInfo order, int requestCode, boolean justGrabbed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(OrderInfo.KEY_ORDER_INFO, order);
        bundle.putBoolean(TAG, justGrabbed);
        Intent intent = new Intent(fragment.getContext(), ActivityOrderDetail.class);
        intent.putExtras(bundle);
        // The result comes back to this fragment with requestCode: finishWithOrder sends RESULT_OK
        // with the updated order, finishCancelled sends RESULT_CANCELED with no data.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The MapView needs onCreate before getMap is used; passing savedInstanceState restores
        // the map state written in onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // initMap registers this activity as the location source and enables the location layer,
        // which is what leads the map to call activate.
        initMap();
        // Back goes through the presenter by default; only an order that arrives FINISHED turns
        // this off below.
        isBackEnabled = true;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            OrderInfo order = bundle.getParcelable(OrderInfo.KEY_ORDER_INFO);
            if(order != null) {
                if(order.getStatus() != null) {
                    saveOrderStatus(order);
                    if(OrderStatus.FINISHED.equals(order.getStatus())) {
                        isBackEnabled = false;
                    }
                }
            }
            // The order reaches the presenter first, and only a non-null order then gets an
            // expected status.
            presenter.bindOrder(order);
            if(order != null){
                // An order opened right after a grab in the hall is expected as UNGRAB, the status
                // the hall held. Otherwise the presenter expects the status as passed in.
                if(bundle.getBoolean(TAG)){
                    presenter.setExpectedStatus(OrderStatus.UNGRAB);
                }else {
                    presenter.setExpectedStatus(order.getStatus());
                }
            }
        }
    }

    @Override
    protected void inject(ActivityInjector appComponent) {
        // Passes this activity to the injector component; the presenter field has no other setter
        // here, so this has to run before any callback uses it.
        appComponent.injectOrderDetail(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_details;
    }

    @Override
    protected void initView(View decodeView) {
        // Binds every @BindView field against the inflated root; no view field may be touched
        // before this, and onDestroy unbinds it.
        unbinder = ButterKnife.bind(this, decodeView);

        setTitle(R.string.title_order_detail);
        setToolbarColor(ContextCompat.getColor(this, R.color.white));
        mDistanceView.setDefaultBackground();

        // The same IdentifyStore.isAvailable() flag also picks the picking-state timeline and the
        // address form in showOrderDetail.
        mTimeView.setShowExpectFinishTime(IdentifyStore.isAvailable());

        // The whole bottom bar is the one action button; the debounced listener filters rapid
        // repeat taps so presenter.operateOrder is not fired several times by one quick double
        // tap.
        mOrderInfoBottomBar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                presenter.operateOrder();
            }
        });

        // Posts the GpsStateChangedEvent singleton on the default EventBus so its subscribers can
        // react to the GPS state as this screen opens.
        EventBus.getDefault().post(GpsStateChangedEvent.getInstance());

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.getBoolean(TAG)){
                // 60 * 1000 = 60000 ms, a one-minute countdown on the bottom bar. It only runs for
                // screens opened right after a grab.
                mOrderInfoBottomBar.startCountdown(60 * 1000);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // With back enabled, the presenter decides how the screen closes; otherwise the caller
        // gets RESULT_CANCELED with no order.
        if(isBackEnabled) {
            presenter.onBackPressed();
        } else {
            finishCancelled();
        }
    }

    @Override
    public void showCallStoreDialog(String phone) {
        UiUtil.showConfirmCallDialog(this, R.string.call_store_phone, phone);
    }

    @Override
    public void showCallReceiverDialog(String phone) {
        UiUtil.showConfirmCallDialog(this, R.string.call_receiver_phone, phone);
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, for example with all connections off, counts as unavailable just like
        // an active but unavailable one.
        return networkInfo != null ? networkInfo.isAvailable() : false;
    }

    @Override
    public void showStoreImages(String[] shopImages) {
        // shopImages must not be null; an empty array gives a toast instead of opening the image
        // screen.
        if(shopImages.length == 0) {
            // 提示商家无门店照片
            showToast(getString(R.string.no_store_images));
        } else {
            ActivityStoreImage.start(this, shopImages);
        }
    }

    @Override
    public void handleCallPermission(int code, String phone) {
        // Denied or never-ask both lead back to a permission request; any other code just shows
        // the phone number as a toast.
        if(PermissionHelper.isDenied(code) || PermissionHelper.isNeverAsk(code)) {
            PermissionHelper.requestCallPermission(this);
        } else {
            showToast(phone);
        }
    }

    @Override
    public void showNetworkUnavailable() {
        showToast(R.string.network_unavailable);
    }

    @Override
    public void showWithdrawAccountDialog() {
        // The first call builds the dialog and later calls only show it again.
        if(withdrawAccountDialog == null) {
            withdrawAccountDialog = DialogHelper.createDialog(this,
                R.string.no_setting_withdraw_account,
                R.string.withdraw_account_des1,
                R.string.withdraw_account_des2,
                R.string.withdraw_account_btn_left,
                R.string.withdraw_account_btn_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        withdrawAccountDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        withdrawAccountDialog.dismiss();
                        // The saved "real_name" value is passed on as the account holder's name
                        // for the new withdraw account.
                        String userName = HelperSharedPreferences.getInstance(ActivityOrderDetail.this)
                            .getString("real_name");
                        ActivityAddAccount.start(ActivityOrderDetail.this, userName, false, 1);
                    }
                }
            );
        }
        withdrawAccountDialog.show();
    }

    @Override
    public void showUnAuthenticatedDialog() {
        UiUtil.showUnAuthenticateDialog(this, new CommonAlertDialog.ClickCallback() {
            @Override
            public void onClick() {
                // 跳转到实名认证页面
                ActivityIdentificationFirst.start(ActivityOrderDetail.this);
            }
        });
    }

    @Override
    public void showDepositInsufficient() {
        // The deposit amount shown comes from the integer resource, not from the order.
        UiUtil.showDepositInsufficient(this,
            getResources().getInteger(R.integer.deposit), new CommonAlertDialog.ClickCallback() {
                @Override
                public void onClick() {
                    // 跳转到充值页
                    ActivityDepositGear.launch(ActivityOrderDetail.this);
                }
            }
        );
    }

    @Override
    public void showGrabLate() {
        UiUtil.showToast(this, R.string.grab_late, R.string.grab_by_other);
    }

    @Override
    public void showGrabFailed() {
        UiUtil.showToast(this, getString(R.string.grab_failed));
    }

    @Override
    public void showAuthenticateFailed() {
        UiUtil.showAuthenticateFailedDialog(this, new CommonAlertDialog.ClickCallback() {
            @Override
            public void onClick() {
                ActivityCertificationFailed.start(ActivityOrderDetail.this);
            }
        });
    }

    @Override
    public void showAuthenticating() {
        UiUtil.showToast(this, R.string.authenticating);
    }

    @Override
    public void onGrabSuccess() {
        // A successful grab restarts the same one-minute bar countdown that a just-grabbed launch
        // starts in initView.
        mOrderInfoBottomBar.startCountdown(60 * 1000);
        UiUtil.showToast(this, getString(R.string.grab_success));
    }

    @Override
    public void requestCallPermission() {
        PermissionHelper.requestCallPermission(this);
    }

    @Override
    public void showOrderCancelDialog(boolean isLate) {
        // A late cancel shows the same toast as showGrabLate; only the non-late case uses the
        // dialog.
        if(isLate) {
            UiUtil.showToast(this, R.string.grab_late, R.string.grab_by_other);
        } else {
            if(orderCancelDialog == null) {
                orderCancelDialog = DialogHelper.createDialog(this, getString(R.string.order_cancel_title),
                    getString(R.string.order_cancel_tip), "取消", "呼叫",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons reload the order before dismissing so the screen shows
                            // the cancel; the right button also dials the service number.
                            presenter.loadOrderDetail();
                            orderCancelDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.loadOrderDetail();
                            FrozenAccountHelper.dialPhone(v.getContext(),
                                getString(R.string.service_phone));
                            orderCancelDialog.dismiss();
                        }
                    });
            }
            orderCancelDialog.show();
        }
    }

    @Override
    public void finishWithOrder(OrderInfo order) {
        Bundle resultBundle = new Bundle();
        // Uses the same key as start(), so the caller reads the updated order back the way it
        // passed it in.
        resultBundle.putParcelable(OrderInfo.KEY_ORDER_INFO, order);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(resultBundle);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void finishCancelled() {
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }

    @Override
    public void refreshOrder(OrderInfo order) {
        // Views are redrawn before the status is saved, so showCancelledState still sees the
        // previous status in currentStatus, for example DELIVERING for an order cancelled during
        // delivery.
        updateStatusView(order);
        saveOrderStatus(order);
    }


    @Override
    public void onPickSuccess() {
        mOrderInfoBottomBar.startCountdown(60 * 1000);
        UiUtil.showToast(this, getString(R.string.confirm_pick_success));
    }

    @Override
    public void onPickFailed(String msg) {
        UiUtil.showToast(this, getString(R.string.confirm_pick_failed), msg);
    }

    @Override
    public void onOverTime(long overTime, final OrderInfo order) {
        // Zero over time means the finish was confirmed on time: a success toast and a reload. Any
        // other value is written as a decimal string into the over-time message, for example 12
        // becomes "12".
        if (0 == overTime) {
            UiUtil.showToast(this, getString(R.string.confirm_finished_success));
            presenter.loadOrderDetail();
        } else {
            overTimeDialog = DialogHelper.createDialog(this, getString(R.string.order_over_time),
                    getString(R.string.order_over_time_detail, Long.toString(overTime)),
                    getString(R.string.i_know),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.loadOrderDetail();
                            overTimeDialog.dismiss();
                        }
                    });
            if(!overTimeDialog.isShowing()) {
                overTimeDialog.show();
                // Not cancelable, so back cannot close it; only the button closes it, and that
                // button reloads the order first.
                overTimeDialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onFinishFailed(String msg) {
        UiUtil.showToast(this, getString(R.string.confirm_finished_failed), msg);
    }

    @Override
    public void showLoading(boolean isShow) {
        if(isShow) {
            showLoading(R.string.waiting, true);
        } else {
            hideLoading();
        }
    }

    @Override
    public void openMapActivity(double senderLatitude,
                                double senderLongitude,
                                double receiverLatitude,
                                double receiverLongitude,
                                String senderAddress,
                                String receiverAddress,
                                OrderStatus currentStatus) {
        ActivityMap.start(this, senderLatitude, senderLongitude, receiverLatitude, receiverLongitude, senderAddress, receiverAddress, currentStatus);
    }

    @Override
    public void updateOrderStatus(OrderInfo order) {
        // The task status string is compared to CANCEL's value written in decimal; a match is
        // stored as FINISHED, which sends it to showFinishedState where the cancel is detected
        // again. A null task status is parsed as "0", and a non-numeric string throws
        // NumberFormatException from parseInt.
        if (String.valueOf(OrderStatus.CANCEL.getValue()).equals(order.getTaskStatus())) {
            order.setStatus(OrderStatus.FINISHED);
        } else {
            OrderStatus status = OrderStatus.get(
                    Integer.parseInt(order.getTaskStatus() != null ? order.getTaskStatus() : "0"));
            order.setStatus(status);
        }

        // Rebinding makes the presenter hold the order with the derived status.
        presenter.bindOrder(order);
    }

    @Override
    public void moveCameraToBounds(double minLatitude, double minLongitude, double maxLatitude,
                                   double maxLongitude, double userLatitude,
                                   double userLongitude) {
        try {
            // The bounds run from the south-west to the north-east corner, with 100 px padding.
            // AMapException is caught and logged, and the camera stays where it was.
            CameraUpdate cameraUpdate = CameraUpdateFactory.
                newLatLngBounds(new LatLngBounds(new LatLng(minLatitude, minLongitude),
                    new LatLng(maxLatitude, maxLongitude)), 100);
            // The bounds go from the south-west corner (both minimums) to the north-east corner
            // (both maximums).
            aMap.moveCamera(cameraUpdate);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openNavigationApp(String uri) {
        // A null uri is ignored. The intent is limited to a single map app package, so a missing
        // app lands in ActivityNotFoundException with its own toast, and any other failure shows
        // the generic error toast.
        if(uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            Uri mUri = Uri.parse(uri);
            intent.setData(mUri);
            try {
                ActivityOrderDetail.this.startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                UiUtil.showToast(ActivityOrderDetail.this.getApplicationContext(), R.string.no_install_map);
            } catch (Exception e) {
                UiUtil.showToast(ActivityOrderDetail.this.getApplicationContext(), R.string.sys_error);
            }
        }
    }

    @Override
    public void showGrabOverflowDialog() {
        grabOverflowDialog = DialogHelper.createDialog(this, getString(R.string.grab_overflow_title),
            getString(R.string.grab_overflow_content),
            getString(R.string.i_know),
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grabOverflowDialog.dismiss();
                }
            }
        );
        // Each call builds a new dialog; only the button dismisses it.
        if(!grabOverflowDialog.isShowing()) {
            grabOverflowDialog.show();
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        XGLog.xlog_d(TAG, "amap activate");
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            // 初始化location
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            // 设置定位间隔,单位毫秒
            locationOption.setInterval(5000);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        locationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Only stops updates and keeps the client, so onResume can restart the same one; it is
        // destroyed in onDestroy.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that come with no listener set, or with no location object, are dropped. Only
        // error code 0 counts as a valid fix; other codes are logged with their code and message.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点

                // The presenter gets the user's coordinates along with the fix the map just drew.
                presenter.showMapBounds(aMapLocation.getLatitude(), aMapLocation.getLongitude());

            } else {
                XGLog.xlog_e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the map state into the same bundle that initData passes to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Restarts only a client that activate already built; the first one is never created here.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stopping location here, on top of pausing the map, keeps fixes from arriving while the
        // screen is not in front.
        mMapView.onPause();
        this.deactivate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed first, then the location client, then references are dropped;
        // unbinding the views comes last because mMapView is itself a bound view.
        mMapView.onDestroy();
        // The client is null if activate() never ran.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        aMap.clear();
        locationChangedListener = null;
        locationClient = null;
        unbinder.unbind();
    }

    public OrderDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void handleEvent(final OrderOperationResult event) {
        // Posts the result to the main thread if the call arrives on another one, because the
        // presenter's handling ends in view callbacks that change widgets.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.onOperateResult(event);
            }
        });
    }

    @OnClick
    public void onCallStorePhone() {
        // The store and receiver taps send different fixed codes to the same presenter method,
        // which tells them apart by that code.
        presenter.onDialPhone(647);
    }

    @OnClick
    public void onCallReceiverPhone() {
        presenter.onDialPhone(808);
    }

    @OnClick
    public void clickNavigationButton() {
        presenter.openNavigation();
    }

    @OnClick
    public void clickFullButton() {
        presenter.showOrderLocations();
    }

    @OnClick
    public void clickStoreLogo() {
        presenter.loadShopImages();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showOrderDetail(final OrderInfo order) {
        // A null order leaves the screen as it is. The markers wait for the map's load callback
        // because fitting the camera to the two points needs a map that has loaded.
        if (order != null) {
            XGLog.xlog_d(TAG, "order detail: " + order);
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    addStoreAndReceiverMarkers(order.getSenderLatitude(),
                        order.getSenderLongitude(),
                        order.getReceiverLatitude(),
                        order.getReceiverLongitude());
                }
            });
            mDistanceView.setPickupDistance(order.getFormatPickupDistance());
            mDistanceView.setDeliveryDistance(order.getFormatDeliveryDistance());

            // 运单号
            mTextOrderNo.setText(getString(R.string.order_number_label, order.getTaskNo()));

            // Only the codes "MT" and "ELE" get an icon, a text colour and the origin order id; an
            // empty or any other code hides the tag with INVISIBLE, which keeps its space in the
            // layout.
            if(!TextUtils.isEmpty(order.getPlatformCode())) {
                mTextPlatformTag.setVisibility(View.VISIBLE);
                if("MT".equals(order.getPlatformCode())){
                    Drawable tl = ContextCompat.getDrawable(this, R.mipmap.icon_meituan);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to the image's intrinsic size first, or the icon would not be drawn at its
                    // full size.
                    tl.setBounds(0, 0, tl.getIntrinsicWidth(), tl.getIntrinsicHeight());
                    mTextPlatformTag.setCompoundDrawables(tl,null,null,null);
                    mTextPlatformTag.setText(getString(R.string.origin_order_with_unit, order.getOriginOrderViewId()));

                    mTextPlatformTag.setTextColor(ContextCompat.getColor(this, R.color.color_ffac29));
                } else if ("ELE".equals(order.getPlatformCode())){
                    Drawable tl = ContextCompat.getDrawable(this, R.mipmap.icon_eleme);
                    tl.setBounds(0, 0, tl.getIntrinsicWidth(), tl.getIntrinsicHeight());
                    mTextPlatformTag.setCompoundDrawables(tl,null,null,null);
                    mTextPlatformTag.setText(getString(R.string.origin_order_with_unit, order.getOriginOrderViewId()));

                    mTextPlatformTag.setTextColor(ContextCompat.getColor(this, R.color.color_2194ff));
                } else {
                    mTextPlatformTag.setVisibility(View.INVISIBLE);
                }
            }else{
                mTextPlatformTag.setVisibility(View.INVISIBLE);
            }

            String store = order.getSenderName();
            // A null or empty sender name is replaced with a fixed store label.
            store = TextUtils.isEmpty(store) ? "商家" : store;

            // 商家名称
            mTextStoreName.setText(store);

            Drawable imageStore = ContextCompat.getDrawable(this, R.drawable.icon_logo_store);
            imageStore.setBounds(0, 0, imageStore.getIntrinsicWidth(), imageStore.getIntrinsicHeight());
            mTextStoreName.setCompoundDrawables(null, null, imageStore, null);

            if(String.valueOf(OrderStatus.CANCEL.getValue()).equals(order.getTaskStatus())) {
                // The income of a cancelled order is shown in grey, #aaaaaa, instead of the bar's
                // usual income style.
                mOrderInfoBottomBar.setIncomeWithColor(order.getFormatPayAmount(), Color.parseColor("#aaaaaa"));
            } else {
                mOrderInfoBottomBar.setIncome(order.getFormatPayAmount());
            }

            mOrderInfoBottomBar.setDeliveryFee(order.getFormatDeliveryFee());

            mOrderInfoBottomBar.setTipFee(order.getFormatTipFee());

            mOrderInfoBottomBar.setOverFeeVisible(order.isSubsidy());

            // Both addresses get the same flag, the inverse of IdentifyStore.isAvailable(),
            // written once as a negation and once as a ternary.
            mTextStoreAddress.setText(order.getSenderAddress(!IdentifyStore.isAvailable()));

            mTextReceiverAddress.setText(order.getReceiverAddress(IdentifyStore.isAvailable() ? false: true));

            if(!TextUtils.isEmpty(order.getReceiverName())) {
                mTextReceiverName.setText(order.getReceiverName());
            } else {
                mTextReceiverName.setText("收货人");
            }

            updateStatusView(order);

            // Screen rects are only valid after layout, so the height is worked out in the first
            // global layout pass, and the listener then removes itself so this runs once per
            // showOrderDetail call.
            mTimeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    updateMapLayoutHeight();
                    mTimeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // Saved after the views are updated, in the same order as refreshOrder.
            saveOrderStatus(order);
        }
    }

    /**
     * Stretches the map over the gap between the receiver address, plus 10 dp, and the top of the
     * bottom bar. Example: address bottom at 600 px and 10 dp as 30 px gives yTop 630; with the
     * bar top at 1700 and the map now 800 px high, the height becomes 1700 + 800 - 630 = 1870.
     */
    private void updateMapLayoutHeight() {
        Rect receiverRect = new Rect();
        mTextReceiverAddress.getGlobalVisibleRect(receiverRect);
        int yTop = receiverRect.bottom + ScreenUtil.dip2px(this, 10f);

        Rect bottomRect = new Rect();
        mOrderInfoBottomBar.getGlobalVisibleRect(bottomRect);
        int yBottom = bottomRect.top;

        mMapView.getLayoutParams().height = (yBottom + mMapView.getHeight() - yTop);
    }

    private void initMap() {
        // Zoom buttons, the my-location button and all gestures are turned off, so the camera
        // moves only through moveCameraToBounds and the marker code.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromView(new MarkerView(this,
                        R.drawable.icon_map_point,
                        R.drawable.icon_map_me)));//设置小蓝点的图标
        myLocationStyle.strokeColor(strokeColor);  // 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(radiusFillColor);  // 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        // This activity must be set as the source before the location layer is enabled, since
        // enabling it is what leads to the activate call.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
    }

    private void updateStatusView(final OrderInfo order) {
        // order.getStatus() must not be null, because a switch on a null enum throws
        // NullPointerException; CANCEL and any other status not listed leave the views unchanged.
        switch (order.getStatus()) {
            case UNGRAB:
                showUngrabbedState();
                break;
            case PICKING:
                showPickingState(order);
                break;
            case DELIVERING:
                showDeliveringState(order);
                break;
            case FINISHED:
                showFinishedState(order);
                break;
        }
    }

    private void showUngrabbedState() {
        // INVISIBLE keeps the space of the navigation button and phone icon, while GONE folds the
        // time view away; the picking and delivering states show them again.
        mNavigation.setVisibility(View.INVISIBLE);
        mTimeView.setVisibility(View.GONE);
        mImageReceiverPhone.setVisibility(View.INVISIBLE);
        mOrderInfoBottomBar.setOrderStatus(OrderStatus.UNGRAB);
    }

    private void showPickingState(OrderInfo order) {
        // When the flag is set, the timeline always uses the expected finish time. Otherwise an
        // appointment order shows its appointment pickup time, and any other order shows only the
        // accept time with a fixed label in the picking colour.
        boolean isVIP = IdentifyStore.isAvailable();
        mNavigation.setVisibility(View.VISIBLE);
        mTimeView.setVisibility(View.VISIBLE); // hidden while the order was ungrabbed
        boolean isAppointment = !isVIP && order.isAppointment();
        if (isVIP) {
            mTimeView.updateTimes(OrderStatus.PICKING,
                    order.getAcceptTime(),
                    order.getExpectFinishTime());
            mOrderInfoBottomBar.setOrderStatus(OrderStatus.PICKING);

        } else{
            if(isAppointment) {
                mTimeView.setShowAppointPickupTime(true);
                mTimeView.updateTimes(OrderStatus.PICKING,
                        order.getAcceptTime(),
                        order.getAppointmentPickupTime());
            } else {
                mTimeView.updateTimes(OrderStatus.PICKING, order.getAcceptTime());
                mTimeView.setOrderStatusText("即时配送", TimeView.COLOR_PICKING);
            }

            mOrderInfoBottomBar.setOrderStatus(OrderStatus.PICKING);
        }
    }

    private void showDeliveringState(OrderInfo order) {
        mNavigation.setVisibility(View.VISIBLE);
        mTimeView.setVisibility(View.VISIBLE);
        // Delivering shows three times (accept, pick and expected finish) and makes the receiver
        // phone icon visible.
        mTimeView.updateTimes(OrderStatus.DELIVERING,
                order.getAcceptTime(),
                order.getPickTime(),
                order.getExpectFinishTime());
        mImageReceiverPhone.setVisibility(View.VISIBLE);
        mOrderInfoBottomBar.setOrderStatus(OrderStatus.DELIVERING);
    }

    private void showFinishedState(OrderInfo order) {
        mTimeView.setVisibility(View.VISIBLE);
        // getTaskStatus() must not be null here; a task status equal to CANCEL's value goes to the
        // cancelled layout instead.
        if (order.getTaskStatus().equals(String.valueOf(OrderStatus.CANCEL.getValue()))) {
            showCancelledState(order);
        } else {
            mImageReceiverPhone.setVisibility(View.VISIBLE);
            mNavigation.setVisibility(View.INVISIBLE);
            mTimeView.updateTimes(OrderStatus.FINISHED,
                    order.getAcceptTime(),
                    order.getPickTime(),
                    order.getFinishTime());
            mOrderInfoBottomBar.setOrderStatus(OrderStatus.FINISHED);

            // A non-zero over time shows the over-time row, with the value formatted by
            // TimeFormat.formatMinutes.
            if (0 != order.getOverTime()) {
                mLayoutOverTime.setVisibility(View.VISIBLE);
                mOverTime.setText(getString(R.string.order_detail_over_time,
                    TimeFormat.formatMinutes(order.getOverTime())));
            }
        }
    }

    private void showCancelledState(OrderInfo order) {
        mImageReceiverPhone.setVisibility(View.VISIBLE);
        mNavigation.setVisibility(View.INVISIBLE);
        // The times are drawn with the status the order had before it was cancelled, so a timeline
        // stopped mid-delivery keeps the delivery layout; with no earlier status it falls back to
        // PICKING.
        mTimeView.refreshTimes(currentStatus == null ? OrderStatus.PICKING : currentStatus,
                order.getAcceptTime(),
                order.getPickTime(),
                order.getFinishTime());
        mOrderInfoBottomBar.setOrderStatus(OrderStatus.CANCEL);
    }

    /**
     * Each marker icon is a MarkerView combining the shared point image with a store or receiver
     * image; the camera then fits both points with 100 px of padding.
     */
    private void addStoreAndReceiverMarkers(double storeLatitude,
                                            double storeLongitude,
                                            double receiverLatitude,
                                            double receiverLongitude) {
        LatLng storeLatLng = new LatLng(storeLatitude, storeLongitude);
        LatLng receiverLatLng = new LatLng(receiverLatitude, receiverLongitude);

        MarkerOptions storeMarkerOptions = new MarkerOptions()
            .position(storeLatLng)
            .icon(BitmapDescriptorFactory.
                fromView(new MarkerView(this,
                    R.drawable.icon_map_point,
                    R.drawable.icon_map_store)));

        MarkerOptions receiverMarkerOptions = new MarkerOptions()
            .position(receiverLatLng)
            .icon(BitmapDescriptorFactory.
                fromView(new MarkerView(this,
                    R.drawable.icon_map_point,
                    R.drawable.icon_map_receiver)));

        aMap.addMarker(storeMarkerOptions);
        aMap.addMarker(receiverMarkerOptions);
        CameraUpdate cameraUpdate = CameraUpdateFactory.
            newLatLngBounds(LatLngBounds.builder().include(storeLatLng).include(receiverLatLng).build(), 100);
        aMap.moveCamera(cameraUpdate);
    }

    private void saveOrderStatus(final OrderInfo order) {
        // A null order or status leaves the previous value in place, so currentStatus only ever
        // holds real statuses.
        if (order != null && order.getStatus() != null) {
            currentStatus = order.getStatus();
        }
    }
}
