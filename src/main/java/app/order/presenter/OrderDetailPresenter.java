/*
 * Drives an order detail screen. bindOrder stores the order and caches its sender and receiver
 * coordinates, which showMapBounds uses to fit the map camera. operateOrder sends the operation
 * for the current status over the long link and hands the result to the view's handleEvent;
 * onOperateResult takes such a result and dispatches on the status the order had before the
 * operation to the grab, pick or deliver handler. Those handlers either move the shared OrderInfo
 * to its next status with local timestamps, or show a dialog for the failure code. Other methods
 * load store images and order detail over REST, build a navigation URI and choose how the screen
 * closes; most of them use the order field without a null check, so bindOrder must come first.
 */
package app.order.presenter;

import android.net.Uri;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.net.Request.LoadMissionDetailRequest;
import com.selnotor.cavalier.net.Request.LoadStoreImagesRequest;
import com.selnotor.cavalier.net.Response.StoreImages;
import com.selnotor.common.network.exception.ExceptionHandle;
import com.selnotor.longlink.Callback;
import com.selnotor.longlink.LongLinkManager;

import app.event.OrderOperationResult;
import app.base.BasePresenter;
import app.net.ApiSubscriber;
import contract.OrderDetailView;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * Tag for the xlog lines that mark the start and end of an operation.
     */
    private static final String TAG = OrderDetailPresenter.class.getSimpleName();
    private OrderInfo order;
    /**
     * These four coordinates are copied in bindOrder and stay 0 if no non-null order was ever
     * bound.
     */
    private double senderLatitude;
    private double senderLongitude;
    private double receiverLatitude;
    private double receiverLongitude;
    /**
     * Status the caller expects the order to keep; null until setExpectedStatus is called, and
     * compared in onBackPressed.
     */
    private OrderInfo.OrderStatus expectedStatus;

    public void bindOrder(OrderInfo order) {
        // The field takes the argument even when it is null, but the cached coordinates are then
        // left unchanged.
        this.order = order;
        if (this.order != null) {
            getView().showOrderDetail(order);
            senderLatitude = order.getSenderLatitude();
            senderLongitude = order.getSenderLongitude();
            receiverLatitude = order.getReceiverLatitude();
            receiverLongitude = order.getReceiverLongitude();
        }
    }

    public boolean canOperate() {
        // Only the view's network check; nothing is sent to a server here.
        return getView().isNetworkAvailable();
    }

    public void showOrderLocations() {
        getView().openMapActivity(order.getSenderLatitude(), order.getSenderLongitude(),
                order.getReceiverLatitude(), order.getReceiverLongitude(), order
                        .getSenderAddressText(), order.getReceiverAddressText(), order.getStatus());
    }

    public void onBackPressed() {
        // The task status is a string, so the cancel value is compared in its text form; a
        // cancelled order closes the screen with the order returned.
        if (String.valueOf(OrderInfo.OrderStatus.CANCEL.getValue()).equals(order.getTaskStatus())) {
            XGLog.d("BQ", "back to list with remove order info");
            getView().finishWithOrder(order);
        } else if (expectedStatus == order.getStatus()) {
            XGLog.d("BQ", "back to previous page normal");
            getView().finishCancelled();
        } else {
            XGLog.d("BQ", "back to list with remove order info");
            getView().finishWithOrder(order);
        }
    }

    public void onDialPhone(int type) {
        // 647 dials the sender, 808 dials the receiver
        if (type == 647) {
            // Codes other than the two handled here do nothing.
            getView().showCallStoreDialog(order.getSenderPhone());
        } else if (type == 808) {
            getView().showCallReceiverDialog(order.getReceiverPhone());
        }
    }

    public void operateOrder() {
        if (!canOperate()) {
            getView().showNetworkUnavailable();
            return;
        }
        String orderNo = order.getTaskNo();
        // The operate type comes from the current status, so the same call grabs, picks up or
        // finishes the order depending on where it stands.
        int operateType = order.getStatus().getOperateType();
        // Loading is switched off in onOperateResult, not in this callback.
        getView().showLoading(true);
        LongLinkManager.getInstance().operateOrder(orderNo, operateType, new Callback() {
            @Override
            public void onSuccess(Object... data) {
                // A null or empty payload is ignored and the view is not called.
                if (data == null || data.length <= 0) {
                    return;
                }
                try {
                    // The first element must be an OrderOperationResult; a failed cast is caught
                    // and only logged.
                    OrderOperationResult result = (OrderOperationResult) data[0];
                    if (getView() != null) {
                        getView().handleEvent(result);
                    }
                } catch (Exception e) {
                    XGLog.d(getClass().getSimpleName(), e.getMessage());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
        // These lines open the operation log; onOperateResult writes the matching completion
        // lines.
        XGLog.xlog_d(TAG, "------ order operate start ------");
        XGLog.xlog_d(TAG, "orderNo: " + orderNo + " operateType: " + OrderInfo.OrderStatus
                .toReadableOperateType(operateType));
    }

    /**
     * The box covers sender, receiver and user: latitudes 30.1, 30.3 and 30.2 give minimum 30.1
     * and maximum 30.3, and longitudes are handled the same way. The user position is also passed
     * separately.
     */
    public void showMapBounds(double userLatitude, double userLongitude) {
        double minLatitude = minOfThree(senderLatitude, receiverLatitude, userLatitude);
        double maxLatitude = maxOfThree(senderLatitude, receiverLatitude, userLatitude);
        double minLongitude = minOfThree(senderLongitude, receiverLongitude, userLongitude);
        double maxLongitude = maxOfThree(senderLongitude, receiverLongitude, userLongitude);
        getView().moveCameraToBounds(minLatitude, minLongitude, maxLatitude, maxLongitude,
                userLatitude, userLongitude);
    }

    public void onOperateResult(OrderOperationResult result) {
        getView().showLoading(false);
        XGLog.xlog_d(TAG, "------ order operate complete ------");
        XGLog.xlog_d(TAG, "resultCode: " + OrderOperationResult.resultName(result.resultCode));
        // Dispatch uses the status before the handlers change it; any status other than the three
        // checked here only hides loading and logs.
        OrderInfo.OrderStatus currentStatus = order.getStatus();
        // Only SUCCESS counts as success; every other code goes to the handler's failure branch.
        boolean operateSuccess = result.resultCode == OrderOperationResult.SUCCESS;
        if (currentStatus == OrderInfo.OrderStatus.UNGRAB) {
            handleUngrabResult(operateSuccess, order, result.resultCode, result.startTime);
        } else if (currentStatus == OrderInfo.OrderStatus.PICKING) {
            handlePickingResult(operateSuccess, result.resultCode, order);
        } else if (currentStatus == OrderInfo.OrderStatus.DELIVERING) {
            handleDeliveringResult(operateSuccess, result.resultCode, result.endTime, order);
        }
    }

    public void loadShopImages() {
        // Images already on the order are shown without a request; a null or empty array triggers
        // a fetch by task number.
        final String[] images = order.getShopUrl();
        if (images != null && images.length > 0) {
            getView().showStoreImages(images);
        } else {
            CavalierApplication.getInstance().createApi()
                    .loadStoreImages(CavalierApplication.getToken(), new LoadStoreImagesRequest(order.getTaskNo()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<Object>(OrderDetailPresenter.this, true) {
                        @Override
                        public void onNext(Object o) {
                            showStoreImages((StoreImages) o);
                        }

                        public void showStoreImages(StoreImages images) {
                            if (getView() != null) {
                                getView().showStoreImages(images.list);
                            }
                        }

                        @Override
                        public int getLoadingMessage() {
                            // String resource returned to ApiSubscriber for this request.
                            return R.string.loading_store_images;
                        }

                        @Override
                        public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                            if (getView() != null) {
                                XGLog.e(TAG, "load store images failed! errorCode: " + throwable.code
                                        + " errorDesc: " + throwable.message);
                                getView().showToast(throwable.message);
                            }
                            return false;
                        }
                    });
        }
    }

    private double minOfThree(double value1, double value2, double value3) {
        // Two Math.min calls; a NaN input gives a NaN result.
        double temp = Math.min(value1, value2);
        return Math.min(value3, temp);
    }

    private double maxOfThree(double value1, double value2, double value3) {
        // Two Math.max calls, mirroring minOfThree.
        double temp = Math.max(value1, value2);
        return Math.max(value3, temp);
    }

    public void handleUngrabResult(boolean operateSuccess, OrderInfo order, int resultCode, long
            finishTime) {
        // finishTime receives result.startTime from onOperateResult.
        if (operateSuccess) {
            markPicking(order, finishTime);
        } else {
            // Codes 104 and 108 both open the withdraw-account dialog, TASK_UN_GETABLE and
            // TASK_CANCELED both close the screen with the order, and any unlisted code does
            // nothing beyond the earlier hiding of loading.
            switch (resultCode) {
                case OrderOperationResult.FAILURE:
                case OrderOperationResult.SERVER_ERROR:
                    getView().showGrabFailed();
                    break;

                case OrderOperationResult.UNAUTHED:
                    getView().showUnAuthenticatedDialog();
                    break;

                case OrderOperationResult.TASK_UN_GETABLE:
                    removeOrderAndReturn(order);
                    break;

                case OrderOperationResult.INSUFFICIENT_DEPOSIT:
                    getView().showDepositInsufficient();
                    break;

                case 104:
                    getView().showWithdrawAccountDialog();
                    break;

                case OrderOperationResult.VERIFY_FAIL:
                    getView().showAuthenticateFailed();
                    break;

                case OrderOperationResult.VERIFYING:
                    getView().showAuthenticating();
                    break;

                case 108:
                    getView().showWithdrawAccountDialog();
                    break;

                case OrderOperationResult.TASK_CANCELED:
                    removeOrderAndReturn(order);
                    break;

                case OrderOperationResult.TASK_TOO_MUCH:
                    getView().showGrabOverflowDialog();
                    break;
            }
        }
    }

    public void removeOrderAndReturn(OrderInfo order) {
        // Loading is hidden before the screen closes with the order returned.
        getView().hideLoading();
        getView().finishWithOrder(order);
    }

    public void markPicking(OrderInfo order, long finishTime) {
        getView().onGrabSuccess();
        // Changes the OrderInfo passed in: acceptTime is the device clock, and the expected finish
        // time is the server value stored as a string.
        order.setStatus(OrderInfo.OrderStatus.PICKING);
        order.setAcceptTime(System.currentTimeMillis());
        order.setExpectFinishTime(Long.toString(finishTime));
        getView().refreshOrder(order);
    }

    public void markDelivering(OrderInfo order) {
        getView().onPickSuccess();
        order.setStatus(OrderInfo.OrderStatus.DELIVERING);
        // Pick time is the device clock in milliseconds, stored as a string.
        order.setPickTime(Long.toString(System.currentTimeMillis()));
        getView().refreshOrder(order);
    }

    public void showMessage(String msg) {
        // Reached from handlePickingResult with a null message.
        getView().onPickFailed(msg);
    }

    public void handlePickingResult(boolean operateSuccess, int resultCode, OrderInfo order) {
        if (operateSuccess) {
            markDelivering(order);
        } else {
            // Codes 104 and 108 open the withdraw-account dialog, a cancelled task opens the
            // cancel dialog with false, and every other code goes to onPickFailed with null.
            if (resultCode == 104) {
                getView().showWithdrawAccountDialog();
            } else if (resultCode == 108) {
                getView().showWithdrawAccountDialog();
            } else if (resultCode == OrderOperationResult.TASK_CANCELED) {
                getView().showOrderCancelDialog(false);
            } else {
                showMessage(null);
            }
        }
    }

    public void markDelivered(long finishTime, OrderInfo order) {
        // The status is not changed here; only the delivery time is set, and the view gets
        // finishTime, which is result.endTime.
        order.setDeliveryTime(Long.toString(System.currentTimeMillis()));
        getView().onOverTime(finishTime, order);
    }

    public void showDialog(String msg) {
        // Reached from handleDeliveringResult with a null message.
        getView().onFinishFailed(msg);
    }

    public void handleDeliveringResult(boolean operateSuccess, int resultCode, long finishTime,
                                       OrderInfo order) {
        // Same code mapping as handlePickingResult, except that unmatched codes end in
        // onFinishFailed.
        if (operateSuccess) {
            markDelivered(finishTime, order);
        } else {
            if (resultCode == 104) {
                getView().showWithdrawAccountDialog();
            } else if (resultCode == 108) {
                getView().showWithdrawAccountDialog();
            } else if (resultCode == OrderOperationResult.TASK_CANCELED) {
                getView().showOrderCancelDialog(false);
            } else {
                showDialog(null);
            }
        }
    }

    public void openNavigation() {
        String targetName = null;
        double destLatitude = 0;
        double destLongitude = 0;
        // PICKING navigates to the sender and DELIVERING to the receiver; any other status leaves
        // targetName null.
        switch (order.getStatus()) {
            case PICKING:
                targetName = order.getSenderAddressText();
                destLatitude = order.getSenderLatitude();
                destLongitude = order.getSenderLongitude();
                break;

            case DELIVERING:
                targetName = order.getReceiverAddressText();
                destLatitude = order.getReceiverLatitude();
                destLongitude = order.getReceiverLongitude();
                break;

            case FINISHED:

                break;
        }
        // Coordinates of exactly 0,0 count as missing: a latitude of 0 and a longitude of 0 pass
        // null to the view, while either value being non-zero is enough.
        if (targetName != null && (destLatitude != 0 || destLongitude != 0)) {
            // Only the place name is URI-encoded; the coordinates are appended in Java's default
            // double-to-text form.
            String uriString = "androidamap://viewMap?sourceApplication=sample-courier-app&poiname=" +
                    Uri.encode(targetName) + "&lat=" + destLatitude + "&lon=" + destLongitude + "&dev=0";
            getView().openNavigationApp(uriString);
        } else {
            getView().openNavigationApp(null);
        }
    }

    public void setExpectedStatus(OrderInfo.OrderStatus status) {
        expectedStatus = status;
    }

    public void loadOrderDetail() {
        // Does nothing without a bound order.
        if (order == null) return;
        CavalierApplication.getInstance().createApi()
                .loadMissionDetail(CavalierApplication.getToken(), new LoadMissionDetailRequest(order.getTaskNo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(OrderDetailPresenter.this, true) {
                    @Override
                    public void onNext(Object o) {
                        onDetailLoaded((OrderInfo) o);
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Errors are dropped without a toast.
                        return false;
                    }

                    public void onDetailLoaded(OrderInfo order) {
                        if (getView() != null) {
                            // The fetched order goes to the view; the presenter's own order field
                            // is not replaced.
                            getView().updateOrderStatus(order);
                        }
                    }

                    @Override
                    public int getLoadingMessage() {
                        return R.string.loading_order_info;
                    }
                });
    }
}
