/*
 * Single-method callback; the layout calls it when it enters the loading-more state.
 */
package com.selnotor.common.swipe_pull_load.swipetoloadlayout;

/**
 * Called by SwipeToLoadLayout when loading more starts (pulled up past the footer, or
 * setLoadingMore(true)).
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
