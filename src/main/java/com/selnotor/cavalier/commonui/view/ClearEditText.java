/*
 * Edit field that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties itself when that icon is tapped. It registers itself as its own touch,
 * focus and text listener through super, while the overridden public setters only store outside
 * listeners that its own handlers forward to, so callers cannot replace the internal behavior. The
 * icon's visibility is driven from two paths: focus changes, and text changes that happen while
 * the field is focused.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import android.support.v4.graphics.drawable.DrawableCompat;
import com.selnotor.cavalier.R;

public class ClearEditText extends AppCompatEditText implements
        TextWatcher,
        View.OnFocusChangeListener,
        View.OnTouchListener {
    private Drawable clearIcon;
    private OnFocusChangeListener focusChangeListener;
    private OnTouchListener touchListener;

    public ClearEditText(Context context) {
        super(context);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The icon is taken from the arrow_back drawable and tinted with the current hint text
        // color.
        clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.arrow_back));
        DrawableCompat.setTint(clearIcon, getCurrentHintTextColor());
        // setCompoundDrawables uses the drawable's own bounds, so they are set here as a square
        // whose sides both equal the intrinsic height.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // Calling super bypasses the overrides below, which would only store the listener instead
        // of registering it.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        // The hit zone is every x to the right of width minus right padding minus icon width, for
        // example width 600, padding 20 and icon 48 give x > 532. Every event in that zone is
        // consumed so the outside listener never sees it, and the text is cleared only on
        // ACTION_UP.
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText("");
            }
            return true;
        }
        // Touches outside the icon go to the outside listener, and with none set the event is
        // reported as not handled.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused never shows the icon; it appears only after focus
        // returns.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setClearIconVisible(boolean visible) {
        // This visible flag is what onTouch checks, so it must stay in step with the drawable
        // placed in the right slot.
        clearIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // replaced.
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]);
    }
}
