/*
 * Loads the rider's withdrawal records through RetrofitApi one page at a time and drives a
 * WithdrawDetailView with them. refresh asks for page 1 and replaces the held list, while loadMore
 * asks for pageIndex + 1 and appends to it, so loadMore continues from the right page only after a
 * refresh has succeeded. Both callbacks share withdrawList and pageIndex, and both enable
 * load-more only when a full page came back. On an error, each call stops its own spinner and
 * toasts the message; only refresh can show the error state, and only while nothing is loaded.
 */
package presenters;

import com.selnotor.cavalier.broadcast.NetworkBroadcastReceiver;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.CommonListRequest;
import com.selnotor.cavalier.net.Response.WithdrawInfo;
import com.selnotor.cavalier.net.Response.WithdrawResponse;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.event.NetworkStateEvent;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import contract.WithdrawDetailView;

/**
 * Pages the withdrawal records ("account/withdrawRecordList") PAGE_SIZE items at a time and keeps
 * every loaded item; the sibling of app.wallet.IncomeListPresenter.
 */
public class WithdrawListPresenter extends BasePresenter<WithdrawDetailView> {
    /**
     * A page shorter than this is taken as the last one: with 20 requested and 13 returned,
     * load-more is turned off.
     */
    private static final int PAGE_SIZE = 20;

    private final RetrofitApi api;
    /**
     * Holds every record loaded since the last successful refresh; the same list instance is
     * handed to showWithdraws each time, so appended pages show up in it.
     */
    private final List<WithdrawInfo> withdrawList = new ArrayList<>();
    /** The last page loaded successfully. */
    private int pageIndex;

    public WithdrawListPresenter(RetrofitApi api) {
        this.api = api;
    }

    /** Reloads the first page; the list shown is replaced when it arrives. */
    public void refresh() {
        // Page 1 is always requested, whatever pageIndex holds.
        api.loadWithdrawList(CavalierApplication.getToken(), new CommonListRequest(1, PAGE_SIZE))
                .compose(RxTransformers.<WithdrawResponse>applySchedulers())
                .subscribe(new ApiSubscriber<WithdrawResponse>(this, false) {
                    @Override
                    public void onNext(WithdrawResponse response) {
                        WithdrawDetailView view = getView();
                        // A detached view or a null body drops the response without touching the
                        // list or pageIndex.
                        if (view == null || response == null) {
                            return;
                        }
                        view.hideRefreshing();
                        // A null list counts as an empty page, which turns load-more off and shows
                        // the empty state.
                        List<WithdrawInfo> page = response.list != null ? response.list : new ArrayList<WithdrawInfo>();
                        view.setLoadMoreEnabled(page.size() == PAGE_SIZE);
                        // The list is cleared only once the new first page is in hand, so a failed
                        // refresh keeps the records already shown.
                        withdrawList.clear();
                        withdrawList.addAll(page);
                        pageIndex = 1;
                        if (page.isEmpty()) {
                            view.showEmpty();
                            view.setBackgroundState(true);
                            return;
                        }
                        view.setBackgroundState(false);
                        view.showWithdraws(withdrawList);
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable e) {
                        WithdrawDetailView view = getView();
                        if (view != null) {
                            view.hideRefreshing();
                            // The error state replaces the list only when nothing is loaded;
                            // otherwise the old records stay and only the toast appears.
                            if (withdrawList.isEmpty()) {
                                view.showError(e.message);
                                view.setBackgroundState(true);
                            }
                            view.showToast(e.message);
                        }
                        return false;
                    }
                });
    }

    /** Loads the page after the last one loaded and appends it. */
    public void loadMore() {
        // Kept final for the callback. pageIndex moves only when that page arrives, so a failed
        // loadMore asks for the same page next time; after a refresh pageIndex is 1 and page 2 is
        // requested.
        final int nextPage = pageIndex + 1;
        api.loadWithdrawList(CavalierApplication.getToken(), new CommonListRequest(nextPage, PAGE_SIZE))
                .compose(RxTransformers.<WithdrawResponse>applySchedulers())
                .subscribe(new ApiSubscriber<WithdrawResponse>(this, false) {
                    @Override
                    public void onNext(WithdrawResponse response) {
                        WithdrawDetailView view = getView();
                        if (view == null || response == null) {
                            return;
                        }
                        view.hideLoadMore();
                        List<WithdrawInfo> page = response.list != null ? response.list : new ArrayList<WithdrawInfo>();
                        // A page of 20 keeps load-more on for the next page; a page of 7 turns it
                        // off.
                        view.setLoadMoreEnabled(page.size() == PAGE_SIZE);
                        pageIndex = nextPage;
                        withdrawList.addAll(page);
                        view.showWithdraws(withdrawList);
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable e) {
                        WithdrawDetailView view = getView();
                        if (view != null) {
                            view.hideLoadMore();
                            view.showToast(e.message);
                        }
                        return false;
                    }
                });
    }

    /** The network came back (count 2): tell the user when nothing has been loaded yet. */
    public void onNetworkChanged(NetworkStateEvent networkState) {
        // Only the NETWORK_AVAILABLE count is acted on, and only while the list is empty.
        if (getView() != null && networkState.getCount() == NetworkBroadcastReceiver.NETWORK_AVAILABLE && withdrawList.isEmpty()) {
            getView().showToast(R.string.network_available);
        }
    }
}
