/*
 * Callbacks for an order list fragment: a page of orders with a flag for more pages, list and
 * detail errors with code and message, opening or refreshing one order, and a status with a
 * new-order flag.
 */
package contract;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.OrderInfo.OrderStatus;
import java.util.List;

import app.contract.BaseView;

/**
 * View contract between OrderListPresenter and FragmentMissionListBase.
 */
public interface OrderListView extends BaseView {

    void showOrders(List<OrderInfo> orders, boolean hasMore);

    void onOrderListError(boolean refresh, int errorCode, String message);

    void openOrderDetail(OrderInfo order);

    void onOrderDetailError(int errorCode, String message);

    void refreshOrderItem(OrderInfo order);

    void postOrderStatus(OrderStatus status, boolean hasNew);
}
