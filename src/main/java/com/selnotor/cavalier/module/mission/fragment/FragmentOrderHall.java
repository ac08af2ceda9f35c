/*
 * Runs the order hall screen: it shows the orders that can be grabbed, tracks location and GPS
 * state, and sends the user's taps to the injected OrderHallPresenter, which calls back through
 * the OrderHallView methods. Incoming orders, network, GPS, unread-notice and connection events
 * arrive through EventBus and are passed to the presenter. The presenter and HallOrderAdapter
 * share one LinkedList of orders. The adapter reports empty-state changes back to the fragment.
 * updateViewState then shows exactly one of five content views, based on duty, GPS and rest state.
 * A 15-second timer caps each pull-to-refresh, and a draggable refresh button saves its position
 * across stops and restores it after layout.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.broadcast.GpsStateChangedReceiver;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;
import com.selnotor.cavalier.commonui.utils.ScreenUtil;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeList;
import com.selnotor.cavalier.module.mission.activity.ActivityOrderDetail;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationFailed;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirst;
import com.selnotor.cavalier.module.wallet.activity.ActivityAddAccount;
import com.selnotor.cavalier.module.wallet.activity.ActivityDepositGear;
import com.selnotor.cavalier.view.DragFloatingActionButton;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.OnRefreshListener;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeToLoadLayout;
import com.selnotor.longlink.event.Event;

import app.order.ui.HallOrderAdapter;
import app.order.ui.OrderCardAdapter;

import app.base.mvp.ComponentFragment;
import app.base.BasePresenter;
import com.selnotor.cavalier.view.CommonAlertDialog;

import app.event.NetworkStateEvent;
import app.event.GpsStateChangedEvent;
import app.event.ResetPositionEvent;
import app.event.OrderOperationResult;
import app.event.GpsCheckEvent;
import app.event.OrderStatusEvent;
import app.event.UnreadNoticeEvent;

import app.component.FragmentComponent;

import listener.EmptyStateListener;
import view.OrderHallView;

import app.order.presenter.OrderHallPresenter;

import app.util.DialogHelper;
import app.util.IdentifyStore;
import app.util.MessageHelper;
import app.util.NotificationHelper;
import app.util.PermissionHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the AMap location listener and the swipe-layout refresh listener. Location fixes
 * and refresh gestures therefore come straight back into this class.
 */
public class FragmentOrderHall extends ComponentFragment implements AMapLocationListener,
        OnRefreshListener, OrderHallView {
    @BindView(R.id.empty_list_container_order_hall)
    View mEmptyList;
    @BindView(R.id.error_view_network_error)
    View mErrorViewNoNetwork;
    @BindView(R.id.empty_state_closed)
    View mEmptyGpsClosed;
    @BindView(R.id.rest_list_wrapper)
    View mRestList;
    @BindView(R.id.recyclerView_order_list_order_hall)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout_order_list_order_hall)
    FixedSwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.fab_refresh)
    DragFloatingActionButton mFABRefresh;
    private Unbinder unbinder;
    /**
     * Dialog references are kept in fields so their own button listeners can dismiss them.
     * gpsDialog and withdrawDialog are built once and reused, while restDialog and
     * grabOverflowDialog are rebuilt each time they are needed.
     */
    private Dialog gpsDialog, withdrawDialog, restDialog, grabOverflowDialog;
    private GpsStateChangedReceiver gpsReceiver;
    /**
     * Last value passed to showOpenState. showListClosed reuses it to pick the background colour.
     */
    private boolean onDuty;
    private MessageHelper messageHelper;
    /**
     * Lowest screen Y, in pixels, that the refresh button's bounds are computed from. It is set
     * once in initContentView.
     */
    private int fabMaxY;
    private HallOrderAdapter adapter;
    /**
     * Filled by injectComponent and read everywhere without a null check, except in resetPosition
     * and updateViewState.
     */
    OrderHallPresenter presenter;
    /**
     * Number of orders announced while the app was in the background. onResume resets it to zero,
     * so the notification text counts only orders since the last return to the screen.
     */
    int orderReceivedCount;
    private LinearLayoutManager layoutManager;

    /**
     * Returns the injected field through getPresenter. The result is null until injectComponent
     * has run.
     */
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_hall;
    }

    /**
     * Binds the views, then registers the GPS-provider receiver and the EventBus subscriber before
     * building the list. updateViewState runs last because it does nothing until both presenter
     * and adapter exist.
     */
    @Override
    public void initContentView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        gpsReceiver = new GpsStateChangedReceiver();
        context.registerReceiver(gpsReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        // Registered per view creation but unregistered in onDestroy. A second initContentView
        // without onDestroy in between would register this object twice.
        EventBus.getDefault().register(this);
        // initRecyclerView must come before initLocation, because it creates the location client
        // that initLocation configures and starts.
        initRecyclerView();
        initLocation();
        setRightIcon(R.mipmap.icon_off_work);
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on every tap of the off-work icon. The left button only
                // closes it.
                restDialog = DialogHelper.createDialog(getContext(), R.string.rest_title,
                        R.string.rest_content, R.string.rest_left, R.string.rest_right,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                restDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Asks the presenter to go off duty. The outcome arrives later
                                // through showOpenState, onDutyStateChanged or showDutyError.
                                presenter.setDutyState(false);
                                restDialog.dismiss();
                            }
                        });
                if (!restDialog.isShowing()) {
                    restDialog.show();
                }
            }
        });
        setBackIcon(R.drawable.layer_read_message);
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the notice list counts as reading, so the unread state and icon are
                // reset before navigating.
                messageHelper.clearUnread();
                setBackIcon(R.drawable.layer_read_message);
                ActivityNoticeList.start(context);
            }
        });
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(rootView.getContext())
                .inflate(R.layout.layout_tbb_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setSwipeStyle(SwipeToLoadLayout.STYLE_SCALE);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Assigned after the back listener is set, which is safe because the listener reads the
        // field only when tapped.
        messageHelper = MessageHelper.getInstance();
        mSwipeToLoadLayout.setTargetView(mRecyclerView);
        updateViewState();
        // Example: a 1920 px display with a 72 px status bar, where 97 dp converts to 291 px,
        // gives 1920 - 72 - 291 = 1557.
        fabMaxY = ScreenUtil.getDisplayHeight(getContext()) - ScreenUtil.getStatusBarHeight(getContext()) - ScreenUtil.dip2px(getContext(), 97f);
        // The button's height and the swipe layout's Y are only known after layout, so bounds are
        // set in a one-shot global-layout listener that removes itself after its first call.
        mFABRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Vertical range is from the top of the swipe layout to fabMaxY minus the button
                // height. With fabMaxY 1557 and a 168 px button, the button's top can go no lower
                // than 1389.
                mFABRefresh.setVerticalBounds(mSwipeToLoadLayout.getY(), fabMaxY - mFABRefresh.getHeight());
                mFABRefresh.restorePosition();
                mFABRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public int getTitleRes() {
        return R.string.title_order_hall;
    }

    /**
     * Re-reads the GPS provider on request and lets the presenter decide whether the list may be
     * shown. onGpsStateChanged does the same for provider-change events.
     */
    @Override
    @Subscribe
    public void checkGpsState(GpsCheckEvent t) {
        presenter.setListVisible(isGpsEnabled());
    }

    @Override
    public void startLocationUpdates() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Skips work when the fragment is no longer attached, since presenter callbacks may arrive
     * after it has been removed. The same guard recurs in most view callbacks below.
     */
    @Override
    public void showOrders(List<OrderInfo> orders) {
        if (isAdded()) {
            updateBackground(false);
            adapter.refreshOrders(orders);
            updateViewState();
        }
    }

    /**
     * Inserts a new order into the list and, only while the app is in the background, raises a
     * notification that counts the orders received.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void notifyOrderInserted(int position) {
        if (isAdded()) {
            if (CavalierApplication.getInstance().isAppInBackground()) {
                orderReceivedCount++;
                // Every notification uses id 0, and its text carries the running count: the second
                // background order reads with 2. presenter.isPushVoiceOn is passed on to decide
                // the notification's sound setting.
                NotificationHelper.notify(0,
                        NotificationHelper.buildNotification(String.format(getString(R.string.alert_order_received), orderReceivedCount),
                                presenter.isPushVoiceOn()));
            }
            adapter.showInsertedOrderAt(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UnreadNoticeEvent event) {
        messageHelper.update(event.getValue());
        setBackIcon(messageHelper.hasUnread() ? R.drawable.layer_unread_message : R.drawable.layer_read_message);
    }

    /**
     * The adapter checks the position itself, so an index that no longer matches the list is
     * dropped there.
     */
    @Override
    public void notifyOrderRemoved(int grabPosition) {
        if (isAdded()) {
            adapter.removeOrderIfValid(grabPosition);
        }
    }

    @Override
    public void showOffDutyHint() {
        UiUtil.showToast(context, R.string.network_unavailable);
    }

    /**
     * Shows the open-GPS dialog when show is true and dismisses it otherwise. The content views
     * are recomputed in both cases.
     */
    @Override
    public void showListClosed(boolean show) {
        // Built lazily on first use and kept. Its button goes to openGps, which opens the system
        // location settings.
        if (gpsDialog == null) {
            gpsDialog = UiUtil.createSettingGpsDialog(context, new CommonAlertDialog.ClickCallback() {
                @Override
                public void onClick() {
                    openGps();
                }
            });
        }
        if (show) {
            gpsDialog.show();
            updateBackground(onDuty);
        } else {
            gpsDialog.dismiss();
        }

        updateViewState();
    }

    /**
     * Records the duty flag, refreshes the views, and picks the background: the first colour when
     * on duty or when the list is empty.
     */
    @Override
    public void showOpenState(boolean onDuty) {
        this.onDuty = onDuty;
        updateViewState();
        if (adapter != null) {
            updateBackground(onDuty || adapter.getItemCount() == 0);
        } else {
            updateBackground(onDuty);
        }
    }

    /**
     * The duty change was refused; the shown state is left as it was.
     */
    @Override
    public void showDutyError(String message) {
        if (isAdded() && !TextUtils.isEmpty(message)) {
            UiUtil.showToast(context, message);
        }
    }

    /**
     * An empty message puts the refresh-failed string into the title bar. The refresh timer uses
     * this when it expires.
     */
    @Override
    public void showRefreshError(String msg) {
        if (isAdded()) {
            setTitle(TextUtils.isEmpty(msg) ? getString(R.string.refresh_order_hall_failed) : "");
        }
    }

    /**
     * A grabbed order is marked as just accepted and in picking state. Otherwise it is shown as
     * ungrabbed. Request code 158 identifies the result in onActivityResult.
     */
    @Override
    public void openOrderDetail(OrderInfo order, boolean grabbed) {
        if (isAdded()) {
            if (grabbed) {
                order.setAcceptTime(System.currentTimeMillis());
                order.setStatus(OrderInfo.OrderStatus.PICKING);
            } else {
                order.setStatus(OrderInfo.OrderStatus.UNGRAB);
            }
            ActivityOrderDetail.start(this, order, 158, grabbed);
        }
    }

    /**
     * Dialog shown when grabbing needs a withdrawal account. It is created once, and its right
     * button opens the add-account screen with the real name stored in shared preferences.
     */
    @Override
    public void showWithdrawDialog() {
        if (withdrawDialog == null) {
            withdrawDialog = DialogHelper.createDialog(context, R.string.no_setting_withdraw_account, R.string.withdraw_account_des1, R.string.withdraw_account_des2, R.string.withdraw_account_btn_left,
                    R.string.withdraw_account_btn_right, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            withdrawDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            withdrawDialog.dismiss();
                            ActivityAddAccount.start(context, HelperSharedPreferences.getInstance(context)
                                            .getString("real_name"),
                                    false, 1);
                        }
                    });
        }

        withdrawDialog.show();
    }

    @Override
    public void showUnauthenticated() {
        if (isAdded()) {
            UiUtil.showUnAuthenticateDialog(context, new CommonAlertDialog.ClickCallback() {
                @Override
                public void onClick() {
                    ActivityIdentificationFirst.start(context);
                }
            });
        }
    }

    @Override
    public void showDepositInsufficient() {
        if (isAdded()) {
            UiUtil.showDepositInsufficient(context, context.getResources().getInteger(R.integer.deposit),
                    new CommonAlertDialog.ClickCallback() {
                        @Override
                        public void onClick() {
                            ActivityDepositGear.launch(context);
                        }
                    });
        }
    }

    @Override
    public void showGrabLate() {
        if (isAdded()) {
            UiUtil.showToast(context, R.string.grab_late, R.string.grab_by_other);
        }
    }

    @Override
    public void showAuthFailed() {
        if (isAdded()) {
            UiUtil.showAuthenticateFailedDialog(context, new CommonAlertDialog.ClickCallback() {
                @Override
                public void onClick() {
                    ActivityCertificationFailed.start(context);
                }
            });
        }
    }

    @Override
    public void showAuthenticating() {
        if (isAdded()) {
            UiUtil.showToast(context, R.string.authenticating);
        }
    }

    @Override
    public void showGrabSuccess() {
        if (isAdded()) {
            UiUtil.showToast(context, getString(R.string.grab_success));
        }
    }

    @Override
    public void showGrabFailed() {
        if (isAdded()) {
            UiUtil.showToast(context, getString(R.string.grab_failed));
        }
    }

    @Override
    public void requestLocationPermission() {
        if (isAdded()) {
            PermissionHelper.requestLocationPermission(context);
        }
    }

    @Override
    public void showGrabLateRefresh() {
        if (isAdded()) {
            UiUtil.showToast(context, R.string.grab_late, R.string.grab_by_other);
            presenter.refreshOrders();
        }
    }

    /**
     * A new dialog is built on each call and replaces the field, so its OK listener dismisses the
     * newest one.
     */
    @Override
    public void showGrabOverflow() {
        if (isAdded()) {
            grabOverflowDialog = DialogHelper.createDialog(getContext(), getString(R.string.grab_overflow_title), getString(R.string.grab_overflow_content), getString(R.string.i_know), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grabOverflowDialog.dismiss();
                }
            });
            if (!grabOverflowDialog.isShowing()) {
                grabOverflowDialog.show();
            }
        }
    }

    /**
     * Called by the adapter when its empty state changes.
     *
     * @param empty indicates order list is empty or not
     */
    public void updateEmptyState(boolean empty) {
        if (isAdded()) {
            updateViewState();
            // True, meaning an empty list, selects the same background colour that showOpenState
            // uses while on duty.
            updateBackground(empty);
        }
    }

    /**
     * Shows or hides the blocking waiting indicator while a grab request is in flight.
     */
    @Override
    public void showGrabProgress(boolean loading) {
        if (isAdded()) {
            if (loading) {
                showLoading(R.string.waiting, true);
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Going on duty immediately feeds the last cached location to the presenter, without waiting
     * up to a minute for the next periodic fix.
     */
    @Override
    public void onDutyStateChanged(boolean onDuty) {
        if (onDuty) {
            pushLastKnownLocation();
        }
        updateViewState();
    }

    /**
     * Passes the status on to other subscribers as an OrderStatusEvent, with its flag set to
     * false.
     */
    @Override
    public void onOrderStatusChanged(OrderInfo.OrderStatus status) {
        if (isAdded()) {
            EventBus.getDefault().post(new OrderStatusEvent(status, false));
        }
    }

    /**
     * The location client is destroyed and nulled here; startLocationUpdates and stopLocationUpdates guard
     * against that null. pushLastKnownLocation does not.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        context.unregisterReceiver(gpsReceiver);
        locationClient.onDestroy();
        locationClient = null;
        disposeTimer();
    }

    /**
     * Handles each periodic fix. A fix with error code 0 updates the application's location and,
     * if that location is marked available, gives the presenter the coordinates plus city and
     * posts the position. Any other code is only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            if (location.getErrorCode() == 0) {
                CavalierApplication.getInstance().updateLocation(location);
                // Coordinates are read back from the application's stored location info rather
                // than from the fix object, so the presenter sees whatever updateLocation stored.
                if (isLocationAvailable()) {
                    presenter.onLocationChanged(CavalierApplication.getInstance().getLocationInfo().getLatitude(), CavalierApplication.getInstance().getLocationInfo().getLongitude(), location.getCity());
                    presenter.postPosition(CavalierApplication.getInstance().getLocationInfo().getLatitude(), CavalierApplication.getInstance().getLocationInfo().getLongitude());
                }
            } else {
                XGLog.xlog_e("AMap Error", "errorCode: " + location.getErrorCode() + ":" + location.getErrorInfo());
            }
        }
    }

    /**
     * Every returning activity, including the location settings screen started by openGps,
     * triggers a new GPS check. Extras reach the presenter only when result data was returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.checkGps();
        if (null != data) {
            presenter.onActivityResult(requestCode, resultCode, data.getExtras());
        }
    }

    public OrderHallPresenter getPresenter() {
        return presenter;
    }

    /**
     * Fills the injected fields, including presenter, from the fragment component.
     */
    @Override
    protected void injectComponent(FragmentComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Network changes go to the presenter's duty-status handling. The screen changes come back
     * through the view callbacks.
     */
    @Subscribe
    public void onNetworkStateChanged(NetworkStateEvent networkState) {
        presenter.onDutyStatusChanged(networkState);
    }

    /**
     * New orders posted on EventBus as plain OrderInfo objects are delivered on the main thread
     * and handed to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderInfoReceive(OrderInfo order) {
        presenter.onOrderReceived(order);
    }

    /**
     * Tells the presenter to reset its sent-position state. It is guarded because the event may
     * arrive before injection or after teardown.
     */
    @Subscribe
    public void resetPosition(ResetPositionEvent markerA) {
        if (presenter != null) {
            presenter.resetPositionSent();
        }
    }

    /**
     * A grab result is processed only while the fragment is fully visible, and then on the UI
     * thread. Results that arrive while it is hidden are not forwarded here.
     */
    @Override
    public void handleGrabResult(final OrderOperationResult result) {
        Log.d("mIsVisible", "mIsVisible" + isFullyVisible());
        if (isFullyVisible()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.onGrabResult(result);
                }
            });
        }
    }

    /**
     * Delivered off the UI thread, so the work is posted to it. The 15-second timer is cancelled
     * only if the swipe layout still shows refreshing, and the presenter always receives the
     * orders.
     */
    @Override
    public void onOrdersRefreshed(final List<OrderInfo> orders) {
        XGLog.logger_e("on refresh complete " + orders);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    disposeTimer();
                    stopRefreshing();
                }
                presenter.onOrdersLoaded(orders);
            }
        });
    }

    /**
     * Ends a refresh that produced no list, cancelling the timeout timer first so it cannot later
     * flag an error.
     */
    @Override
    public void onRefreshDone() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            disposeTimer();
            stopRefreshing();
        }
    }

    /**
     * Fired for GPS provider changes. The list is visible only while the GPS provider is enabled.
     */
    @Subscribe
    public void onGpsStateChanged(GpsStateChangedEvent event) {
        presenter.setListVisible(isGpsEnabled());
    }

    @OnClick({R.id.error_view_network_error})
    public void onViewClicked() {
        presenter.refreshOrders();
    }

    /**
     * Tapping the work indicator on the rest view asks the presenter to go on duty.
     */
    @OnClick(R.id.work_indicator)
    public void onWorkViewClicked() {
        presenter.setDutyState(true);
    }

    /**
     * Starts a refresh and arms a 15-second timeout. Any earlier timer is cancelled first, so only
     * one timeout is pending.
     */
    @Override
    public void onRefresh() {
        disposeTimer();
        // If neither onOrdersRefreshed nor onRefreshDone cancels this in time, it fires on the
        // main thread, stops the spinner and writes the refresh-failed title.
        timerDisposable = Observable.timer(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The null check skips the timeout's UI work when the swipe layout field
                        // is null.
                        if (mSwipeToLoadLayout != null) {
                            stopRefreshing();
                            showRefreshError("");
                        }
                    }
                })
                .subscribe();
        presenter.refreshOrders();
    }

    private Disposable timerDisposable;

    /**
     * Each return to the screen clears any pending duty change, resets the background order count
     * and rechecks GPS.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.clearDutyChanging();
        orderReceivedCount = 0;
        presenter.checkGps();
        // The location notice appears at most once: the application flag is cleared before the
        // dialog is shown, and it requires IdentifyStore to report availability.
        if (CavalierApplication.isShowLocationAlert() && IdentifyStore.isAvailable()) {
            CavalierApplication.setShowLocationAlert(false);
            final CommonAlertDialog locationDialog = new CommonAlertDialog(context, CommonAlertDialog.DialogStyle.NORMAL)
                    .setDialogTitle(R.string.tubobo_prompt)
                    .setMessage(context.getString(R.string.support_location_prompt));
            locationDialog.setRightButton(R.string.i_see, new CommonAlertDialog.ClickCallback() {
                @Override
                public void onClick() {
                    locationDialog.dismiss();
                }
            }).show();
            // One answer only: the layout's left button is left unbound here, so it is hidden.
            locationDialog.findViewById(R.id.btn_dialog_left).setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the refresh timeout if one is still pending. It is safe to call when there is no
     * timer or the timer has already run.
     */
    private void disposeTimer() {
        if (this.timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Builds the list around one LinkedList that both presenter and adapter hold, so changes made
     * by the presenter are what the adapter draws. It also creates the location client and seeds
     * the application with its last known location.
     */
    private void initRecyclerView() {
        setTitleBarColor(R.color.colorPrimary);
        final LinkedList<OrderInfo> orders = new LinkedList<>();
        presenter.setOrders(orders);
        adapter = new HallOrderAdapter(mRecyclerView, orders);
        adapter.setOnOrderClickListener(new OrderCardAdapter.OrderClickListener() {
            @Override
            public void onOrderClick(OrderInfo orderInfo) {
                // Tapping an order card goes to presenter.ungrabOrder, while the grab button below
                // goes to selectOrder with the card's position.
                presenter.ungrabOrder(orderInfo);
            }
        });
        adapter.setOnGrabListener(new HallOrderAdapter.OnGrabListener() {
            @Override
            public void onGrabClick(int position) {
                presenter.selectOrder(position);
            }
        });
        adapter.setEmptyListener(new EmptyStateListener() {
            @Override
            public void onEmptyStateChanged(boolean empty) {
                updateEmptyState(empty);
            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Layout-time IndexOutOfBoundsException is caught and printed, so a list that changes
        // between notify and layout does not crash the screen. That layout pass is dropped
        // instead.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Created here rather than in initLocation, which only configures and starts this client.
        locationClient = new AMapLocationClient(context);
        if (locationClient.getLastKnownLocation() != null) {
            CavalierApplication.getInstance().updateLocation(locationClient.getLastKnownLocation());
        }
        XGLog.logger_e("FUCK");
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Runs on whatever thread posts the connection event, so title changes are posted to the UI
     * thread. If the activity is gone, the exception is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void startSendingLocation(Event event) {
        try {
            if (Event.CONNECTED.equals(event)) {
                XGLog.logger_d("start fetching location");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTitleText(getString(getTitleRes()));
                    }
                });
                // On connect, the cached location is pushed so the presenter has coordinates
                // without waiting for the next fix.
                pushLastKnownLocation();
            } else if (Event.DISCONNECTED.equals(event)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTitle("连接中…");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests high-accuracy fixes every 60 * 1000 ms, one minute, with this fragment as the
     * listener. Location starts at once, so the first fix can arrive before any duty change.
     */
    private void initLocation() {
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(60 * 1000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True selects color_ecedf0 for the refresh area background, and false selects color_f3f5f9.
     */
    private void updateBackground(boolean hasOrders) {
        mSwipeToLoadLayout.setBackgroundColor(ContextCompat.getColor(getContext(),
                hasOrders ? R.color.color_ecedf0 : R.color.color_f3f5f9));
    }

    /**
     * Feeds the client's cached location to the application and presenter. Unlike
     * onLocationChanged, it neither checks availability nor posts the position. A null cache does
     * nothing.
     */
    private void pushLastKnownLocation() {
        AMapLocation location = locationClient.getLastKnownLocation();
        if (location != null) {
            CavalierApplication.getInstance().updateLocation(location);
            presenter.onLocationChanged(CavalierApplication.getInstance().getLocationInfo().getLatitude(),
                    CavalierApplication.getInstance().getLocationInfo().getLongitude(),
                    location.getCity());
        }
    }

    /**
     * Scrolls to the top and starts refreshing by code. The guard avoids restarting a refresh that
     * is already running.
     */
    @OnClick(R.id.fab_refresh)
    void onFABRefresh() {
        if (!mSwipeToLoadLayout.isRefreshing()) {
            layoutManager.scrollToPosition(0);
            mSwipeToLoadLayout.setRefreshEnabled(true);
            mSwipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * Opens the system location settings. When the user comes back, onActivityResult rechecks GPS.
     */
    @OnClick(R.id.open_gps_btn)
    void openGps() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 982);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void stopRefreshing() {
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Persists the dragged button position so initContentView can restore it.
     */
    @Override
    public void onStop() {
        super.onStop();
        mFABRefresh.savePosition();
    }

    /**
     * Recomputes which single content view is visible, along with refresh enabling and the
     * floating button.
     */
    private void updateViewState() {
        // Callbacks such as showOpenState can arrive before initRecyclerView has created the
        // adapter, so nothing is touched until both presenter and adapter exist.
        if (presenter != null && adapter != null) {
            // All five content views start hidden, and exactly one branch below shows one of them.
            mErrorViewNoNetwork.setVisibility(View.INVISIBLE);
            mEmptyGpsClosed.setVisibility(View.INVISIBLE);
            mRestList.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.INVISIBLE);
            mEmptyList.setVisibility(View.INVISIBLE);
            // Checks run in priority order, and the first failing one wins. For example, with GPS
            // off and not on duty, only the network-error view is shown.
            if (!presenter.isOnDuty()) {
                mErrorViewNoNetwork.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.setRefreshEnabled(false);
                // Saves the button's position before hiding it, so the next show can restore where
                // the user dragged it.
                if (mFABRefresh.isShown()) {
                    mFABRefresh.savePosition();
                }
                mFABRefresh.hide();
            } else if (!presenter.isListVisible()) {
                mEmptyGpsClosed.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.setRefreshEnabled(false);
                if (mFABRefresh.isShown()) {
                    mFABRefresh.savePosition();
                }
                mFABRefresh.hide();
            } else if (!presenter.isStoredOnDuty()) {
                mRestList.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setRefreshEnabled(false);
                if (mFABRefresh.isShown()) {
                    mFABRefresh.savePosition();
                }
                mFABRefresh.hide();
            } else {
                // Fully working state: the empty view or the list is shown depending on the
                // adapter's count, and refresh is enabled in both cases.
                if (adapter.getItemCount() == 0) {
                    mEmptyList.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setRefreshEnabled(true);
                    if (!mFABRefresh.isShown()) {
                        // The button's height is only known after it is laid out, so bounds are
                        // reapplied in a one-shot layout listener. The position is restored only
                        // if it was at the right edge.
                        mFABRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mFABRefresh.setVerticalBounds(mSwipeToLoadLayout.getY(), fabMaxY - mFABRefresh.getHeight());
                                mFABRefresh.restorePositionIfAtRightEdge();
                                mFABRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                        mFABRefresh.show();
                    }
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setRefreshEnabled(true);
                    if (!mFABRefresh.isShown()) {
                        mFABRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mFABRefresh.setVerticalBounds(mSwipeToLoadLayout.getY(), fabMaxY - mFABRefresh.getHeight());
                                mFABRefresh.restorePositionIfAtRightEdge();
                                mFABRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                        mFABRefresh.show();
                    }
                }
            }
            // The activity's bottom bar follows the stored duty flag in every branch. It is
            // visible only while stored on duty.
            setFabVisible(presenter.isStoredOnDuty());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Toggles the hosting activity's bottomBar view. INVISIBLE keeps its layout space. With no
     * activity or no such view, nothing happens.
     */
    private void setFabVisible(boolean stateProper) {
        View bottomBar = getActivity() == null ? null : getActivity().findViewById(R.id.bottomBar);
        if (bottomBar != null) bottomBar.setVisibility(stateProper ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Reads the availability flag from the application-wide location info that updateLocation
     * maintains.
     */
    private boolean isLocationAvailable() {
        return CavalierApplication.getInstance().getLocationInfo().isAvailable();
    }
}
