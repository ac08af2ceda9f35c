/*
 * Handles the rider's confirm-finish action on an order. confirmFinish checks that the view is
 * attached and that the tap is not too soon after the last recorded one, stores the order and
 * sends the operation over the long link with the current location. The view later passes the
 * OrderOperationResult back through handleOperateResponse. That method uses the stored order and
 * either marks it finished or shows a dialog or an error according to the result code.
 */
package app.order.presenter;

import android.util.Log;

import app.base.BasePresenter;
import app.event.OrderOperationResult;
import contract.OrderDeliveringView;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.net.Response.LocationInfo;
import com.selnotor.longlink.Callback;
import com.selnotor.longlink.LongLinkManager;

public class OrderFinishPresenter extends BasePresenter<OrderDeliveringView> {
  private static final String TAG = OrderFinishPresenter.class.getSimpleName();
  /**
   * Time of the last recorded action in milliseconds; only recordClickTime sets it, and
   * isClickAllowed calls that only when the clock has moved backwards.
   */
  private long lastActionTime;

  public boolean isViewAttached() {
    return getView().isAdded();
  }

  private OrderInfo orderInfo;

  public void confirmFinish(OrderInfo orderInfo) {
    if (!isViewAttached()) {
      getView().hideLoading();
      return;
    }
    if(!isClickAllowed()) return;
    // Kept for handleOperateResponse, which has no order parameter; calling requestConfirmFinish
    // directly does not set it.
    this.orderInfo = orderInfo;
    requestConfirmFinish(orderInfo);
  }

  public void requestConfirmFinish(OrderInfo orderInfo) {
    Log.d(TAG, "------ start confirmFinished ------");
    getView().showWaiting(true);
    LocationInfo locationInfo = CavalierApplication.getInstance().getLocationInfo();
    // With no usable location nothing is sent; the waiting view is hidden and an error shown.
    if (locationInfo.isAvailable()) {
      LongLinkManager.getInstance().operateOrder(
          orderInfo.getTaskNo(),
          orderInfo.getStatus().getOperateType(),
          locationInfo.getLatitude(),
          locationInfo.getLongitude(),
          new Callback() {
            @Override
            public void onSuccess(Object... response) {
              try{
                  if(response!= null && response.length >0){
                      // The first element is cast to OrderOperationResult; a wrong type throws and
                      // is only logged below.
                      OrderOperationResult operationResult = (OrderOperationResult)response[0];
                      if(getView()!=null){
                          getView().handleOrderOperateResult(operationResult);
                      }
                  }
              }catch (Exception e){
                  XGLog.d(this.getClass().getSimpleName(),e.getMessage());
              }

            }

            // Nothing to do here: after a timeout LongLinkManager also hands onSuccess a default
            // FAILURE result, which handleOperateResult reports.
            @Override
            public void onFail(int errorCode, String desc) {

            }
          }
      );
    } else {
      getView().showWaiting(false);
      showError(null);
    }
  }
  public void handleOperateResponse(OrderOperationResult operationResult) {
    // Success is decided by resultCode alone, and endTime is passed on for the finish step.
    handleOperateResult(operationResult.resultCode == OrderOperationResult.SUCCESS, operationResult.resultCode,
            operationResult.endTime, orderInfo);
  }
  public void handleOperateResult(boolean success, int resultCode, long endTime, OrderInfo orderInfo) {
      Log.d(TAG, "------ confirmFinished complete ------");
      getView().showWaiting(false);
      if (success) {
          finishOrder(endTime, orderInfo);
      } else {
          // Each listed failure code opens its own view response, and any other code falls through
          // to the generic error with no message.
          if (resultCode == 104) {
              getView().showWithdrawAccountDialog();
          } else if (resultCode == 108) {
              getView().showOrderFinished();
          } else if (resultCode == OrderOperationResult.TASK_CANCELED) {
              getView().showCancelOrderDialog(orderInfo);
          } else {
              showError(null);
          }
      }
  }

  public void finishOrder(long endTime, OrderInfo orderInfo) {
    // The local order's status is set to FINISHED before the view is told, so the view receives
    // the updated object.
    orderInfo.setStatus(OrderInfo.OrderStatus.FINISHED);
    getView().handleFinishResult(endTime, orderInfo);
  }

  public void showError(String message) {
    getView().showConfirmFinishedFailed(message);
  }

  public void recordClickTime(){
    lastActionTime = System.currentTimeMillis();
  }

  // 两次操作间隔需超过 1300ms；系统时间被回拨时重新计时并放行
  private boolean isClickAllowed() {
    // For example, with the last action at 10,000 ms, a tap at 11,000 ms gives 1,000 and is
    // refused, while one at 11,400 ms gives 1,400 and is allowed.
    if(System.currentTimeMillis() - lastActionTime > 1300L){
      return true;
    }

    if(System.currentTimeMillis() - lastActionTime < 0L){
      recordClickTime();
      return true;
    }
    return false;
  }

}
