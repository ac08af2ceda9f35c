/*
 * Loads the user's income records in pages of 20 and keeps the rows shown so far in incomeList.
 * refresh fetches page 1, replaces the list and resets pageIndex to 1; loadMore asks for the next
 * page and appends to the list. A full page of 20 re-enables load-more and any shorter page turns
 * it off, which is how the end of the list is detected. pageIndex is the state the two paths
 * share: before a first page has loaded it is 0, so loadMore asks for page 1.
 */
package app.wallet;

import com.selnotor.cavalier.broadcast.NetworkBroadcastReceiver;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.CommonListRequest;
import com.selnotor.cavalier.net.Response.IncomeInfo;
import com.selnotor.cavalier.net.Response.IncomeInfoResponse;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.event.NetworkStateEvent;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.view.IncomeListView;

public class IncomeListPresenter extends BasePresenter<IncomeListView> {
    private RetrofitApi api;
    /**
     * Every row shown so far; the first page replaces it, later pages append to it, and
     * showIncomes always receives this whole list.
     */
    private List<IncomeInfo> incomeList;
    /**
     * Number of the last page loaded; it stays 0 until a first page sets it to 1.
     */
    private int pageIndex;

    IncomeListPresenter(RetrofitApi api) {
        this.api = api;
        this.incomeList = new ArrayList<>();
    }

    public void refresh() {
        requestFirstPage();
    }

    public void loadMore() {
        requestPage();
    }

    /**
     * Reacts only to an available-network event while a view is attached, and toasts only when no
     * rows have been loaded yet.
     */
    public void onNetworkChanged(NetworkStateEvent networkState) {
        if (getView() != null && networkState.getCount() == NetworkBroadcastReceiver.NETWORK_AVAILABLE) {
            if (this.incomeList.size() == 0 && this.incomeList.size() == 0) {
                getView().showToast(R.string.network_available);
            }
        }
    }

    private void requestPage() {
        // pageIndex is incremented before the request is sent, so after a first page at 1 this
        // asks for page 2. A failed request steps the index back so a retry asks for the same page.
        this.api.loadIncomeList(CavalierApplication.getToken(), new CommonListRequest(++pageIndex, 20))
                .compose(RxTransformers.applySchedulers()).subscribe(new ApiSubscriber(this, false) {
            public void onPageLoaded(IncomeInfoResponse incomeInfoResponse) {
                if (getView() != null && incomeInfoResponse != null) {
                    getView().hideLoadMore();
                    // Exactly 20 rows means more may follow; fewer means this was the last page.
                    // Example: a page of 13 rows disables load-more.
                    if (incomeInfoResponse.list.size() == 20) {
                        getView().setLoadMoreEnabled(true);
                    } else {
                        getView().setLoadMoreEnabled(false);
                    }
                    // Rows are appended rather than replaced, so page 2 rows follow page 1 rows in
                    // the list.
                    incomeList.addAll(incomeInfoResponse.list);
                    getView().showIncomes(incomeList);
                }
            }

            @Override
            public void onNext(Object response) {
                onPageLoaded((IncomeInfoResponse) response);
            }

            @Override
            public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                pageIndex--;
                if (getView() != null) {
                    getView().hideLoadMoreFooter();
                    getView().showToast(responseThrowable.message);
                }
                return false;
            }
        });
    }

    private void requestFirstPage() {
        this.api.loadIncomeList(CavalierApplication.getToken(),
                new CommonListRequest(1, 20))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber(this, false) {
                    public void onFirstPageLoaded(IncomeInfoResponse incomeInfoResponse) {
                        if (getView() != null && incomeInfoResponse != null) {
                            getView().hideRefreshing();
                            if (incomeInfoResponse.list.size() == 20) {
                                getView().setLoadMoreEnabled(true);
                            } else {
                                getView().setLoadMoreEnabled(false);
                            }
                            // An empty first page shows the empty state and returns before the
                            // list is cleared or pageIndex is reset, so both keep their earlier
                            // values.
                            if (incomeInfoResponse.list.size() == 0) {
                                getView().showEmpty();
                                getView().setBackgroundState(true);
                                return;
                            }
                            getView().setBackgroundState(false);
                            incomeList.clear();
                            incomeList.addAll(incomeInfoResponse.list);
                            // Resetting here lets the next loadMore pre-increment to page 2.
                            pageIndex = 1;
                            getView().showIncomes(incomeList);
                        }
                    }

                    @Override
                    public void onNext(Object response) {
                        onFirstPageLoaded((IncomeInfoResponse) response);
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        if (getView() != null) {
                            // The full error view is used only when nothing has been loaded; with
                            // rows on screen, the message is only toasted and the rows stay.
                            if (incomeList.size() == 0) {
                                getView().showError(responseThrowable.message);
                            }
                            getView().setBackgroundState(true);
                            getView().hideRefreshing();
                            getView().showToast(responseThrowable.message);
                        }
                        return false;
                    }
                });
    }

}
