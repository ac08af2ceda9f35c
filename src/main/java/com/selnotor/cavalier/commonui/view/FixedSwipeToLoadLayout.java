/*
 * A SwipeToLoadLayout whose scroll-up and scroll-down checks look at a view supplied through
 * setTargetView instead of the layout's own child. Refresh and load-more gestures then depend on
 * whether that view can still scroll.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeToLoadLayout;

public class FixedSwipeToLoadLayout extends SwipeToLoadLayout {

    public FixedSwipeToLoadLayout(Context context) {
        super(context);
    }

    public FixedSwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedSwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View targetView;


    /**
     * Set this before the layout runs its scroll checks, since both overrides read this field.
     */
    public void setTargetView(View view) {
        this.targetView = view;
    }


    @Override
    protected boolean canChildScrollUp() {
        //  ViewCompat.canScrollVertically返回false的时候代表已经到达最顶部
        return ViewCompat.canScrollVertically(targetView, -1);
    }

    @Override
    protected boolean canChildScrollDown() {
        //  ViewCompat.canScrollVertically返回true 的时候代表还没滑动到最底部
        return ViewCompat.canScrollVertically(targetView, 1);
    }
}
