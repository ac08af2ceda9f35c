/*
 * Header hook that the layout calls just before it notifies its OnRefreshListener.
 */
package com.selnotor.common.swipe_pull_load.swipetoloadlayout;

/**
 * Implemented by refresh header views: told when the refresh starts.
 */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
