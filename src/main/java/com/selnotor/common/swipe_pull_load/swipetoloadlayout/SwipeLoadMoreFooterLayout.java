/*
 * An abstract footer base that the layout recognises by its type. When loading more starts, the
 * layout calls this footer's onLoadMore before it notifies the OnLoadMoreListener.
 */
package com.selnotor.common.swipe_pull_load.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of "load more" footer views: a FrameLayout that follows the SwipeTrigger lifecycle and is
 * told through onLoadMore when loading starts.
 */
public abstract class SwipeLoadMoreFooterLayout extends FrameLayout implements SwipeTrigger {

    public SwipeLoadMoreFooterLayout(Context context) {
        super(context);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on every start, whether a drag was released past the footer or setLoadingMore(true) was
     * called.
     */
    public abstract void onLoadMore();
}
