/*
 * Loads a paged list of notifications and marks notifications processed on the server.
 * loadNotifies either refreshes from page 1, replacing the rows kept in notifies, or appends the
 * next page; pageNo records the last page asked for and is rolled back when a load-more fails.
 * pageSize is taken from each response and compared with the returned row count to decide whether
 * another page may exist. markProcessed sends a "PROCESS" request for a batch of ids, and
 * onNetworkChanged changes the empty-state text when the network comes back while nothing has been
 * loaded.
 */
package app.order.presenter;

import com.selnotor.cavalier.broadcast.NetworkBroadcastReceiver;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.Request.NotifyListRequest;
import com.selnotor.cavalier.net.Request.NotifyOperateRequest;
import com.selnotor.cavalier.net.Response.NotifyListDetail;
import com.selnotor.cavalier.net.Response.NotifyListResponse;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.event.NetworkStateEvent;
import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import contract.NoticeListView;

import java.util.ArrayList;
import java.util.List;

public class NotifyListPresenter extends BasePresenter<NoticeListView> {

    private PublicCommonService commonService;
    /**
     * Rows collected across pages; the same list instance is handed to the view in showNotifies.
     */
    private List<NotifyListDetail> notifies;
    /**
     * Starts at 10 and is overwritten by each response's pageSize; a refresh still always sends
     * 10.
     */
    private int pageSize = 10;
    /**
     * Zero until the first refresh, so a load-more issued before any refresh asks for page 1.
     */
    private int pageNo;

    public NotifyListPresenter(PublicCommonService commonService) {
        this.commonService = commonService;
        notifies = new ArrayList<>();
    }

    /**
     * updateList true restarts from page 1 with 10 rows (refresh); false fetches the next page.
     */
    public void loadNotifies(String clientType, final boolean updateList) {
        NotifyListRequest request = new NotifyListRequest();
        request.clientType = clientType;
        if (!updateList) {
            // Pre-increment: from pageNo 1 the request asks for page 2; the field goes back to 1
            // if the call fails.
            request.pageNo = ++this.pageNo;
            request.pageSize = this.pageSize;
        } else {
            // Reset so the next load-more asks for page 2.
            pageNo = 1;
            request.pageNo = 1;
            request.pageSize = 10;
        }
        commonService.notifyList(AppConfig.getBaseUrl() + "common/notify",
                CavalierApplication.getToken(), request).compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(NotifyListPresenter.this, false) {
                    @Override
                    public void onNext(Object o) {
                        onLoaded((NotifyListResponse) o);
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                        if (!updateList) {
                            // Undoes the pre-increment, so a retry asks for the same page again.
                            pageNo--;
                        }
                        if (getView() != null) {
                            // The network error and empty state appear only when no rows are held;
                            // otherwise the rows already shown stay visible.
                            if (notifies.size() == 0) {
                                getView().showNetworkError(throwable.message);
                                getView().showEmpty(true);
                            } else {
                                getView().showEmpty(false);
                            }
                            // On failure, updateList true finishes the refresh indicator and false
                            // finishes load more, as in onLoaded.
                            if (updateList) {
                                getView().finishRefresh();
                            } else {
                                getView().finishLoadMore();
                            }
                            getView().showToast(throwable.message);
                        }
                        return false;
                    }

                    public void onLoaded(NotifyListResponse response) {
                        if (getView() != null) {
                            if (response != null) {
                                if (updateList) {
                                    getView().finishRefresh();
                                } else {
                                    getView().finishLoadMore();
                                }
                                // The server's page size becomes the threshold for the check below
                                // and the size sent with the next load-more.
                                pageSize = response.pageSize;
                                if (!updateList) {
                                    // Load-more appends the returned rows as they are, with no
                                    // check for duplicates.
                                    notifies.addAll(response.list);
                                } else {
                                    // An empty first page shows the empty state and returns early,
                                    // leaving notifies and the load-more flag as they were.
                                    if (response.list.size() == 0) {
                                        getView().showEmpty(true);
                                        getView().showNoMoreData();
                                        return;
                                    }
                                    notifies.clear();
                                    notifies.addAll(response.list);
                                }
                                // A full page means more may follow: with pageSize 10, 10 rows
                                // enable load-more and 7 disable it. A last page of exactly 10
                                // rows still enables one more request, which then returns fewer.
                                if (response.list.size() == pageSize) {
                                    getView().setCanLoadMore(true);
                                } else {
                                    getView().setCanLoadMore(false);
                                }
                                // The view gets the whole accumulated list each time, not only the
                                // new page.
                                if (notifies.size() > 0) {
                                    getView().showEmpty(false);
                                    getView().showNotifies(notifies);
                                }
                            }
                        }
                    }
                });
    }

    public void markProcessed(List<String> ids) {
        // An empty id list sends nothing.
        if (ids.size() != 0) {
            NotifyOperateRequest notifyOperateRequest = new NotifyOperateRequest();
            notifyOperateRequest.ids = ids;
            notifyOperateRequest.operate = "PROCESS";
            commonService.notifyStatusChange(AppConfig.getBaseUrl() + "common/notify/operate",
                    CavalierApplication.getToken(), notifyOperateRequest)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new ApiSubscriber<Object>(NotifyListPresenter.this, true) {
                        @Override
                        public void onNext(Object o) {
                            if (getView() != null) {
                                // On success the mark-all control is disabled before the view is
                                // told that the ids were processed.
                                getView().setMarkAllReadEnabled(false);
                                getView().onMarkedProcessed();
                            }
                        }

                        @Override
                        public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                            if (getView() != null) {
                                getView().showToast(throwable.message);
                            }
                            return false;
                        }
                    });
        }
    }

    public void onNetworkChanged(NetworkStateEvent networkState) {
        if (getView() == null) return;
        // The text changes only when the reported state equals NETWORK_AVAILABLE and no rows are
        // held, so a filled list is left alone.
        if (networkState.getCount() == NetworkBroadcastReceiver.NETWORK_AVAILABLE && notifies.size() == 0) {
            getView().showEmptyText(R.string.network_available);
        }
    }
}
