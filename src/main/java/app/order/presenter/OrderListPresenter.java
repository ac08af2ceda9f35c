/*
 * Keeps one growing list of orders for a given status and loads it ten at a time from the mission
 * list endpoint. refresh loads page 1 and loadNextPage loads pageNo, and both are guarded by the
 * loading flag. onOrderListLoaded merges each result, updates pageNo and noMoreData and hands the
 * whole list to the view given to the constructor. Single orders are reloaded through updateOrder,
 * which opens their detail with the presenter's orderStatus.
 */
package app.order.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.net.Response.LoadMissionListResponse;

import app.base.BasePresenter;
import contract.OrderListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiSubscriber;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.LoadMissionDetailRequest;
import com.selnotor.cavalier.net.Request.LoadMissionListRequest;
import com.selnotor.common.network.exception.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the accumulated order list and paging state, fetches the pages and updates single orders.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    protected static final String TAG = OrderListPresenter.class.getSimpleName();

    /**
     * The view given to the constructor; the show and error methods call it directly, while the
     * network callbacks only check BasePresenter's getView() for null.
     */
    private OrderListView view;
    /**
     * Next page to request; onOrderListLoaded sets it to 1 on a first-page result and raises it by
     * one whenever more orders remain.
     */
    protected int pageNo;
    /**
     * Set by refresh or loadNextPage just before a page request and cleared in onOrderListLoaded,
     * so neither method starts a second load while one is pending.
     */
    private boolean loading;
    protected String orderType;
    private List<OrderInfo> orders;
    protected OrderInfo.OrderStatus orderStatus;
    private boolean noMoreData;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
        orders = new ArrayList<>();
    }

    public void setOrderStatus(OrderInfo.OrderStatus status) {
        this.orderStatus = status;
    }

    public void useSmallOrderType() {
        orderType = "M_SMALL_ORDER";
    }

    public void refresh(OrderInfo.OrderStatus status) {
        if (loading) {
            XGLog.xlog_d(TAG, "waiting previous loading complete");
            return;
        }
        loading = true;
        loadPage(1, 10, status.getValue());
    }

    public void loadNextPage(OrderInfo.OrderStatus status) {
        // Nothing is loaded while a request is pending, after the last page, or when fewer than
        // ten orders are held; the code treats a list shorter than one page as complete.
        if (loading || noMoreData || orders.size() < 10) {
            if (loading) {
                XGLog.xlog_d(TAG, "waiting load data complete.");
            } else if (noMoreData) {
                XGLog.xlog_d(TAG, "no more data.");
            }
        } else {
            loading = true;
            loadPage(pageNo, 10, status.getValue());
        }
    }

    public void loadPage(final int page, final int orderSize, final int status) {
        // Any page other than 1 counts as load-more; onOrderListLoaded receives this flag as its
        // refresh argument.
        final boolean isLoadMore = page != 1;
        LoadMissionListRequest request = new LoadMissionListRequest(page, orderSize,
                status, orderType);
        CavalierApplication.getInstance().createApi().loadMissionList(CavalierApplication.getToken(), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LoadMissionListResponse>(this, isLoadMore) {
                    @Override public void onNext(LoadMissionListResponse response) {
                        if (getView() == null || response == null) {
                            return;
                        }
                        // Every returned order gets the status that was queried, converted back
                        // from its int value with OrderStatus.get.
                        for (OrderInfo info : response.list) {
                            info.setStatus(OrderInfo.OrderStatus.get(status));
                        }
                        onOrderListLoaded(isLoadMore, true, response, -1, null);
                    }

                    @Override public boolean onError(ExceptionHandle.ResponseThrowable e) {
                        if (getView() != null) {
                            onOrderListLoaded(isLoadMore, false, null, e.code, e.message);
                        }
                        return false;
                    }

                    @Override public int getLoadingStringRes() {
                        return R.string.loading_more_order;
                    }
                });
    }

    public void showOrders(List<OrderInfo> orders, boolean updateList) {
        view.showOrders(orders, updateList);
    }

    /**
     * For example, with totalSize 25: page 1 gives 10 orders and pageNo 2, and page 2 gives 20 and
     * pageNo 3. Page 3 gives 25, equal to totalSize, so noMoreData is set and pageNo stays 3.
     */
    public void onOrderListLoaded(boolean refresh, boolean requestFinished, LoadMissionListResponse response, int resultCode, String resultDesc) {
        loading = false;
        if (requestFinished) {
            // refresh == false starts again from the first page
            if (!refresh) {
                pageNo = 1;
                orders.clear();
            }
            orders.addAll(response.list);
            // The end is detected only by an exact match with totalSize, checked after this page
            // is appended.
            if (orders.size() == response.totalSize) {
                noMoreData = true;
            } else {
                noMoreData = false;
                pageNo++;
            }
            showOrders(orders, refresh);
        } else {
            // The first argument is true only when no orders are held.
            if (orders.size() == 0) {
                view.onOrderListError(true, resultCode, resultDesc);
            } else {
                view.onOrderListError(false, resultCode, resultDesc);
            }
        }
    }

    public void onOrderUpdated(OrderInfo order) {
        updateOrder(order);
    }

    public void updateOrder(final OrderInfo orderInfo) {
        CavalierApplication.getInstance().createApi()
                .loadMissionDetail(CavalierApplication.getToken(), new LoadMissionDetailRequest(orderInfo.getTaskNo()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderInfo>(this, true) {
                    @Override public void onNext(OrderInfo info) {
                        if (getView() == null) {
                            return;
                        }
                        // The detail gets the status set through setOrderStatus, not one taken
                        // from the response.
                        info.setStatus(orderStatus);
                        onOrderOperated(true, info, -1, null);
                    }

                    @Override public boolean onError(ExceptionHandle.ResponseThrowable e) {
                        if (getView() != null) {
                            onOrderOperated(false, null, e.code, e.message);
                        }
                        return false;
                    }

                    @Override public int getLoadingStringRes() {
                        return R.string.loading_order_info;
                    }
                });
    }

    public void showError(int resultCode, String resultDesc) {
        view.onOrderDetailError(resultCode, resultDesc);
    }

    public void showOrder(OrderInfo order) {
        view.openOrderDetail(order);
    }

    public void onOrderOperated(boolean requestFinished, OrderInfo order, int resultCode, String resultDesc) {
        if (requestFinished) {
            showOrder(order);
        } else {
            showError(resultCode, resultDesc);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Only an OK result for request code 158 with extras is handled; the returned order
        // refreshes its row, and its status is posted to the view.
        if (resultCode == Activity.RESULT_OK && requestCode == 158) {
            if (data != null) {
                OrderInfo order = data.getParcelable(OrderInfo.KEY_ORDER_INFO);
                XGLog.xlog_d(TAG, order + "");
                view.refreshOrderItem(order);
                view.postOrderStatus(order.getStatus(), true);
            }
        }
    }

    public void onOrderCompleted(OrderInfo order) {
        onOrderUpdated(order);
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
