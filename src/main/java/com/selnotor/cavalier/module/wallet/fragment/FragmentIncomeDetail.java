/*
 * Drives the income list screen: a RecyclerView inside a FixedSwipeToLoadLayout, with an injected
 * IncomeListPresenter that loads the data and answers through the IncomeListView callbacks.
 * initContentView binds the views, wires the adapter, header and footer, and sets this fragment as
 * both refresh and load-more listener. onViewCreated then starts the refresh spinner once, if the
 * fragment is fully visible. Pull and load-more gestures go to presenter.refresh and
 * presenter.loadMore, and the callbacks switch between the list, the empty panel and the error
 * panel. A connectivity receiver and an EventBus subscription share the fragment's life from
 * initContentView to onDestroy.
 */
package com.selnotor.cavalier.module.wallet.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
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
import com.selnotor.cavalier.broadcast.NetworkBroadcastReceiver;
import com.selnotor.cavalier.commonui.base.activity.ActivityBase;
import com.selnotor.cavalier.net.Response.IncomeInfo;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.OnLoadMoreListener;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.OnRefreshListener;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeToLoadLayout;

import app.order.ui.IncomeDetailAdapter;
import app.base.mvp.ComponentFragment;
import app.component.FragmentComponent;
import app.view.IncomeListView;
import app.event.NetworkStateEvent;
import footer.FooterViews;
import app.base.BasePresenter;
import app.wallet.IncomeListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the income records in a pull-to-refresh list; the presenter fills it through the
 * IncomeListView callbacks.
 */
public class FragmentIncomeDetail extends ComponentFragment<IncomeListPresenter> implements OnLoadMoreListener,OnRefreshListener,IncomeListView {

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
    private IncomeDetailAdapter adapter;
    /**
     * Cleared by loadDataOnce, so the automatic first refresh runs at most once per fragment
     * instance.
     */
    private boolean firstLoad = true;
    /**
     * Set only in onViewCreated; tryLoadData checks it so the spinner is never started before the
     * view exists.
     */
    private boolean viewCreated;
    private BroadcastReceiver networkReceiver;
    /**
     * Package-private rather than private because FragmentIncomeDetail_MembersInjector, in the
     * same package, assigns it directly; it is null until injection has run.
     */
    IncomeListPresenter presenter;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments back.
     */
    public static FragmentIncomeDetail newInstance(){
        Bundle args = new Bundle();
        FragmentIncomeDetail fragment = new FragmentIncomeDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectComponent(FragmentComponent injector) {
        // Passes this fragment to the Dagger component, whose members injector fills the presenter
        // field.
        injector.inject(this);
    }

    public IncomeListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_detail_layout;
    }

    @Override
    protected void initContentView(View view) {
        // Must run first: every later line uses @BindView fields, which stay null until this call
        // binds them to the inflated view.
        ButterKnife.bind(this, view);
        ((ActivityBase)activity).getToolbar().setVisibility(View.VISIBLE);
        // Registered against the activity, so it must be unregistered there in onDestroy; each
        // initContentView call registers a new receiver.
        registerNetworkReceiver();
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so this must not run again before onDestroy.
        EventBus.getDefault().register(this);
        LayoutInflater inflate = LayoutInflater.from(activity);
        adapter = new IncomeDetailAdapter();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                activity, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.notify_list_divider);
        itemDecoration.setDrawable(drawable);
        mSwipeTarget.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.setAdapter(adapter);
        mSwipeToloadLayout.setOnRefreshListener(this);
        mSwipeToloadLayout.setOnLoadMoreListener(this);
        // attachToRoot is false, so the header only takes its layout params from
        // mSwipeToloadLayout and is not added to it by the inflater.
        mSwipeToloadLayout.setRefreshHeaderView(LayoutInflater.from(view.getContext()).inflate(R.layout.layout_tbb_header,mSwipeToloadLayout,false));
        mSwipeToloadLayout.setLoadMoreFooterView(FooterViews.createLoadMoreFooter(inflate,mSwipeToloadLayout));
        mSwipeToloadLayout.setLoadMoreFooterView(inflate.inflate(R.layout.layout_tbb_footer,mSwipeToloadLayout,false));
        mSwipeToloadLayout.setSwipeStyle(SwipeToLoadLayout.STYLE_SCALE);
        mSwipeToloadLayout.setTargetView(mSwipeTarget);
        // Load-more stays off until the presenter calls setLoadMoreEnabled(true).
        mSwipeToloadLayout.setLoadMoreEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needs the same receiver object that registerNetworkReceiver stored; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        activity.unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // The view exists from here on, so this is the first point where the initial load can
        // start.
        tryLoadData();
    }

    private void loadDataOnce() {
        if (firstLoad) {
            firstLoad = false;
            // Only shows the refresh spinner; the load itself is expected to start from the
            // refresh listener (onRefresh).
            showRefreshing();
        }
    }

    // Starts the first load once the view exists and the fragment is visible.
    private void tryLoadData() {
        // Here tryLoadData is called only from onViewCreated. If the fragment is not fully visible
        // at that moment, no automatic refresh happens and firstLoad stays true.
        if (viewCreated && isFullyVisible()) {
            loadDataOnce();
        }
    }

    protected void showRefreshing() {
        mSwipeToloadLayout.setRefreshing(true);
    }

    /**
     * Keeps the receiver in networkReceiver because onDestroy must unregister this exact instance.
     */
    private void registerNetworkReceiver(){
        networkReceiver = new NetworkBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(networkReceiver,intentFilter);
    }

    @Override
    public void showIncomes(List<IncomeInfo> incomes) {
        // Clears any error or empty panel left over from an earlier result before the adapter gets
        // the new list.
        mErrorNoNetWork.setVisibility(View.GONE);
        mEmptyNotifyList.setVisibility(View.GONE);
        adapter.setIncomes(incomes);
    }

    @OnClick(R.id.btn_refresh_network_error)
    public void onViewClicked() {
        // The retry button only turns the spinner back on, as the first load does, and relies on
        // the refresh listener to reach the presenter.
        mSwipeToloadLayout.setRefreshing(true);
    }

    @Subscribe
    public void onNetworkStateChanged(NetworkStateEvent networkState) {
        // Receives NetworkStateEvent from the default EventBus. With no threadMode given, it runs
        // on the posting thread, and the presenter decides how to react.
        presenter.onNetworkChanged(networkState);
    }

    @Override
    public void hideRefreshing() {
        mSwipeToloadLayout.setRefreshing(false);
    }

    @Override
    public void hideLoadMore() {
        // Does the same as hideLoadMoreFooter: both only stop the load-more indicator.
        mSwipeToloadLayout.setLoadingMore(false);
    }

    @Override
    public void showError(int error) {
        // Shows the error panel and hides the empty panel; the list adapter keeps whatever it
        // held.
        mErrorNoNetWork.setVisibility(View.VISIBLE);
        mEmptyNotifyList.setVisibility(View.GONE);
        // setText(int) treats error as a string resource id and throws Resources.NotFoundException
        // if no string has that id.
        mTvCommonNetworkError.setText(error);
    }

    @Override
    public void showError(String error) {
        mErrorNoNetWork.setVisibility(View.VISIBLE);
        mEmptyNotifyList.setVisibility(View.GONE);
        mTvCommonNetworkError.setText(error);
    }

    @Override
    public void showEmpty() {
        mErrorNoNetWork.setVisibility(View.GONE);
        // Only toggles the panels; the adapter's current items are left unchanged.
        mEmptyNotifyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMoreFooter() {
        mSwipeToloadLayout.setLoadingMore(false);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mSwipeToloadLayout.setLoadMoreEnabled(enabled);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setBackgroundState(boolean isEmpty) {
        // Example: showEmpty paired with setBackgroundState(true) paints color_ecedf0 behind the
        // panel, while a filled list gets color_f3f5f9.
        mSwipeToloadLayout.setBackgroundColor(ContextCompat.getColor(activity, isEmpty ? R.color.color_ecedf0 : R.color.color_f3f5f9));
    }

    @Override
    public IncomeListPresenter createPresenter() {
        // Returns the injected field rather than building a presenter, so it yields null if called
        // before injectComponent has run.
        return getPresenter();
    }
}
