/*
 * Callbacks that drive a paged, pull-to-refresh notice list: new rows, ending refresh or
 * load-more, whether another page exists, empty and network-error states, the mark-all-read
 * control, and a highlighted background.
 */
package contract;

import com.selnotor.cavalier.net.Response.NotifyListDetail;
import java.util.List;

import app.contract.BaseView;

/**
 * View contract between NotifyListPresenter and ActivityNoticeList.
 */
public interface NoticeListView extends BaseView {

    void showNotifies(List<NotifyListDetail> notifies);

    void finishLoadMore();

    void finishRefresh();

    void showEmptyView();

    void onMarkedProcessed();

    void setCanLoadMore(boolean hasNextPage);

    void showNetworkError(String errStr);

    void showEmptyText(int resid);

    void setMarkAllReadEnabled(boolean enabled);

    void setHighlightBackground(boolean unprocessed);

    void showEmpty(boolean empty);

    void showNoMoreData();
}
