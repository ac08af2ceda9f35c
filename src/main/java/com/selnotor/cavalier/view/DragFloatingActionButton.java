/*
 * A floating action button that the user can drag, which still fires a normal click for a short
 * tap and remembers its position in SharedPreferences. `dispatchTouchEvent` records the finger
 * offset on down and moves the view by raw screen coordinates within horizontal and vertical
 * limits. On up it decides between tap and drag, and only a tap reaches the superclass.
 * `savePosition` stores the laid-out position, `restorePosition` turns it back into top/left
 * margins, and `setVerticalBounds` narrows the vertical drag range.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.selnotor.cavalier.commonui.utils.ScreenUtil;

public class DragFloatingActionButton extends FloatingActionButton {

    private long downTime = 0;  //计算触摸持续时间
    private long upTime = 0;
    private float downRawX;
    private float downRawY;
    private float moveDeltaX;
    private float moveDeltaY;
    private int touchSlop;
    private float minY;
    private float maxY;
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * Stays true from ACTION_DOWN until ACTION_UP, so down and move events keep reaching the
     * superclass; it is cleared only when the gesture ends as a drag.
     */
    private boolean clicked;

    private int edgeMargin;
    /**
     * Derived from -16 dp on API levels up to KITKAT_WATCH and 0 otherwise; it shrinks both
     * horizontal drag limits and the vertical bounds passed to `setVerticalBounds`.
     */
    private int horizontalInset;

    private static final String prefsName = DragFloatingActionButton.class.getSimpleName();
    /**
     * The "_V1" suffix keeps these keys apart from any other stored under the same preferences
     * file.
     */
    private static final String prefKeyX = "X_V1" + prefsName;
    private static final String prefKeyY = "Y_V1" + prefsName;

    public DragFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public DragFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setSaveEnabled(true);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        minY = 0;
        maxY = ScreenUtil.getDisplayHeight(getContext());
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            horizontalInset = ScreenUtil.dip2px(getContext(), -16);
        } else {
            horizontalInset = 0;
        }
        // Gives `restorePosition` both its "nothing saved" default (-edgeMargin) and the slack it
        // allows past the vertical bounds.
        edgeMargin = ScreenUtil.dip2px(getContext(), 5) - horizontalInset;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeping the offset between the view and the finger lets the button follow the
                // finger without jumping its corner to the touch point.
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
                // A tap means lifting within 200 ms and moving less than the touch slop on both
                // axes; e.g. with a slop of 8 px, a 150 ms touch that moves by (3, 2) is a click,
                // while the same touch moving by (12, 0) is a drag.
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
                // X must lie strictly between horizontalInset and displayWidth - width -
                // horizontalInset; a move outside that range leaves X unchanged while Y may still
                // update.
                if (x > horizontalInset && x < ScreenUtil.getDisplayWidth(getContext()) - getWidth() - horizontalInset) {
                    setX(x);
                }
                if (y > minY && y < maxY) {
                    setY(y);
                }
                break;
        }
        if (!clicked) {
            // After a drag the ACTION_UP is consumed here and the pressed state is cleared, so the
            // superclass never sees the release and no click fires.
            setPressed(false);
        } else {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }

    public void restorePosition() {
        // Skips the restore when both vertical bounds are zero.
        if (maxY == 0 && minY == 0) {
            return;
        }
        final SharedPreferences prefs = getContext().getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        // The default of -edgeMargin fails the range check below, so nothing is applied when no
        // position has been saved.
        int origX = prefs.getInt(prefKeyX, -edgeMargin);
        int origY = prefs.getInt(prefKeyY, -edgeMargin);

        // The saved point is applied only if X is in (-edgeMargin, displayWidth] and Y is in
        // (-edgeMargin, maxY - minY + edgeMargin].
        if (origX > -edgeMargin && origY > -edgeMargin && origX <= ScreenUtil.getDisplayWidth(getContext()) && origY <= maxY - minY + edgeMargin) {
            if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
                // Clearing gravity makes the margins act as absolute left/top offsets inside the
                // FrameLayout; any other layout params type is left untouched.
                lp.gravity = Gravity.NO_GRAVITY;
                lp.setMargins(origX, origY, 0, 0);
                setLayoutParams(lp);
            }
        }
    }

    public void restorePositionIfAtRightEdge() {
        boolean shift = false;
        // True when at least half the button sits past the right edge of the display, e.g. with a
        // 1080 px display and a 112 px wide button, an X of 1024 or more.
        if (getX() >= ScreenUtil.getDisplayWidth(getContext()) - getWidth() / 2) {
            shift = true;
        }
        if (shift) {
            restorePosition();
        }
    }

    public void savePosition() {
        if (getVisibility() == View.VISIBLE) {
            final SharedPreferences prefs = getContext().getSharedPreferences(
                    prefsName, Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            // Stores the laid-out left plus the drag translation, which is the on-screen position
            // that `restorePosition` later writes as a left margin.
            editor.putInt(prefKeyX, this.getLeft() + (int) getTranslationX());
            editor.putInt(prefKeyY, this.getTop() + (int) getTranslationY());
            editor.apply();
        }
    }

    public void setVerticalBounds(float minY, float maxY) {
        // Both bounds are pulled inward by horizontalInset; with an inset of 0 they are used as
        // given.
        this.minY = minY + horizontalInset;
        this.maxY = maxY - horizontalInset;
    }


}
