/*
 * A SwipeRefreshLayout that decides whether its child can scroll up by checking a view found by an
 * id from XML. The view is looked up again on each check until it is found.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.selnotor.cavalier.R;

public class ImprovedSwipeLayout extends SwipeRefreshLayout {
    private static final String TAG = ImprovedSwipeLayout.class.getCanonicalName();


    private View scrollableChild;
    private int scrollableChildId;

    public ImprovedSwipeLayout(Context context) {
        this(context, null);
    }

    public ImprovedSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImprovedSwipeLayoutAttrs);
        // 0 when the attribute is missing.
        scrollableChildId = typedArray.getResourceId(R.styleable.ImprovedSwipeLayoutAttrs_scrollableChildId, 0);
        // Children from XML are added after the constructor runs, so this lookup usually finds
        // nothing and ensureScrollableChild retries later.
        scrollableChild = findViewById(scrollableChildId);
        typedArray.recycle();
    }


    @Override
    public boolean canChildScrollUp() {

        ensureScrollableChild();
        boolean result = false;

        // Before Ice Cream Sandwich, a list counts as scrolled when its first visible position is
        // past 0 or its first child's top sits above the top padding. Other views count as
        // scrolled when scrollY is positive.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (scrollableChild instanceof AbsListView) {
                AbsListView listView = (AbsListView) scrollableChild;
                result = listView.getChildCount() > 0 && (listView.getFirstVisiblePosition() > 0
                        || listView.getChildAt(0).getTop() < listView.getPaddingTop());
            } else {
                result = scrollableChild.getScrollY() > 0;
            }
        } else {
            result = ViewCompat.canScrollVertically(scrollableChild, -1);
        }

        return result;

    }


    /**
     * The lookup repeats on every call while it returns null, and stops once a view is stored.
     */
    private void ensureScrollableChild() {
        if (scrollableChild == null) {
            scrollableChild = findViewById(scrollableChildId);
        }
    }

}
