/*
 * Callbacks for the picking-orders fragment: operation results, a waiting indicator, pick success
 * or failure with a reason, cancel and withdraw-account dialogs, and a handled order. It also
 * posts a status with a new-order flag, and isAdded reports attachment.
 */
package contract;

import app.event.OrderOperationResult;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.OrderInfo.OrderStatus;

import app.contract.BaseView;

/**
 * View contract between OrderPickPresenter and FragmentMissionPicking.
 */
public interface OrderPickView extends BaseView {

    void handleOrderOperateResult(OrderOperationResult result);

    void showWaiting(boolean show);

    void showWithdrawAccountDialog();

    void showOrderPicked();

    void showPickSuccess();

    void showPickFailed(String reason);

    void showCancelOrderDialog(OrderInfo info);

    void onOrderHandled(OrderInfo info);

    boolean isAdded();

    void postOrderStatus(OrderInfo.OrderStatus status, boolean hasNew);
}
