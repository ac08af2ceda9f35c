/*
 * Callbacks for a paged withdraw history: rows, ending refresh or load-more, and the footer and
 * load-more switch. showError takes either a resource id or ready text.
 */
package contract;

import com.selnotor.cavalier.net.Response.WithdrawInfo;
import java.util.List;

import app.contract.BaseView;

/**
 * View contract between WithdrawListPresenter and FragmentWithdrawDetail.
 */
public interface WithdrawDetailView extends BaseView {

    void showWithdraws(List<WithdrawInfo> withdraws);

    void hideRefreshing();

    void hideLoadMore();

    void showError(int error);

    void showError(String error);

    void showEmpty();

    void hideLoadMoreFooter();

    void setLoadMoreEnabled(boolean enabled);

    void onLoadMore();

    void onRefresh();

    void setBackgroundState(boolean isEmpty);
}
