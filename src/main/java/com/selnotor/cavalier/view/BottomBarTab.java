/*
 * A bottom-navigation tab that stacks a square icon above an optional text label, with the icon
 * swapping between two drawables as the tab is selected. The icon is a CheckBox whose background
 * is a state list, so `setSelected` only has to toggle the checkbox's checked state to change the
 * picture. Because the tab intercepts every touch, the checkbox never toggles by itself; selection
 * changes only through `setSelected` or `setTabPosition(0)`.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

public class BottomBarTab extends LinearLayout {
    CheckBox checkBox;
    private static final int[] CHECKED_STATE_SET = new int[] { android.R.attr.state_checked };
    private static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * Stays -1 until `setTabPosition` is called.
     */
    private int tabPosition = -1;   //View 的位置

    public BottomBarTab(Context context,  int unSelected,  int selected, int label) {
        this(context, null, unSelected, selected, label);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int resUn_selected, int resSelected, int label) {
        this(context, attrs, 0, resUn_selected, resSelected, label);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyle, int resUn_selected, int resSelected, int label) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        // Orientation and gravity are set before `setupTab` adds children, so the icon and label
        // stack vertically and centred.
        setupTab(context, resUn_selected, resSelected, label);
    }

    private void setupTab(Context context, int resUn_selected, int resSelected,int label) {

// V1: init checkBox
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        // Uses the theme's selectableItemBackground as the tab's touch feedback; the TypedArray is
        // recycled right after reading index 0.
        setBackgroundDrawable(typedArray.getDrawable(0));
        typedArray.recycle();

        checkBox = new AppCompatCheckBox(context);
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.tab_icon_size);
        int colorUnselect = ContextCompat.getColor(context , R.color.tab_unselect);
        LayoutParams checkBoxParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        checkBoxParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Converts 3 dp to pixels for the gap under the icon, e.g. 6 px at density 2.0.
        checkBoxParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        // 设置checkBox
        StateListDrawable tabState = new StateListDrawable();
        // The checked state must be added before the empty state: a StateListDrawable picks the
        // first matching entry, and the empty set matches every state, so in the reverse order the
        // selected icon would never show.
        tabState.addState(CHECKED_STATE_SET, ContextCompat.getDrawable(context , resSelected));
        tabState.addState(EMPTY_STATE_SET, ContextCompat.getDrawable(context , resUn_selected));
        checkBox.setBackground(tabState);
        // A transparent button drawable hides the normal check mark, leaving only the background
        // icon visible.
        checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        checkBox.setGravity(Gravity.CENTER);
        addView(checkBox, checkBoxParams);

// V2: init textView

        if (label != -1 ) {
            TextView textView = new TextView(context);
            LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            textViewParams.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setGravity(Gravity.CENTER);
            textView.setText(label);
            textView.setTextSize(12);
            // The label colour is set once to the unselected colour; `setSelected` does not change
            // it.
            textView.setTextColor(colorUnselect);

            addView(textView, textViewParams);

        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        checkBox.setChecked(selected);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every event to the tab itself, so the whole tab area handles the
        // click rather than the child checkbox.
        return true;            // 拦截所有的点击事件
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        // Position 0 is selected as soon as it is assigned, so the first tab starts selected.
        if ( tabPosition == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
