/*
 * Shows the rider's task rewards: a completed-task count, a reward total and a list. initView
 * binds the views, sets up a vertical list with a TaskRewardAdapter and asks
 * ActivityRewardPresenter to load; onRefresh repeats the load. The result arrives in
 * showTaskReward, which hides loading, reveals the root layout and fills the texts and list.
 */
package com.selnotor.cavalier.module.my.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.ResponseTaskReward;
import com.selnotor.cavalier.view.NoScrollRecyclerView;

import app.order.ui.TaskRewardAdapter;

import contract.TaskRewardView;

import app.component.ActivityInjector;

import app.base.BasePresenter;

import app.account.ActivityRewardPresenter;

import app.util.MoneyFormat;

/**
 * 任务奖励页面
 */
@Route(path = "/rider/taskReward")
public class ActivityTaskReward extends TbbBaseBindPresentActivity<ActivityRewardPresenter> implements TaskRewardView {

    /**
     * Filled by injection. initView and onRefresh both call it, so it must be set before the view is
     * built.
     */
    ActivityRewardPresenter presenter;

    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;

    @BindView(R.id.tv_order_sum)
    TextView mTvOrderSum;

    @BindView(R.id.recyclerView)
    NoScrollRecyclerView mRecyclerView;

    @BindView(R.id.ll_rootView)
    LinearLayout mLlRootView;

    private TaskRewardAdapter adapter;

    public static void launch(Context context) {
        ARouter.getInstance().build("/rider/taskReward").navigation(context);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    public ActivityRewardPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reward_layout;
    }

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);
        setTitle(R.string.task_reward);

        // The adapter must exist before loadActivityReward, because showTaskReward writes into it.
        adapter = new TaskRewardAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        presenter.loadActivityReward();
    }

    @Override
    public void onRefresh() {
        // Repeats the initial load after the base class's onRefresh has run.
        super.onRefresh();
        presenter.loadActivityReward();
    }

    /**
     * Returns the injected field, so it yields null if called before inject.
     */
    @Override
    public ActivityRewardPresenter createPresenter() {
        return getPresenter();
    }


    @Override
    public void showTaskReward(ResponseTaskReward awards) {
        hideLoading();

        // The root layout is made visible only once data has arrived.
        mLlRootView.setVisibility(View.VISIBLE);
        // finishTaskCount goes through UiUtil.checkString before it is formatted into the task_num
        // string.
        mTvOrderNumber.setText(getString(R.string.task_num, UiUtil.checkString(awards.finishTaskCount)));
        // rewards is formatted as yuan by MoneyFormat.formatDoubleYuan.
        mTvOrderSum.setText(getString(R.string.task_reward_sum, MoneyFormat.formatDoubleYuan(awards.rewards)));
        // Each load, including every refresh, hands its list to addAwards again.
        adapter.addAwards(awards.list);
    }
}
