/*
 * Callbacks for the delivering-orders fragment: operation results, a waiting indicator, finish
 * success or failure with a reason, and cancel and withdraw-account dialogs. isAdded reports
 * whether the fragment is attached.
 */
package contract;

import app.event.OrderOperationResult;
import com.selnotor.cavalier.OrderInfo;

import app.contract.BaseView;

/**
 * View contract between OrderFinishPresenter and FragmentMissionDelivering.
 */
public interface OrderDeliveringView extends BaseView {

    void handleOrderOperateResult(OrderOperationResult result);

    void showWaiting(boolean show);

    void showWithdrawAccountDialog();

    void showOrderFinished();

    void showConfirmFinishedFailed(String reason);

    void showCancelOrderDialog(OrderInfo info);

    void handleFinishResult(long timeState, OrderInfo orderInfo);

    boolean isAdded();
}
