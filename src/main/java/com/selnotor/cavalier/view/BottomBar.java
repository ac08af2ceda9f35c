/*
 * Builds a horizontal row of tabs and tracks one selected index. addItem numbers each tab by
 * insertion order, gives it an equal share of the width and routes its clicks into setCurrentItem.
 * setCurrentItem is also the public way to switch tabs: it updates the selected state of the old
 * and new tab, then reports to the single listener. The index is 0 before any tab exists, so the
 * first selection of tab 0 is reported as a reselection, not a selection.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab bar: a row of equally wide {@link BottomBarTab}s. Tapping a tab or calling
 * {@link #setCurrentItem(int)} selects it and notifies the listener. Tab 0 starts selected.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /**
     * Tabs in insertion order; a tab's index here equals the position addItem gave it.
     */
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The position is the count before adding, so tabs are numbered 0, 1, 2 in the order they
        // are added.
        final int position = tabs.size();
        tab.setTabPosition(position);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(tab.getTabPosition());
            }
        });
        tabs.add(tab);
        // Width 0 with weight 1 splits the row evenly: four tabs each take a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public BottomBarTab getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public void setCurrentItem(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // Selecting the current tab again re-marks it selected and fires only onTabReselected.
        if (position == currentPosition) {
            tabs.get(position).setSelected(true);
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int previous = currentPosition;
        if (previous >= 0 && previous < tabs.size()) {
            tabs.get(previous).setSelected(false);
        }
        tabs.get(position).setSelected(true);
        currentPosition = position;
        if (listener != null) {
            // Both callbacks run after the tab states and currentPosition are updated, selected
            // before unselected: moving from 0 to 2 calls onTabSelected(2, 0), then
            // onTabUnselected(0).
            listener.onTabSelected(position, previous);
            listener.onTabUnselected(previous);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
