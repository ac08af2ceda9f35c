/*
 * A SwipeToLoadLayout that decides whether pull-to-refresh or load-more may start by asking an
 * explicitly assigned target view whether it can still scroll. `setTargetView` must be called
 * before the layout queries scrolling, or those checks throw.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeToLoadLayout;

public class FixedSwipeToLoadLayout extends SwipeToLoadLayout {

    private View targetView;

    public FixedSwipeToLoadLayout(Context context) {
        super(context);
    }

    public FixedSwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedSwipeToLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    @Override
    protected boolean canChildScrollUp() {
        // Fails fast with IllegalArgumentException when no target has been assigned.
        if (targetView == null) {
            throw new IllegalArgumentException("mTargetView can not empty");
        }
        // Direction -1 asks whether the target can scroll toward its top; if it can, it keeps the
        // gesture instead of the layout starting a refresh.
        return ViewCompat.canScrollVertically(targetView, -1);
    }

    @Override
    protected boolean canChildScrollDown() {
        if (targetView == null) {
            throw new IllegalArgumentException("mTargetView can not empty");
        }
        // Direction 1 asks whether the target can still scroll toward its bottom, which holds off
        // load-more until the end is reached.
        return ViewCompat.canScrollVertically(targetView, 1);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }
}
