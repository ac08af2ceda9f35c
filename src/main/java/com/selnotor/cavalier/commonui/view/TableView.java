/*
 * Lays out a horizontal row of four children in a fixed order: a weighted left title, a right
 * title hidden until it has text, an arrow, and a toggle track. The arrow shows by default.
 * setToggleIcon and setToggleListener switch the row to toggle mode, which toggleShown records so
 * that setTableViewEnable keeps the arrow hidden afterwards. applyToggle turns the toggle value
 * into the track colour and content description.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a left title, an optional right title, and either a "›" arrow or an on/off
 * toggle. The left title may come from {@code android:text} in the layout or from
 * {@link #setLeftTitle(String)}.
 */
public class TableView extends LinearLayout {

    /**
     * A single-attribute array, so index 0 of the TypedArray is android:text.
     */
    private static final int[] ATTRS = {android.R.attr.text};
    private static final int COLOR_ON = 0xFFFFD800;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    private final TextView leftTitleView;
    private final TextView rightTitleView;
    private final TextView arrowView;
    private final View toggleView;
    private final GradientDrawable toggleTrack;
    /**
     * Changes only through setToggleIcon; a click on the toggle does not flip it, so the click
     * listener has to call setToggleIcon with the new value.
     */
    private boolean toggle;
    /**
     * Once true it stays true, because nothing returns the row to arrow mode.
     */
    private boolean toggleShown;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        setPadding(dp(15), 0, dp(15), 0);
        setBackgroundColor(Color.WHITE);
        // Clickable from the start, so the whole row reacts to presses and click listeners.
        setClickable(true);

        leftTitleView = new TextView(context);
        leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTitleView.setTextColor(0xFF333333);
        // Zero width with weight 1 makes the left title take all the width the other children
        // leave, which pushes them to the right end.
        addView(leftTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightTitleView = new TextView(context);
        rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        rightTitleView.setTextColor(0xFF999999);
        // Stays hidden until setRightTitle gets non-empty text.
        rightTitleView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.rightMargin = dp(8);
        addView(rightTitleView, rightParams);

        arrowView = new TextView(context);
        arrowView.setText("\u203A");
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrowView.setTextColor(0xFFCCCCCC);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        toggleTrack = new GradientDrawable();
        toggleTrack.setCornerRadius(dp(12));
        toggleView = new View(context);
        toggleView.setBackground(toggleTrack);
        toggleView.setVisibility(GONE);
        // The track is 44 by 24 dp; the 12dp corner radius, half its height, rounds both ends
        // fully.
        addView(toggleView, new LayoutParams(dp(44), dp(24)));
        // Colours the track for the initial off state.
        applyToggle();

        if (attrs != null) {
            // Reads android:text from the layout and recycles the array right away.
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            CharSequence text = a.getText(0);
            a.recycle();
            // With no android:text attribute, the left title stays empty.
            if (text != null) {
                setLeftTitle(text.toString());
            }
        }
    }

    public void setLeftTitle(String title) {
        leftTitleView.setText(title);
    }

    public void setRightTitle(String title) {
        rightTitleView.setText(title);
        // Null and empty text both hide the right title and its 8dp margin.
        rightTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setRightTitleColor(int color) {
        rightTitleView.setTextColor(color);
    }

    public void setTableViewBg(int color) {
        setBackgroundColor(color);
    }

    /** Whether the row reacts to clicks. */
    public void setTableViewEnable(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
        // In toggle mode the arrow stays hidden even when the row is enabled. Disabling the row
        // does not disable the toggle child, so its own click listener still works.
        arrowView.setVisibility(enable && !toggleShown ? VISIBLE : GONE);
    }

    /** Shows the toggle (in place of the arrow) with the given state. */
    public void setToggleIcon(boolean on) {
        toggle = on;
        toggleShown = true;
        arrowView.setVisibility(GONE);
        toggleView.setVisibility(VISIBLE);
        applyToggle();
    }

    public boolean getToggle() {
        return toggle;
    }

    /** Click listener of the toggle itself. */
    public void setToggleListener(View.OnClickListener listener) {
        toggleShown = true;
        arrowView.setVisibility(GONE);
        toggleView.setVisibility(VISIBLE);
        // Unlike setToggleIcon, this leaves the toggle value and track colour unchanged.
        toggleView.setOnClickListener(listener);
    }

    private void applyToggle() {
        toggleTrack.setColor(toggle ? COLOR_ON : COLOR_OFF);
        // Gives accessibility services the state that the colour alone shows.
        toggleView.setContentDescription(toggle ? "on" : "off");
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
