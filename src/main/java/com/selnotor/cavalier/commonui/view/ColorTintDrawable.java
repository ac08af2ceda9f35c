/*
 * Fills its bounds with one colour that can follow a ColorStateList tint. The colour from the
 * constructor or setColor is the fallback, and the tint list picks a colour for the current state.
 * updateColor keeps the paint in step whenever the colour, the tint or the state changes. Alpha
 * and colour filter go straight to the same paint.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A solid colour that follows a tint list by state (pressed/disabled/normal), for backgrounds.
 */
public class ColorTintDrawable extends Drawable {

    /**
     * The only drawing state; its colour is always the resolved colour, which is not necessarily
     * baseColor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int baseColor;
    /**
     * Null until setTint or setTintList is called; while null, the drawable is not stateful and
     * draws baseColor.
     */
    private ColorStateList tint;

    public ColorTintDrawable(int color) {
        this.baseColor = color;
        paint.setColor(color);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        // Resolves against the current state at once, so the new tint shows without waiting for a
        // state change.
        updateColor(getState());
        invalidateSelf();
    }

    @Override
    public void setTint(int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public boolean isStateful() {
        // Only a stateful tint makes the view pass state changes to onStateChange; a null or
        // single-colour tint never does.
        return tint != null && tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returns true only when the colour really changed, which tells the framework to redraw.
        return updateColor(state);
    }

    private boolean updateColor(int[] state) {
        // With no tint the base colour wins; with a tint, the list's colour for the state is used,
        // and baseColor only when no entry of the list matches.
        int color = tint == null ? baseColor : tint.getColorForState(state, baseColor);
        if (color != paint.getColor()) {
            paint.setColor(color);
            return true;
        }
        return false;
    }

    /**
     * Replaces only the fallback colour, so while a tint matches every state the drawn colour
     * stays the same.
     */
    public void setColor(int color) {
        baseColor = color;
        updateColor(getState());
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent regardless of the colour or alpha in use.
        return PixelFormat.TRANSLUCENT;
    }
}
