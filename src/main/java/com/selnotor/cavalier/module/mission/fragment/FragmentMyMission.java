/*
 * Hosts the three order lists (picking, delivering, finished) in a ViewPager linked to a TabLayout
 * and passes its own visibility down to the current child. Activity results reach every child
 * fragment, since the order detail screen is started through this parent. EventBus delivers
 * requests to jump back to the picking tab and long-link connection events, which change the title
 * or show a toast. The view, the pending delayed jumps and the EventBus registration are all
 * released in onDestroyView.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.longlink.event.Event;

import app.component.FragmentComponent;
import app.event.ShowPickingTabEvent;
import app.order.ui.TabPagerAdapter;
import app.util.IdentifyStore;

import app.base.mvp.ComponentFragment;
import app.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMyMission extends ComponentFragment {
    Unbinder unbinder;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Index order must match the tab order: 0 picking, 1 delivering, 2 finished.
     */
    Fragment[] fragments = new Fragment[3];
    /**
     * Written by onPageChanged and -1 until the first page callback.
     */
    int currentTab = -1;
    private FragmentPagerAdapter pagerAdapter;
    private boolean viewCreated;
    /**
     * Posts delayed tab switches on the main thread. Its queue is emptied in onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mission;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_my_mission;
    }

    /**
     * Binding must come before initTabs, which uses mTab and mViewPager.
     */
    @Override
    public void initContentView(View view) {
        unbinder = ButterKnife.bind(this, view);

        initTabs();

        this.setTitleBarColor(R.color.white);

        showContent();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets viewCreated before pushing visibility, so the current child can receive a true hint
        // from here on.
        viewCreated = true;
        updateCurrentFragmentVisibility();
    }

    private void initTabs() {

        mTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());

        fragments[0] = FragmentMissionPicking.newInstance();
        fragments[1] = FragmentMissionDelivering.newInstance();
        fragments[2] = FragmentMissionFinished.newInstance();

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        mTab.setupWithViewPager(mViewPager);

        // A limit of 3 is at least the two off-screen pages that three tabs need, so all three
        // lists stay alive instead of being rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);

        // Opens on the picking list.
        mViewPager.setCurrentItem(0);

    }

    @Subscribe
    public void scrollToUnPickTab(ShowPickingTabEvent e) {
        // Jumps only when IdentifyStore reports unavailable and another tab is showing. The 200 ms
        // delay posts the switch after the current event handling.
        if (!IdentifyStore.isAvailable() && mViewPager.getCurrentItem() != 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(0);
                }
            }, 200);
        }
    }

    /**
     * POSTING runs on the poster's thread, so UI work goes through runOnUiThread. If getActivity()
     * returns null after detach, the exception is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void longLikeStatue(Event event) {
        try {
            if (Event.CONNECTED.equals(event)) {
                XGLog.logger_d("start fetching location");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTitle(getString(getTitleRes()));
                    }
                });
            } else if (Event.DISCONNECTED.equals(event)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("连接中…");
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards to every non-null child, and each list passes it to its presenter.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnPageChange(R.id.viewPager)
    public void onPageChanged(int index) {
        currentTab = index;
    }


    /**
     * Pending jumps are removed first so none of them touch mViewPager after unbind sets it to
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        // Unregistered in onDestroyView because initContentView registers it each time the view is
        // created; otherwise a second register would fail.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void injectComponent(FragmentComponent component) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateCurrentFragmentVisibility();
    }

    /**
     * Only the current child gets the hint: true when views exist and this host is fully visible,
     * false otherwise. For example, hiding the host sends false to the current list, while the
     * other lists keep their last hint.
     */
    private void updateCurrentFragmentVisibility() {
        if (pagerAdapter != null && mViewPager != null && pagerAdapter.getItem(mViewPager.getCurrentItem()) != null) {
            pagerAdapter.getItem(mViewPager.getCurrentItem()).setUserVisibleHint(viewCreated && isFullyVisible());
        }
    }
}
