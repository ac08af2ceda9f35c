/*
 * An image view that can be dragged around the screen but still passes short taps to the normal
 * click handling. Its touch handling mirrors `DragFloatingActionButton`: the finger offset is
 * recorded on down, the view follows raw screen coordinates within fixed bounds, and on up a
 * quick, still touch counts as a tap while anything else is swallowed. It saves and restores no
 * position.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.selnotor.cavalier.commonui.utils.ScreenUtil;

//android拖动View
public class DragImageView extends AppCompatImageView {

    private int touchSlop;
    private int minX;
    private float minY;
    private float maxY;
    private long downTime = 0;  //计算触摸持续时间
    private long upTime = 0;
    private float downRawX;
    private float downRawY;
    private float touchOffsetX;
    private float touchOffsetY;
    private float moveDeltaX;
    private float moveDeltaY;
    /**
     * Set true on ACTION_DOWN so down and move events reach the superclass; it becomes false only
     * on an up that ends a drag.
     */
    private boolean clicked;
    private int edgeMargin;

    private static final String prefsName = DragImageView.class.getSimpleName();
    private static final String prefKeyX = "X" + prefsName;
    private static final String prefKeyY = "Y" + prefsName;
    public DragImageView(Context context) {
        super(context);
        init();
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        minY = 0;
        // The vertical range runs from 0 to the full display height and is never narrowed in this
        // class.
        maxY = ScreenUtil.getDisplayHeight(getContext());
        minX = 0;
        edgeMargin = ScreenUtil.dip2px(getContext(), 10) - minX;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The view's position relative to the finger at touch-down, added back on each
                // move so the grab point stays under the finger.
                touchOffsetX = getX() - event.getRawX();
                touchOffsetY = getY() - event.getRawY();
                clicked = true;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                moveDeltaX = event.getRawX() - downRawX;
                moveDeltaY = event.getRawY() - downRawY;
                // A tap is a touch that lasts under 200 ms and moves less than the touch slop on
                // both axes; any other release counts as a drag.
                if ((upTime - downTime) < 200f
                            && Math.abs(moveDeltaX) < touchSlop && Math.abs(moveDeltaY) < touchSlop) {
                    clicked = true;
                } else {
                    clicked = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() + touchOffsetX;
                float y = event.getRawY() + touchOffsetY;
                // Each axis is clamped on its own; for example, a finger moving past the right
                // edge stops X while Y keeps following.
                if (x > minX && x < ScreenUtil.getDisplayWidth(getContext()) - getWidth() - minX) {
                    setX(x);
                }
                if (y > minY && y < maxY) {
                    setY(y);
                }
                break;
        }
        // A drag's ACTION_UP is returned as handled without calling the superclass, so no click is
        // performed after a drag.
        if (clicked) {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }
}
