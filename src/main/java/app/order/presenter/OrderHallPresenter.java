/*
 * Drives the order hall list. It keeps a shared orders list, which must be supplied through
 * setOrders before any list method runs. That list is filled by full refreshes and by pushed
 * single orders, and entries are removed as grabs and returned detail screens resolve them. A grab
 * runs selectOrder → startGrab → sendGrabRequest over the long link; the view hands the payload
 * back through onGrabResult, and onGrabFinished routes it by result code. Network, duty and
 * visibility flags gate refreshes, pushed orders and location reporting, and the last known
 * coordinates feed each order's pickup distance.
 */
package app.order.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.selnotor.cavalier.broadcast.NetworkBroadcastReceiver;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.OrderInfo.OrderStatus;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.net.Request.DutyRequest;
import com.selnotor.cavalier.net.Request.PositionRequest;
import com.selnotor.common.network.exception.ExceptionHandle;
import com.selnotor.longlink.Callback;
import com.selnotor.longlink.LongLinkManager;

import app.event.NetworkStateEvent;
import app.event.OrderOperationResult;
import app.event.GpsCheckEvent;
import app.session.SessionManager;
import app.util.DutySettings;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import view.OrderHallView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

public class OrderHallPresenter extends BasePresenter<OrderHallView> {

    private static final String TAG = OrderHallPresenter.class.getSimpleName();
    /**
     * The same list instance is passed to showOrders, and the insert and remove notifications use
     * its indexes, so every change here must be followed by the matching view notification.
     */
    private List<OrderInfo> orders;
    /**
     * Last position from onLocationChanged; both stay 0 until the first fix, and
     * computePickupDistance measures from whatever is stored.
     */
    private double latitude;
    private double longitude;
    /**
     * The order being grabbed; the grab result is applied to that order wherever it sits in the
     * list when the result arrives.
     */
    private OrderInfo grabOrder;
    /**
     * Wall-clock millis of the last refresh let through by shouldRefresh; the initial 0 lets the
     * first refresh pass.
     */
    private long lastRefreshTime = 0;
    /**
     * Read once from the application; read by isStoredOnDuty and isPushVoiceOn, and written here
     * only after the server accepts setDutyState.
     */
    private DutySettings dutySettings = CavalierApplication.getInstance().getDutySettings();
    /**
     * Mirrors network availability as set in onDutyStatusChanged, not the stored duty choice; it
     * gates refreshes and grabs through ensureOnDuty.
     */
    private boolean onDuty = true;
    /**
     * While false, pushed orders are dropped and refreshOrders does nothing.
     */
    private boolean listVisible = true;
    /**
     * Makes postPosition send once until resetPositionSent clears it.
     */
    private boolean positionSent = false;
    /**
     * Raised only while a switch to off duty is pending, so onLocationChanged stops sending
     * positions at once.
     */
    private boolean dutyChanging;

    public void setOrders(List<OrderInfo> list) {
        this.orders = list;
    }

    /**
     * Off network only the hint shows, and a hidden list does nothing. A call within 3 s of the
     * last refresh only ends the view's refresh indicator. Results reach the view's
     * onOrdersRefreshed; a failure passes null there.
     */
    public void refreshOrders() {
        if (!ensureOnDuty()) {
            getView().showOffDutyHint();
        } else if (this.listVisible) {
            if (shouldRefresh()) {
                LongLinkManager.getInstance().refreshList(new Callback() {
                    @Override
                    public void onSuccess(Object... result) {
                        if (result != null && result.length > 0) {
                            try {
                                // A payload that is not a List fails the cast and is only logged.
                                List<OrderInfo> list = (List) result[0];
                                // The callback can arrive after the view detaches, so the view is
                                // checked before use.
                                if (OrderHallPresenter.this.getView() != null) {
                                    OrderHallPresenter.this.getView().onOrdersRefreshed(list);
                                }
                            } catch (Exception e) {
                                XGLog.d(getClass().getSimpleName(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (OrderHallPresenter.this.getView() != null) {
                            OrderHallPresenter.this.getView().onOrdersRefreshed(null);
                        }
                    }
                });
            } else if (getView() != null) {
                getView().onRefreshDone();
            }
        }
    }

    /**
     * Null means the refresh failed: the list is kept and a refresh error shows. A non-null list,
     * even an empty one, replaces the contents.
     */
    public void onOrdersLoaded(List<OrderInfo> events) {
        XGLog.d(TAG, String.valueOf(events));
        if (events == null) {
            this.onLoadResult(false, null, null);
        } else {
            this.onLoadResult(true, null, events);
        }
    }

    public void checkGps() {
        getView().checkGpsState(GpsCheckEvent.INSTANCE);
    }

    public boolean ensureOnDuty() {
        if (!this.onDuty) {
            getView().showOffDutyHint();
        }
        return this.onDuty;
    }

    public void onDutyStatusChanged(NetworkStateEvent networkState) {
        // An available network brings the hall back to the rider's duty state
        // (DutySettings, see updateViewState); otherwise the network panel shows.
        boolean networkAvailable = networkState.getCount() == NetworkBroadcastReceiver.NETWORK_AVAILABLE;
        // Because onDuty follows the network here, ensureOnDuty fails whenever the network is
        // down, whatever the stored duty setting says.
        this.onDuty = networkAvailable;
        getView().showOpenState(networkAvailable);
        if (!networkAvailable) {
            getView().stopLocationUpdates();
            getView().showListClosed(false);
        }
        // Location restarts and a session auto-login runs only when the list is also visible; a
        // hidden list stays idle even with the network back.
        if (this.listVisible && networkAvailable) {
            getView().startLocationUpdates();
            SessionManager.getInstance().autoLogin();
        }
    }

    /**
     * Hiding the list stops location and empties the shared list, telling the view only if it had
     * items. Showing it only restarts location and leaves refilling to the next refresh or push.
     */
    public void setListVisible(boolean show) {
        this.listVisible = show;
        getView().showListClosed(!show);
        if (show) {
            getView().startLocationUpdates();
        } else {
            getView().stopLocationUpdates();
            if (!this.orders.isEmpty()) {
                this.orders.clear();
                getView().showOrders(this.orders);
            }
        }
    }

    /**
     * Coordinates are stored first so later distance computations use them even when nothing is
     * sent. A pending off-duty switch or a stored off-duty setting clears the long link's queue
     * instead of sending.
     */
    public void onLocationChanged(double lat, double lng, String address) {
        this.latitude = lat;
        this.longitude = lng;
        if (this.dutyChanging) {
            LongLinkManager.getInstance().clearEnqueue();
        } else if (isStoredOnDuty()) {
            LongLinkManager.getInstance().sendGeoPosition(lat, lng);
        } else {
            LongLinkManager.getInstance().clearEnqueue();
        }
    }

    /**
     * Resets the status to UNGRAB and opens the detail in non-grabbed mode; the hall list is left
     * unchanged.
     */
    public void ungrabOrder(OrderInfo taskNo) {
        taskNo.setStatus(OrderStatus.UNGRAB);
        getView().openOrderDetail(taskNo, false);
    }

    public void selectOrder(int pos) {
        OrderInfo order;
        try {
            // A stale position outside the list is ignored.
            order = this.orders.get(pos);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        // Kept so onGrabResult can find the order again with indexOf, by equals, after pushes or
        // removals have shifted positions.
        this.grabOrder = order;
        this.startGrab(order);
    }

    public void onOrderReceived(OrderInfo info) {
        if (this.listVisible && info != null) {
            // The loop tests hasNext before each next(), so an empty list inserts on the first
            // pass and an equal entry ends the loop without inserting.
            Iterator<OrderInfo> iterator = this.orders.iterator();

            // the order is only added when it is not yet in the list
            do {
                if (!iterator.hasNext()) {
                    info.setStatus(OrderStatus.UNGRAB);
                    // With exactly 20 entries the tail entry is dropped before the head insert, so
                    // the size stays 20.
                    if (this.orders.size() == 20) {
                        this.orders.remove(this.orders.size() - 1);
                    }

                    this.computePickupDistance(info);
                    this.orders.add(0, info);
                    getView().notifyOrderInserted(0);
                    XGLog.xlog_d(TAG, "------ receive order ------");
                    XGLog.xlog_d(TAG, "order hall orders: " + this.orders);
                    return;
                }
            } while (!info.equals(iterator.next()));

        }
    }

    public void onGrabResult(OrderOperationResult result) {
        int resultCode = result.resultCode;
        // A null grabOrder, with no selection yet, also gives -1. For example, with 5 orders and
        // the grabbed one gone, position becomes 5: the success branch and TASK_UN_GETABLE skip,
        // while other failure codes still show their message.
        int position = this.grabOrder != null ? this.orders.indexOf(this.grabOrder) : -1;
        // An order no longer listed gets a position past the end, which the handlers skip.
        if (position < 0) {
            position = this.orders.size();
        }
        this.onGrabFinished(resultCode == OrderOperationResult.SUCCESS, position, resultCode, result.startTime);
    }

    /**
     * Only an off-duty switch raises dutyChanging. It clears on error, and on success only when a
     * view is attached. The stored setting and the view change only after the server accepts.
     */
    public void setDutyState(final boolean isOnDuty) {
        this.dutyChanging = !isOnDuty;
        CavalierApplication.getInstance().createApi().setDutyState(CavalierApplication.getToken(), new DutyRequest(isOnDuty))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(this, true) {
                    @Override
                    public void onNext(Object s) {
                        if (OrderHallPresenter.this.getView() != null) {
                            OrderHallPresenter.this.dutySettings.setOnDuty(isOnDuty);
                            OrderHallPresenter.this.getView().onDutyStateChanged(isOnDuty);
                            dutyChanging = false;
                        }
                    }

                    @Override
                    public boolean handleError(ExceptionHandle.ResponseThrowable e) {
                        dutyChanging = false;
                        if (OrderHallPresenter.this.getView() != null) {
                            OrderHallPresenter.this.getView().showDutyError(e.message);
                        }
                        return false;
                    }
                });
    }

    /**
     * The flag is set as soon as the request is subscribed, not when it succeeds, and errors are
     * ignored. A failed send is therefore not repeated until resetPositionSent.
     */
    public void postPosition(double lat, double lng) {
        if (!this.positionSent) {
            CavalierApplication.getInstance().createApi().postPosition(CavalierApplication.getToken(), new PositionRequest(lat, lng))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<Object>(this, true) {
                        @Override
                        public void onNext(Object s) {
                        }

                        @Override
                        public boolean handleError(ExceptionHandle.ResponseThrowable e) {
                            return false;
                        }
                    });
            this.positionSent = true;
        }
    }

    public boolean isOnDuty() {
        return this.onDuty;
    }

    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Only RESULT_OK results for request 158 carrying data are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 158 && data != null) {
            OrderInfo order = data.getParcelable(OrderInfo.KEY_ORDER_INFO);
            // Looks the returned order up by equals. If it is no longer listed, only the status
            // callback runs.
            int index = this.orders.indexOf(order);
            if (index != -1) {
                this.orders.remove(index);
                getView().notifyOrderRemoved(index);
            }

            getView().onOrderStatusChanged(order.getStatus());
        }

    }

    public boolean isListVisible() {
        return this.listVisible;
    }

    public void resetPositionSent() {
        this.positionSent = false;
    }

    public boolean isStoredOnDuty() {
        // Without settings, both this and isPushVoiceOn default to true.
        return this.dutySettings != null ? this.dutySettings.isOnDuty() : true;
    }

    public boolean isPushVoiceOn() {
        return this.dutySettings != null ? this.dutySettings.isPushVoiceOn() : true;
    }

    /**
     * Drops a pending off-duty flag, so onLocationChanged goes back to the stored duty setting.
     */
    public void clearDutyChanging() {
        this.dutyChanging = false;
    }

    private void onLoadResult(boolean success, String error, List<OrderInfo> orders) {
        if (success) {
            this.applyOrders(orders);
        } else {
            this.showError(error);
        }

    }

    /**
     * The shared list is cleared before the input is read, so the input must not be that same
     * list. Each order is reset to UNGRAB and given a distance from the last position, then all
     * are appended in input order.
     */
    private void applyOrders(List<OrderInfo> orders) {
        this.orders.clear();
        if (orders.isEmpty()) {
            this.getView().showOrders(this.orders);
        } else {
            Iterator<OrderInfo> iterator = orders.iterator();

            while (iterator.hasNext()) {
                OrderInfo order = iterator.next();
                order.setStatus(com.selnotor.cavalier.OrderInfo.OrderStatus.UNGRAB);
                this.computePickupDistance(order);
            }

            this.orders.addAll(orders);
            this.getView().showOrders(this.orders);
        }

    }

    private void showError(String errMsg) {
        getView().showRefreshError(errMsg);
    }

    /**
     * A grab starts only while the network flag allows. The progress indicator is cleared again in
     * onGrabFinished.
     */
    private void startGrab(OrderInfo order) {
        if (this.ensureOnDuty()) {
            getView().showGrabProgress(true);
            this.sendGrabRequest(order);
        }

    }

    /**
     * success means resultCode == SUCCESS. position may lie past the end when the grabbed order
     * has left the list.
     */
    private void onGrabFinished(boolean success, int position, int resultCode, long startSendTime) {
        XGLog.xlog_d(TAG, "------ grab complete ------");
        XGLog.xlog_d(TAG, "resultCode: " + OrderOperationResult.resultName(resultCode));
        getView().showGrabProgress(false);
        if (success) {
            this.grabSucceeded(position, startSendTime);
        } else {
            this.handleGrabFailure(position, resultCode);
        }

    }

    /**
     * The order becomes PICKING and takes the send time, as text, as its expected finish time. Its
     * detail opens in grabbed mode and it leaves the hall list. An out-of-range position skips all
     * of this, including the success message.
     */
    private void grabSucceeded(int position, long startSendTime) {
        if (position < this.orders.size()) {
            OrderInfo order = this.orders.get(position);
            order.setStatus(OrderStatus.PICKING);
            order.setExpectFinishTime(String.valueOf(startSendTime));
            getView().showGrabSuccess();
            getView().openOrderDetail(order, true);
            this.orders.remove(position);
            getView().notifyOrderRemoved(position);
        }

    }

    /**
     * Only TASK_UN_GETABLE changes the list, and it shows its message only while the position is
     * in range. Codes not listed give no feedback.
     */
    private void handleGrabFailure(int position, int resultCode) {
        switch (resultCode) {
            case OrderOperationResult.FAILURE:
            case OrderOperationResult.SERVER_ERROR:
                getView().showGrabFailed();
                break;
            case OrderOperationResult.UNAUTHED:
                getView().showUnauthenticated();
                break;
            case OrderOperationResult.TASK_UN_GETABLE:
                if (position < this.orders.size()) {
                    this.orders.remove(position);
                    getView().notifyOrderRemoved(position);
                    getView().showGrabLate();
                }
                break;
            case OrderOperationResult.INSUFFICIENT_DEPOSIT:
                getView().showDepositInsufficient();
                break;
            case 104:
                getView().showWithdrawDialog();
                break;
            case OrderOperationResult.VERIFY_FAIL:
                getView().showAuthFailed();
                break;
            case OrderOperationResult.VERIFYING:
                getView().showAuthenticating();
                break;
            case 108:
                getView().requestLocationPermission();
                break;
            case OrderOperationResult.TASK_CANCELED:
                getView().showGrabLateRefresh();
                break;
            case OrderOperationResult.TASK_TOO_MUCH:
                getView().showGrabOverflow();
        }

    }

    /**
     * Straight-line distance from the last stored fix to the sender, as computed by the map
     * library and stored in the float's string form.
     */
    private void computePickupDistance(OrderInfo order) {
        LatLng from = new LatLng(this.latitude, this.longitude);
        LatLng to = new LatLng(order.getSenderLatitude(), order.getSenderLongitude());
        float distance = AMapUtils.calculateLineDistance(from, to);
        order.setPickupDistance(String.valueOf(distance));
    }

    private void sendGrabRequest(OrderInfo order) {
        // The operate type follows the order's current status, which applyOrders and
        // onOrderReceived set to UNGRAB. Success payloads go to the view's handleGrabResult rather
        // than straight to onGrabResult, and onFail does nothing.
        LongLinkManager.getInstance().operateOrder(order.getTaskNo(), order.getStatus().getOperateType(), new Callback() {
            @Override
            public void onSuccess(Object... result) {
                if (result != null && result.length > 0) {
                    try {
                        OrderOperationResult grabResult = (OrderOperationResult) result[0];
                        if (OrderHallPresenter.this.getView() != null) {
                            OrderHallPresenter.this.getView().handleGrabResult(grabResult);
                        }
                    } catch (Exception e) {
                        XGLog.d(getClass().getSimpleName(), e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
        XGLog.xlog_d(TAG, "------ grab start ------");
    }

    // allows at most one refresh every 3 seconds
    private boolean shouldRefresh() {
        boolean shouldRefresh = false;
        // A gap in [0, 3000] ms blocks; a negative gap from a clock moved backwards passes and
        // resets the mark. For example, with the last refresh at 10000, 12500 blocks and 13001
        // passes.
        if (System.currentTimeMillis() - this.lastRefreshTime <= 3000L && System.currentTimeMillis() - this.lastRefreshTime >= 0L) {
            shouldRefresh = false;
        } else {
            this.lastRefreshTime = System.currentTimeMillis();
            shouldRefresh = true;
        }

        return shouldRefresh;
    }
}
