/*
 * Sends the pick operation for one order over the long link. pickOrder checks that the view is
 * attached and that a 1.3 s cooldown has passed, remembers the order, and starts the request. The
 * view passes the result back to onPickResult, which applies it to the remembered order. Success
 * moves the order to DELIVERING and reports it; other result codes choose a dialog or a failure
 * message.
 */
package app.order.presenter;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.OrderInfo.OrderStatus;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.longlink.Callback;
import com.selnotor.longlink.LongLinkManager;

import app.event.OrderOperationResult;
import app.base.BasePresenter;
import contract.OrderPickView;

public class OrderPickPresenter extends BasePresenter<OrderPickView> {

    private static final String TAG = OrderPickPresenter.class.getSimpleName();
    private OrderInfo pendingOrder;
    /**
     * Updated only through markPickTime; passing the cooldown does not update it.
     */
    private long lastPickTime;

    public boolean isPickAllowed() {
        return getView().isAdded();
    }

    /**
     * A detached view only has its loading indicator hidden. Within the cooldown the call is
     * dropped with no feedback.
     */
    public void pickOrder(OrderInfo order) {
        if (!this.isPickAllowed()) {
            this.getView().hideLoading();
        } else if (this.passesCooldown()) {
            this.pendingOrder = order;
            this.startPick(order);
        }

    }

    public void onPickResult(OrderOperationResult result) {
        XGLog.xlog_d(TAG, "------ pick complete ------");
        XGLog.xlog_d(TAG, result.toString());
        // pendingOrder is the last order passed to pickOrder; calling startPick directly does not
        // set it.
        this.onPickFinished(result.resultCode == OrderOperationResult.SUCCESS, result.resultCode, this.pendingOrder);
    }

    public void startPick(OrderInfo order) {
        XGLog.xlog_d(TAG, "------ pick start ------");
        XGLog.xlog_d(TAG, "order no: " + order.getTaskNo());
        this.getView().showWaiting(true);
        LongLinkManager.getInstance().operateOrder(order.getTaskNo(), order.getStatus().getOperateType(), new Callback() {
            @Override
            public void onSuccess(Object... result) {
                if (result != null && result.length > 0) {
                    try {
                        OrderOperationResult pickResult = (OrderOperationResult) result[0];
                        // The callback can arrive after the view detaches, so the view is checked
                        // before use.
                        if (OrderPickPresenter.this.getView() != null) {
                            OrderPickPresenter.this.getView().handleOrderOperateResult(pickResult);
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
    }

    /**
     * Only success and the three listed codes get specific handling. Any other code shows a
     * failure with a null message.
     */
    public void onPickFinished(boolean success, int resultCode, OrderInfo order) {
        this.getView().showWaiting(false);
        if (success) {
            this.pickSucceeded(order);
        } else if (resultCode == 104) {
            this.getView().showWithdrawAccountDialog();
        } else if (resultCode == 108) {
            this.getView().showOrderPicked();
        } else if (resultCode == OrderOperationResult.TASK_CANCELED) {
            this.getView().showCancelOrderDialog(order);
        } else {
            this.pickFailed(null);
        }

    }

    public void pickSucceeded(OrderInfo order) {
        XGLog.xlog_d(TAG, "pick success");
        order.setStatus(OrderStatus.DELIVERING);
        this.getView().showPickSuccess();
        this.getView().onOrderHandled(order);
        this.getView().postOrderStatus(order.getStatus(), true);
    }

    public void pickFailed(String errMsg) {
        XGLog.xlog_d(TAG, "pick failed");
        this.getView().showPickFailed(errMsg);
    }

    public void markPickTime() {
        this.lastPickTime = System.currentTimeMillis();
    }

    // blocks repeated picks within 1.3 seconds; a clock set backwards resets the mark
    private boolean passesCooldown() {
        boolean passes = true;
        // Marked at 5000: a pick at 6000 is blocked and one at 6301 passes. At 4000 the mark
        // resets to 4000 and the pick passes.
        if (System.currentTimeMillis() - this.lastPickTime <= 1300L) {
            if (System.currentTimeMillis() - this.lastPickTime < 0L) {
                this.markPickTime();
            } else {
                passes = false;
            }
        }

        return passes;
    }
}
