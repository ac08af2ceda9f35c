package app.order.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.net.ApiSubscriber;
import contract.OrderListView;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.LoadMissionDetailRequest;
import com.selnotor.cavalier.net.Request.LoadMissionListRequest;
import com.selnotor.cavalier.net.Response.LoadMissionListResponse;
import com.selnotor.common.network.exception.ExceptionHandle;

public class OrderListPresenter extends OrderListPresenter2 {

  public OrderListPresenter(OrderListView activityView) {
    super(activityView);
  }

  @Override
  public void loadPage(final int page, final int orderSize, final int status) {
    // Page 1 is a refresh and any other page is a load-more. The flag is also passed to the
    // subscriber, which uses it for the loading indicator.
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
            // The server status is replaced by the status that was requested, so every item
            // matches the tab it was loaded for.
            for (OrderInfo info : response.list) {
              info.setStatus(OrderInfo.OrderStatus.get(status));
            }
            onOrderListLoaded(isLoadMore, true, response, -1, null);
          }

          @Override public boolean onError(ExceptionHandle.ResponseThrowable e) {
            if (getView() != null) {
              // -1 and null mean no error on success. On failure the server code and message are
              // passed on.
              onOrderListLoaded(isLoadMore, false, null, e.code, e.message);
            }
            return false;
          }

          @Override public int getLoadingStringRes() {
            return R.string.loading_more_order;
          }
        });
  }

  @Override
  public void updateOrder(final OrderInfo orderInfo) {
    CavalierApplication.getInstance().createApi()
        .loadMissionDetail(CavalierApplication.getToken(), new LoadMissionDetailRequest(orderInfo.getTaskNo()))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<OrderInfo>(this, true) {
          @Override public void onNext(OrderInfo info) {
            if (getView() == null) {
              return;
            }
            // The fetched detail takes the status held by the base presenter, not the one returned
            // by the server.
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
}
