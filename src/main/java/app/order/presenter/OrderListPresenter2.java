package app.order.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.net.Response.LoadMissionListResponse;

import app.base.BasePresenter;
import contract.OrderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the accumulated order list and paging state; subclasses perform the actual page fetch and
 * order update.
 */
public abstract class OrderListPresenter2 extends BasePresenter<OrderListView> {

    protected static final String TAG = OrderListPresenter2.class.getSimpleName();

    private OrderListView view;
    protected int pageNo;
    private boolean loading;
    protected String orderType;
    private List<OrderInfo> orders;
    protected OrderInfo.OrderStatus orderStatus;
    private boolean noMoreData;

    public OrderListPresenter2(OrderListView view) {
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
        // Only one request may be in flight; the flag is cleared in onOrderListLoaded, so a load
        // that never reports back blocks later refreshes.
        if (loading) {
            XGLog.xlog_d(TAG, "waiting previous loading complete");
            return;
        }
        loading = true;
        // Always asks for page 1 with 10 rows; pageNo is not reset until the result arrives.
        loadPage(1, 10, status.getValue());
    }

    public void loadNextPage(OrderInfo.OrderStatus status) {
        // Fewer than 10 loaded rows means the first page was already short, so no further page is
        // requested; this case is not logged.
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

    protected abstract void loadPage(int pageNo, int pageSize, int orderStatus);

    public void showOrders(List<OrderInfo> orders, boolean updateList) {
        view.showOrders(orders, updateList);
    }

    public void onOrderListLoaded(boolean refresh, boolean requestFinished, LoadMissionListResponse response, int resultCode, String resultDesc) {
        loading = false;
        if (requestFinished) {
            // refresh == false starts again from the first page
            if (!refresh) {
                pageNo = 1;
                orders.clear();
            }
            orders.addAll(response.list);
            // Paging ends only when the accumulated count equals totalSize exactly; if the server
            // count moves, noMoreData stays false and pageNo keeps advancing.
            if (orders.size() == response.totalSize) {
                noMoreData = true;
            } else {
                noMoreData = false;
                // pageNo names the next page to fetch, so after the first page (pageNo 1) it
                // becomes 2.
                pageNo++;
            }
            showOrders(orders, refresh);
        } else {
            // With nothing shown yet the error is reported as a full-screen state (true);
            // otherwise existing rows stay visible.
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

    protected abstract void updateOrder(OrderInfo order);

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
        // Only results for request code 158 that came back RESULT_OK are applied.
        if (resultCode == Activity.RESULT_OK && requestCode == 158) {
            if (data != null) {
                OrderInfo order = data.getParcelable(OrderInfo.KEY_ORDER_INFO);
                XGLog.xlog_d(TAG, order + "");
                view.refreshOrderItem(order);
                // order is used without a null check; a Bundle lacking KEY_ORDER_INFO fails here.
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
