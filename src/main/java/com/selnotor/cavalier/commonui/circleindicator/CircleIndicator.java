/*
 * A horizontal LinearLayout that rebuilds one oval child view per adapter page whenever a pager is
 * attached or the adapter reports a data change. On each page selection it recolours only the
 * previous and the new dot. setViewPager detaches both listeners from the old pager and adapter
 * before attaching them to the new ones. createDots clears the recorded selection, and select
 * keeps lastSelected as the index of the one highlighted child.
 */
package com.selnotor.cavalier.commonui.circleindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a ViewPager, one per page; the dot of the current page is highlighted.
 * Follows page changes and changes of the adapter's page count.
 */
public class CircleIndicator extends LinearLayout {
    private static final int DOT_DP = 6;
    private static final int MARGIN_DP = 4;

    private ViewPager viewPager;
    private int selectedColor = Color.WHITE;
    /**
     * White at half alpha (0x80), so unselected dots show dimmed over the same background.
     */
    private int normalColor = 0x80FFFFFF;
    /**
     * Index of the highlighted child, or -1 for none; it must be reset whenever the children are
     * rebuilt.
     */
    private int lastSelected = -1;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createDots();
        }
    };

    /**
     * The adapter the observer was registered on, kept so that exact adapter is unregistered
     * later.
     */
    private PagerAdapter observedAdapter;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the previous pager and adapter first stops them from still driving this
        // indicator and from delivering callbacks twice.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            observedAdapter = pager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerDataSetObserver(dataObserver);
            }
        }
        // Runs even for a null pager, which simply clears the dots.
        createDots();
    }

    private void createDots() {
        removeAllViews();
        // The old children are gone, so the old index no longer refers to a dot.
        lastSelected = -1;
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float density = getResources().getDisplayMetrics().density;
        // Example: at density 2.0 a dot is 12 px and each side margin is 8 px, so dot centres are
        // 28 px apart.
        int size = Math.round(DOT_DP * density);
        int margin = Math.round(MARGIN_DP * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(dot, lp);
            paint(dot, false);
        }
        // With zero pages there are no children, so select highlights nothing.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        if (lastSelected >= 0 && lastSelected < getChildCount()) {
            paint(getChildAt(lastSelected), false);
        }
        // An out-of-range position leaves no dot highlighted but does not reset lastSelected.
        if (position >= 0 && position < getChildCount()) {
            paint(getChildAt(position), true);
            lastSelected = position;
        }
    }

    private void paint(View dot, boolean selected) {
        // A new drawable for each paint, so dots never share a drawable instance.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selected ? selectedColor : normalColor);
        dot.setBackground(circle);
        dot.setSelected(selected);
    }
}
