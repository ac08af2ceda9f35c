/*
 * Callbacks for the order detail screen, covering grabbing, picking up and finishing an order,
 * each with its success and failure messages. They also cover map display, calls to the store or
 * receiver, authentication and deposit dialogs, and navigation. Two methods are queries rather
 * than notifications: isNetworkAvailable answers whether the network can be used.
 */
package contract;

import app.event.OrderOperationResult;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.OrderInfo.OrderStatus;

import app.contract.BaseView;

/**
 * View contract between OrderDetailPresenter and ActivityOrderDetail.
 */
public interface OrderDetailView extends BaseView {

    void updateOrderStatus(OrderInfo order);

    boolean isNetworkAvailable();

    void showNetworkUnavailable();

    /**
     * Receives both endpoints' coordinates and addresses plus the order's current status.
     */
    void openMapActivity(double senderLatitude, double senderLongitude, double receiverLatitude,
                         double receiverLongitude, String senderAddress, String receiverAddress,
                         OrderStatus currentStatus);

    /**
     * Receives a bounding box as minimum and maximum latitude and longitude, plus the user's own
     * position.
     */
    void moveCameraToBounds(double minLatitude, double minLongitude, double maxLatitude,
                            double maxLongitude, double userLatitude, double userLongitude);

    void finishWithOrder(OrderInfo order);

    void finishCancelled();

    void showCallStoreDialog(String phone);

    void showCallReceiverDialog(String phone);

    void showLoading(boolean isShow);

    void handleEvent(OrderOperationResult event);

    void showStoreImages(String[] shopImages);

    void showGrabLate();

    void showGrabFailed();

    void showUnAuthenticatedDialog();

    void showWithdrawAccountDialog();

    void showDepositInsufficient();

    void showAuthenticateFailed();

    void showAuthenticating();

    void showGrabOverflowDialog();

    void showOrderCancelDialog(boolean isLate);

    void onGrabSuccess();

    void refreshOrder(OrderInfo order);

    void onPickSuccess();

    void onPickFailed(String msg);

    /**
     * Receives the overtime amount together with the order it belongs to.
     */
    void onOverTime(long overTime, OrderInfo order);

    void onFinishFailed(String msg);

    void openNavigationApp(String uri);

    void showOrderDetail(OrderInfo order);

    void requestCallPermission();

    /**
     * Receives a code together with the phone number to call.
     */
    void handleCallPermission(int code, String phone);
}
