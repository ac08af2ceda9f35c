/*
 * Lists the rider's notices with pull-to-refresh and paging, and keeps each row's read state and
 * the mark-all-read button in step with the presenter. initView wires the RecyclerView and swipe
 * layout, registers this screen on the default EventBus, registers a connectivity receiver, and
 * then sets refreshing, which leads to onRefresh and the first load. The injected presenter drives
 * the screen through the NoticeListView callbacks, while EventBus events bring in network changes,
 * row clicks, pushed notices and read reports from the detail screen. onDestroy undoes both
 * registrations.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.broadcast.NetworkBroadcastReceiver;
import com.selnotor.cavalier.net.Response.NotifyListDetail;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.OnLoadMoreListener;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.OnRefreshListener;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeToLoadLayout;

import app.order.ui.NoticeAdapter;
import app.component.ActivityInjector;
import contract.NoticeListView;
import app.event.NetworkStateEvent;
import app.event.NoticeClickEvent;
import app.event.NoticePushedEvent;
import event.RefreshEvent;
import app.event.UnreadNoticeEvent;
import app.base.BasePresenter;
import app.order.presenter.NotifyListPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.util.DialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

@Route(path = "/rider/noticeList")
public class ActivityNoticeList extends TbbBaseBindPresentActivity implements OnRefreshListener, OnLoadMoreListener, NoticeListView {

    @BindView(R.id.swipe_recycler)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_toload_layout)
    FixedSwipeToLoadLayout mSwipeToloadLayout;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_common_network_error)
    TextView mTvCommonNetworkError;
    @BindView(R.id.error_no_network)
    View mErrorNoNetWork;
    @BindView(R.id.empty_notify_list)
    View mEmptyNotifyList;
    /**
     * Filled by injector.injectNoticeList and also returned from createPresenter.
     */
    NotifyListPresenter presenter;
    private AlertDialog confirmDialog;
    private BroadcastReceiver networkReceiver;
    private NoticeAdapter adapter;
    /**
     * Row of the most recently clicked notice; onReadNotifySuccess marks this row when a
     * RefreshEvent arrives, so onNotifyItemClick must have set it first.
     */
    private int selectedPosition;

    public static void start(Activity activity) {
        ARouter.getInstance().build("/rider/noticeList").navigation(activity);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectNoticeList(this);
    }

    public NotifyListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list_layout;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroy; the @Subscribe methods receive nothing until
        // this runs.
        EventBus.getDefault().register(this);
        setTitle(R.string.notify_list);
        setRightText(getString(R.string.one_key_read));
        setupMarkAllReadButton();
        registerNetworkReceiver();
        // Mark-all-read stays disabled until showNotifies finds an unread notice.
        setRightTextEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        adapter = new NoticeAdapter(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.notify_list_divider);
        dividerItemDecoration.setDrawable(divider);
        mSwipeTarget.addItemDecoration(dividerItemDecoration);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(adapter);
        mSwipeToloadLayout.setOnRefreshListener(this);
        mSwipeToloadLayout.setOnLoadMoreListener(this);
        mSwipeToloadLayout.setRefreshHeaderView(inflater.inflate(R.layout.layout_tbb_header, mSwipeToloadLayout, false));
        mSwipeToloadLayout.setLoadMoreFooterView(inflater.inflate(R.layout.layout_tbb_footer, mSwipeToloadLayout, false));
        mSwipeToloadLayout.setSwipeStyle(SwipeToLoadLayout.STYLE_SCALE);
        // Paging stays off until the presenter turns it on through setCanLoadMore.
        mSwipeToloadLayout.setLoadMoreEnabled(false);
        // Starts the first load through the refresh listener, onRefresh.
        mSwipeToloadLayout.setRefreshing(true);
        mSwipeToloadLayout.setTargetView(mSwipeTarget);
    }

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(UnreadNoticeEvent.withValue(-1));
        EventBus.getDefault().unregister(this);
        // Matches registerNetworkReceiver in initView; Android reports a leaked receiver if an
        // activity is destroyed while still registered.
        this.unregisterReceiver(networkReceiver);
    }

    @OnClick(R.id.btn_refresh_network_error)
    public void onViewClicked() {
        // Retry from the error view takes the same path as a pull-to-refresh.
        mSwipeToloadLayout.setRefreshing(true);
    }

    private void registerNetworkReceiver() {
        // Listens for CONNECTIVITY_ACTION broadcasts; network state reaches the presenter
        // separately, as a NetworkStateEvent through onNetworkStateChanged.
        networkReceiver = new NetworkBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    @Subscribe
    public void onNetworkStateChanged(NetworkStateEvent flag) {
        presenter.onNetworkChanged(flag);
    }

    /**
     * The detail screen reports a read, and the notice at selectedPosition is marked. The
     * mark-all-read button stays enabled while unprocessed items remain.
     */
    @Subscribe
    public void onReadNotifySuccess(RefreshEvent rre) {
        adapter.markProcessed(selectedPosition);
        setMarkAllReadEnabled(adapter.hasUnprocessed());
    }

    @Subscribe
    public void refreshNotifyList(NoticePushedEvent event) {
        mSwipeToloadLayout.setRefreshing(true);
    }

    private void setupMarkAllReadButton() {
        // The title bar's right text opens a confirm dialog; only the confirm button sends every
        // id held by the adapter to presenter.markProcessed, and onMarkedProcessed later updates
        // the rows.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog = DialogHelper.buildConfirmDialog(ActivityNoticeList.this,
                        getString(R.string.confirm_no_read_notify),
                        getString(R.string.mark_all_read),
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the dialog.
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }

                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                    List<String> idList = adapter.getIds();
                                    presenter.markProcessed(idList);
                                }
                            }
                        });
                confirmDialog.show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The same "RIDER" argument is used for both loads; the flag is true for a refresh and
        // false for load-more, so the presenter can tell them apart.
        presenter.loadNotifies("RIDER", true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNotifies("RIDER", false);
    }

    @Subscribe
    public void onNotifyItemClick(NoticeClickEvent item) {
        // Remembered so a later RefreshEvent from the detail screen marks this row.
        selectedPosition = item.value;
        adapter.openDetail(selectedPosition);
    }

    @Override
    public void showNotifies(List<NotifyListDetail> notifies) {
        // Hides both overlays before the list is shown, then enables mark-all-read only if some
        // notice is still unprocessed.
        mErrorNoNetWork.setVisibility(View.GONE);
        mEmptyNotifyList.setVisibility(View.GONE);

        adapter.setNotices(notifies);
        setMarkAllReadEnabled(adapter.hasUnprocessed());
    }

    @Override
    public void finishLoadMore() {
        mSwipeToloadLayout.setLoadingMore(false);
    }

    @Override
    public void finishRefresh() {
        mSwipeToloadLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyView() {
        // With no notices there is nothing to mark, so the button is disabled and only the empty
        // overlay shows.
        setRightTextEnabled(false);
        mErrorNoNetWork.setVisibility(View.GONE);
        mEmptyNotifyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkedProcessed() {
        adapter.markAllProcessed();
    }

    @Override
    public void setCanLoadMore(boolean hasNextPage) {
        mSwipeToloadLayout.setLoadMoreEnabled(hasNextPage);
    }

    @Override
    public void showNetworkError(String errStr) {
        // showNetworkError and showEmptyText share the error overlay; one sets a string and the
        // other a resource id.
        setRightTextEnabled(false);
        mErrorNoNetWork.setVisibility(View.VISIBLE);
        mEmptyNotifyList.setVisibility(View.GONE);
        mTvCommonNetworkError.setText(errStr);
    }

    @Override
    public void showEmptyText(int resid) {
        setRightTextEnabled(false);
        mErrorNoNetWork.setVisibility(View.VISIBLE);
        mEmptyNotifyList.setVisibility(View.GONE);
        mTvCommonNetworkError.setText(resid);
    }

    @Override
    public void setMarkAllReadEnabled(boolean enabled) {
        setRightTextEnabled(enabled);
    }

    @Override
    public void setHighlightBackground(boolean unprocessed) {
        // Uses a different background color depending on whether unprocessed notices remain.
        mSwipeToloadLayout.setBackgroundColor(ContextCompat.getColor(this,
                unprocessed ? R.color.color_ecedf0 : R.color.color_f3f5f9));
    }

    @Override
    public void showEmpty(boolean empty) {
        // For false, only the empty overlay is hidden; the error overlay and the button are left
        // as they are.
        if (empty) {
            showEmptyView();
        } else {
            mEmptyNotifyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoMoreData() {
        // Same effect as setCanLoadMore(false).
        setCanLoadMore(false);
    }
}
