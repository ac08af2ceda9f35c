/*
 * Reads the given context's DisplayMetrics for dp conversion and display size. The status bar
 * height comes from the platform dimension, with a dp fallback.
 */
package com.selnotor.cavalier.commonui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics and dp/px conversion.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** Converts dp to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding ±0.5 before the truncating cast rounds away from zero. Example: 25 dp at density
        // 1.5 gives 37.5 + 0.5 = 38; -3 dp gives -4.5 - 0.5 = -5.
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    /** Width of the display in pixels. */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Height of the display in pixels (without system decorations the platform excludes). */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Height of the status bar in pixels from the system dimension, or 25dp when it is absent. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the dimension does not exist, which selects the fallback.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        return dip2px(context, 25);
    }
}
