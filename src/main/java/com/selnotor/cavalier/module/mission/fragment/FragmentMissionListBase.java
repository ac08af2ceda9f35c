/*
 * Shows one order status as a swipe list fed by OrderListPresenter, which reports back through
 * showOrders, onOrderListError and the other OrderListView callbacks. The list, the empty panel
 * and the network-error panel share one area, and each display path turns one on and hides the
 * other two. Both swipe gestures stay off after setup until updateSwipeLayout turns them back on
 * when a result or error arrives. The needsRefresh flag is shared by several paths: event handlers
 * and item removals set it, and loadIfDirty clears it and starts a reload once the fragment is
 * both created and fully visible.
 */
package com.selnotor.cavalier.module.mission.fragment;

import com.selnotor.common.network.exception.ExceptionHandle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.OrderInfo.OrderStatus;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.module.mission.activity.ActivityOrderDetail;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.OnLoadMoreListener;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.OnRefreshListener;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeToLoadLayout;

import app.event.ReloadMissionListsEvent;
import app.event.OrderStatusEvent;
import app.order.presenter.OrderListPresenter;
import app.order.ui.OrderCardAdapter;
import app.order.ui.OrderCardAdapter.OrderActionListener;
import app.order.ui.OrderCardAdapter.OrderClickListener;
import app.util.PermissionHelper;

import app.base.BasePresenter;
import app.base.mvp.ComponentFragment;

import listener.EmptyStateListener;
import contract.OrderListView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shared list screen for one order status; subclasses choose the status through getMissionType.
 * Each list loads when its view is created; after that it reloads on becoming visible while
 * needsRefresh is set, or at once on a ReloadMissionListsEvent.
 */
public abstract class FragmentMissionListBase extends ComponentFragment<BasePresenter> implements OnLoadMoreListener, OnRefreshListener, OrderActionListener,
        OrderClickListener, EmptyStateListener, OrderListView {
    protected boolean resumed = false;
    /**
     * Starts true so the first visible pass loads. refreshOrderItem, receiveOrder and resetList
     * set it again, and only loadIfDirty clears it.
     */
    protected boolean needsRefresh = true;
    /**
     * Comes from ButterKnife.bind in initContentView and is released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.recyclerView_mission_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_to_load_layout)
    FixedSwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.iv_common_empty)
    ImageView mEmptyImage;

    @BindView(R.id.empty_mission_list)
    View mEmptyView;

    @BindView(R.id.tv_common_empty_tip)
    TextView mEmptyText;

    @BindView(R.id.error_no_network)
    View mErrorNoNetWork;

    @BindView(R.id.tv_common_network_error)
    TextView mTvCommonNetworkError;

    /**
     * Holds the displayed orders and reports empty or non-empty changes back through
     * onEmptyStateChanged.
     */
    OrderCardAdapter adapter;
    /**
     * Cached from getMissionType in initContentView and read by the adapter, updateEmptyView and
     * startRefresh.
     */
    private OrderInfo.OrderStatus missionType;
    /**
     * Guards tryLoadOnVisible, because setUserVisibleHint can arrive from the pager before this
     * fragment has any views.
     */
    private boolean viewCreated;
    /**
     * Pending 15-second fallback started by onRefresh. It is disposed before a new one starts and
     * in onDestroy.
     */
    private Disposable refreshTimer;
    private OrderListPresenter presenter;

    /**
     * Only resets the swipe indicators and shows a toast. Whatever panel is showing stays as it
     * is.
     */
    public void onNetworkUnavailable() {
        updateSwipeLayout();
        showToast(R.string.network_unavailable);
    }

    /**
     * Results can arrive after the fragment is detached, so the isAdded check returns early before
     * views or resources are touched. The swipe state is reset first, then the normal background
     * is set and the list panel shown before the adapter gets the new page.
     */
    @Override
    public void showOrders(List<OrderInfo> orders, boolean hasMore) {
        if (!isAdded()) {
            return;
        }
        updateSwipeLayout();
        setSwipeBackground(false);
        showListView();
        adapter.replaceOrders(orders, hasMore);
        mRecyclerView.requestLayout();
    }

    /**
     * Turns the list panel on and hides the other two.
     */
    private void showListView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorNoNetWork.setVisibility(View.GONE);
    }

    /**
     * 显示网络异常提示布局
     */
    private void showNetworkError(String error) {
        // The list and empty panels are hidden so only the error panel with its retry button
        // shows.
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mErrorNoNetWork.setVisibility(View.VISIBLE);

        // A null or empty message keeps whatever text the error view already has.
        if (!TextUtils.isEmpty(error)) {
            mTvCommonNetworkError.setText(error);
        }

        // Both gestures are switched off after updateSwipeLayout turned them on, so the retry
        // button is the only way out of this state. Reversing the order would leave swiping
        // enabled.
        updateSwipeLayout();
        if (mSwipeToLoadLayout.isRefreshEnabled()) {
            mSwipeToLoadLayout.setRefreshEnabled(false);
        }
        if (mSwipeToLoadLayout.isLoadMoreEnabled()) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    /**
     * Retries from the error panel by asking for the first page. A success comes back through
     * showOrders, which restores the list panel and the gestures.
     */
    @OnClick(R.id.btn_refresh_network_error)
    public void onViewClicked() {
        presenter.refresh(getMissionType());
    }

    /**
     * Auth or token-expiry codes go to relogin with no toast and no panel change. Other errors
     * toast only when this tab is fully visible, with fixed strings for IO_ERROR and the server
     * message otherwise. A failed refresh replaces the content with the error panel, while a
     * failed load-more keeps the current list and the normal background.
     */
    @Override
    public void onOrderListError(boolean refresh, int errorCode, String message) {
        if (!isAdded()) {
            return;
        }

        updateSwipeLayout();
        if (isRecoverableError(errorCode)) {
            PermissionHelper.relogin(context);
        } else {
            if (isFullyVisible()) {
                if (errorCode == ExceptionHandle.IO_ERROR) {
                    showToast(R.string.network_exception, R.string.load_mission_list_failed);
                } else {
                    showToast((CharSequence) message);
                }
            }
            if (refresh)
                showNetworkError(message);
            setSwipeBackground(refresh);
        }
    }

    /**
     * Stops both indicators and re-enables pull-to-refresh. Load-more follows
     * presenter.isNoMoreData(): if it returns true while load-more is on, load-more is turned off;
     * if it returns false while off, it is turned on. Each setter runs only when the state
     * actually changes.
     */
    private void updateSwipeLayout() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (!mSwipeToLoadLayout.isRefreshEnabled()) {
            mSwipeToLoadLayout.setRefreshEnabled(true);
        }

        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        if (!presenter.isNoMoreData() && !mSwipeToLoadLayout.isLoadMoreEnabled()) {
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        } else if (presenter.isNoMoreData() && mSwipeToLoadLayout.isLoadMoreEnabled()) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    /**
     * Opens details only when this tab is fully visible, so hidden tabs cannot start the screen.
     * The parent fragment is passed, and FragmentMyMission.onActivityResult forwards results to
     * every child, which reaches this class's onActivityResult.
     */
    @Override
    public void openOrderDetail(OrderInfo order) {
        if (isFullyVisible()) {
            ActivityOrderDetail.start(getParentFragment(), order, 158);
        }
    }

    /**
     * Uses the same relogin and toast rules as list errors, but leaves the panels and swipe state
     * untouched.
     */
    @Override
    public void onOrderDetailError(int errorCode, String message) {
        if (!isAdded()) {
            return;
        }
        if (isRecoverableError(errorCode)) {
            PermissionHelper.relogin(context);
        } else if (isFullyVisible()) {
            if (errorCode == ExceptionHandle.IO_ERROR) {
                showToast(R.string.network_exception, R.string.load_mission_detail_failed);
            } else {
                showToast((CharSequence) message);
            }
        }
    }

    /**
     * True for auth failures and expired tokens, the two cases that send the user to relogin
     * instead of showing an error.
     */
    private boolean isRecoverableError(int errorCode) {
        return PermissionHelper.isAuthError(errorCode) || PermissionHelper.isTokenExpired(errorCode);
    }

    /**
     * The finished list ignores this. Other lists drop the order from the adapter at once and mark
     * themselves dirty so the next visible pass reloads from the server.
     */
    @Override
    public void refreshOrderItem(OrderInfo order) {
        if (!isAdded() || OrderStatus.FINISHED == getMissionType()) {
            return;
        }
        needsRefresh = true;
        adapter.removeOrder(order);
    }

    @Override
    public void onOrderClick(OrderInfo order) {
        presenter.onOrderUpdated(order);
    }

    @Override
    public void onOrderAction(OrderInfo order) {

    }

    @Override
    public void onPhoneCall(final String phone) {
    }

    /**
     * viewCreated must be set before tryLoadOnVisible, or the visibility check would always fail
     * here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLoadOnVisible();
    }

    /**
     * The finished list never posts. Other lists rebroadcast through EventBus, so every registered
     * list fragment, including this one, receives it in receiveOrder.
     */
    @Override
    public void postOrderStatus(OrderStatus status, boolean hasNew) {
        if (!isAdded() || OrderStatus.FINISHED == getMissionType()) {
            return;
        }
        EventBus.getDefault().post(new OrderStatusEvent(status, hasNew));
    }

    /**
     * Comes from the adapter. An empty list switches to the empty panel and its background. A
     * non-empty list only restores the normal background, since showOrders shows the list.
     */
    @Override
    public void onEmptyStateChanged(boolean empty) {
        if (empty) {
            updateEmptyView();
        }
        setSwipeBackground(empty);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission_list;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initContentView(final View view) {
        // missionType is cached before the adapter and updateEmptyView read it. Views are bound
        // before the presenter is created, because its callbacks touch those views.
        missionType = getMissionType();
        unbinder = ButterKnife.bind(this, view);
        presenter = new OrderListPresenter(this);
        presenter.attachView(this);
        presenter.setOrderStatus(getMissionType());
        presenter.refresh(getMissionType());

        adapter = new OrderCardAdapter(missionType, mRecyclerView);
        adapter.setOnOrderClickListener((OrderClickListener) this);
        adapter.setActionListener((OrderActionListener) this);
        adapter.setEmptyListener((EmptyStateListener) this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        mSwipeToLoadLayout.setTargetView(mRecyclerView);
        mSwipeToLoadLayout.setSwipeStyle(2);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(view.getContext())
                .inflate(R.layout.layout_tbb_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setSwipeStyle(SwipeToLoadLayout.STYLE_SCALE);
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(view.getContext())
                .inflate(R.layout.layout_tbb_footer, mSwipeToLoadLayout, false));

        // Both gestures start disabled, and updateSwipeLayout enables them after the first result
        // or error.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshEnabled(false);

        // The empty panel shows until showOrders switches to the list.
        updateEmptyView();

        // Registration is undone in onDestroy.
        registerEventBus();
    }

    /**
     * Disposing the timer stops its callback from touching the swipe layout after the bindings are
     * cleared by unbind.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelRefreshTimer();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 接受新订单的相关事件
     */
    @Subscribe
    public void receiveOrder(OrderStatusEvent flag) {
        // Only marks this list dirty when the event's status matches its own. The reload waits for
        // loadIfDirty on the next visible pass.
        if (getMissionType() == flag.type) {
            needsRefresh = true;
            if (flag.flag) {
            }
        }
    }

    /**
     * 重置订单列表
     *
     * @param se 事件
     */
    @Subscribe
    public void resetList(ReloadMissionListsEvent se) {
        // Any ReloadMissionListsEvent event clears and reloads the list at once, whether the tab is
        // visible or not.
        adapter.clearOrders();
        // The flag is set even though a refresh starts right away, so the next time this tab
        // becomes visible it reloads once more.
        needsRefresh = true;
        presenter.refresh(getMissionType());
    }

    /**
     * Results without an Intent are dropped; otherwise the request code, result code and extras go
     * to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            presenter.onActivityResult(requestCode, resultCode, data.getExtras());
        }
    }

    /**
     * Shows the refresh spinner, jumps to the top and requests the first page for the cached
     * missionType.
     */
    protected void startRefresh() {
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setRefreshing(true);
        mRecyclerView.scrollToPosition(0);
        presenter.refresh(missionType);
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * PICKING and DELIVERING get their own icon and text, and every other status, including
     * FINISHED, gets the finished graphics. The list and error panels are hidden.
     */
    private void updateEmptyView() {
        int emptyIcon;
        String emptyText;
        switch (missionType) {
            case PICKING:
                emptyIcon = R.drawable.icon_empty_picking_list;
                emptyText = getString(R.string.no_picking_mission);
                break;
            case DELIVERING:
                emptyIcon = R.drawable.icon_empty_delivering_list;
                emptyText = getString(R.string.no_delivering_mission);
                break;
            default:
                emptyIcon = R.drawable.icon_empty_finished_list;
                emptyText = getString(R.string.no_finished_order);
                break;
        }
        mRecyclerView.setVisibility(View.GONE);
        mErrorNoNetWork.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyText.setText(emptyText);
        mEmptyImage.setImageResource(emptyIcon);
    }

    /**
     * Pull-to-refresh is turned off while a page loads so a refresh cannot overlap it, and
     * updateSwipeLayout turns it back on afterwards.
     */
    @Override
    public void onLoadMore() {
        if (mSwipeToLoadLayout.isRefreshEnabled()) {
            mSwipeToLoadLayout.setRefreshEnabled(false);
        }
        presenter.loadNextPage(getMissionType());
    }

    /**
     * Mirrors onLoadMore by turning load-more off during the refresh.
     */
    @Override
    public void onRefresh() {
        XGLog.d("BQ", getClass().getName() + ".onRefresh---->isFragmentVisible:" + isFullyVisible());
        if (mSwipeToLoadLayout.isLoadMoreEnabled()) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        presenter.refresh(getMissionType());
        // Any earlier timer is cancelled so only one is pending. If no callback reaches
        // updateSwipeLayout within 15 seconds, the timer stops the spinner but leaves the gesture
        // settings as they are. The null check covers bindings already cleared by unbind.
        cancelRefreshTimer();
        // stop the refresh indicator after 15 seconds at the latest
        refreshTimer = Observable.timer(15L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mSwipeToLoadLayout != null)
                            mSwipeToLoadLayout.setRefreshing(false);
                    }
                }).subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Does nothing when no timer was started or it already ran and was disposed.
     */
    private void cancelRefreshTimer() {
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
        }
    }

    /**
     * The pager's visibility signal is another trigger for a pending reload.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadOnVisible();
    }

    /**
     * The flag is cleared before loading, so later visibility changes do nothing until something
     * marks the list dirty again.
     */
    private void loadIfDirty() {
        if (needsRefresh) {
            needsRefresh = false;
            startRefresh();
        }
    }

    /**
     * For example, swiping to a created tab with needsRefresh true starts a refresh, and swiping
     * back to it again without new events loads nothing.
     */
    private void tryLoadOnVisible() {
        if (viewCreated && isFullyVisible()) {
            loadIfDirty();
        }
    }

    /**
     * An empty or errored list uses one background colour, and a filled list uses the other.
     */
    private void setSwipeBackground(boolean empty) {
        mSwipeToLoadLayout.setBackgroundColor(ContextCompat.getColor(getContext(), empty ? R.color.color_ecedf0 : R.color.color_f3f5f9));
    }

    /**
     * Called again by many methods after initContentView caches it, so it has to return the same
     * status every time for requests and display to match.
     */
    protected abstract OrderStatus getMissionType();
}
