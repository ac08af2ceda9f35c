/*
 * Single-method callback, run when the layout enters its refreshing state, after the header's own
 * hook.
 */
package com.selnotor.common.swipe_pull_load.swipetoloadlayout;

/**
 * Called by SwipeToLoadLayout when a refresh starts (pulled past the header, or setRefreshing(true)).
 */
public interface OnRefreshListener {
    void onRefresh();
}
