/*
 * Screen side of a paged income list. The presenter pushes rows, an empty state, errors as a code
 * or a text, the end of refresh and load-more, and whether paging is enabled. onRefresh and
 * onLoadMore are the triggers for loading.
 */
package app.view;

import com.selnotor.cavalier.net.Response.IncomeInfo;
import java.util.List;

import app.contract.BaseView;

/**
 * View contract between IncomeListPresenter and FragmentIncomeDetail.
 */
public interface IncomeListView extends BaseView {

    void showIncomes(List<IncomeInfo> incomes);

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
