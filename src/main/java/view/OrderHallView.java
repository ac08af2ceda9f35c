/*
 * Callbacks a presenter uses to drive the order hall screen: the list contents and row changes,
 * GPS and location updates, the on-duty switch and the outcome of grabbing an order. Some calls
 * are marked as arriving off the main thread, so an implementation must switch threads before
 * touching views in onOrdersRefreshed and handleGrabResult. Each grab refusal code has its own
 * method, so a new code needs a new method here and an implementation in every view.
 */
package view;

import com.selnotor.cavalier.OrderInfo;

import java.util.List;

import app.contract.BaseView;
import app.event.OrderOperationResult;
import app.event.GpsCheckEvent;

/**
 * View contract between OrderHallPresenter and FragmentOrderHall (the order hall). The presenter
 * owns the order list the hall's adapter shows, so the notify* calls only report where it
 * changed. Grab refusals are reported one method per result code (see OrderOperationResult).
 */
public interface OrderHallView extends BaseView {

    // List and its state

    void showOrders(List<OrderInfo> orders);

    /** Orders from a long-link refresh; null means the refresh failed. Called off the main thread. */
    void onOrdersRefreshed(List<OrderInfo> orders);

    /** A refresh was skipped (throttled): stop the spinner. */
    void onRefreshDone();

    /** Loading the orders failed; an empty message shows the default text. */
    void showRefreshError(String message);

    /**
     * The position indexes the list the presenter owns; only the index is passed, so the adapter
     * has to show that same list.
     */
    void notifyOrderInserted(int position);

    void notifyOrderRemoved(int position);

    void startLocationUpdates();

    void stopLocationUpdates();

    /** The list is closed because GPS is off (shows or hides the open-GPS prompt). */
    void showListClosed(boolean closed);

    void checkGpsState(GpsCheckEvent trigger);

    // Duty state

    /** The rider is not on duty (the long link is not connected), so nothing can be loaded or grabbed. */
    void showOffDutyHint();

    /**
     * Sets the open or closed display; it is separate from onDutyStateChanged, which reports the
     * server's answer.
     */
    void showOpenState(boolean open);

    /** The server accepted the new duty state. */
    void onDutyStateChanged(boolean onDuty);

    void showDutyError(String message);

    // Orders and grabbing

    void openOrderDetail(OrderInfo order, boolean grabbed);

    void onOrderStatusChanged(OrderInfo.OrderStatus status);

    void showGrabProgress(boolean show);

    /** Long-link result of a grab; called off the main thread. */
    void handleGrabResult(OrderOperationResult result);

    void showGrabSuccess();

    /** Codes 1 and 2 (FAILURE, SERVER_ERROR). */
    void showGrabFailed();

    /** 101 UNAUTHED: the rider has not been identified yet. */
    void showUnauthenticated();

    /** 102 TASK_UN_GETABLE: another rider took the order (it is already removed from the list). */
    void showGrabLate();

    /** 103 INSUFFICIENT_DEPOSIT. */
    void showDepositInsufficient();

    /** 104: no withdraw account set (as in the order detail). */
    void showWithdrawDialog();

    /** 105 VERIFY_FAIL: identification was rejected. */
    void showAuthFailed();

    /** 106 VERIFYING: identification is under review. */
    void showAuthenticating();

    /** 108 (not named in OrderOperationResult). */
    void requestLocationPermission();

    /** 109 TASK_CANCELED: the order is gone; the list is refreshed. */
    void showGrabLateRefresh();

    /** 110 TASK_TOO_MUCH: too many unfinished orders. */
    void showGrabOverflow();
}
