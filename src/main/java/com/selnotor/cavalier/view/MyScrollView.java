/*
 * A ScrollView that takes over a gesture from its children once the finger has moved vertically by
 * more than the touch slop, whatever the horizontal movement. Down positions are recorded in raw
 * screen coordinates, and every other case is left to the standard ScrollView interception.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private int touchSlop, downRawX, downRawY;

    public MyScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses raw screen Y, so the delta is unaffected by the scroll offset.
                int moveDeltaY = (int) ev.getRawY() - downRawY;
                // With a slop of 8 px, a move of 10 px up or down is intercepted and the child
                // gets ACTION_CANCEL; a move of 5 px is left to the superclass.
                if (Math.abs(moveDeltaY) > touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
