/*
 * Static helpers for Android views: recursively enabling text widgets inside a layout, capping an
 * EditText's input length, setting margins and padding, sizing product item images from the screen
 * width, building an endless spinner animation, flipping between two images around the Y axis, and
 * wrapping View calls that depend on the API level. Each version wrapper checks
 * Build.VERSION.SDK_INT first and only then calls into the nested SDK16 or SDK11 class, so newer
 * View methods are reached only on devices that have them. The only state is a timestamp kept
 * inside each length filter.
 */
package com.selnotor.cavalier.commonui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

public class ViewUtil {

    /**
     * 设置指定的ViewGroup以及里面的Text控件是否可用
     *
     * @param enable    true为可用，false为不可用
     * @param container ViewGroup
     */
    public static void setTextViewEnable(boolean enable, ViewGroup container) {
        // Any TextView subclass, such as EditText or Button, is switched directly. Other
        // ViewGroups are searched recursively. The container itself keeps its own enabled state.
        for (int i = 0 ; i < container.getChildCount() ; i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView) {
                child.setEnabled(enable);
            } else if (child instanceof ViewGroup) {
                setTextViewEnable(enable, (ViewGroup) child);
            }
        }
    }

    /***
     * 设置输入框可输入的最大长度
     *
     * @param editText
     *            需要设置的输入框
     * @param promptTextId
     *            提示信息的ID
     * @param maxLength
     *            最大长度
     */
    public static void setEditTextMax(final EditText editText, final int promptTextId,
                                      int maxLength) {
        // LengthFilter.filter returns null when the edit fits within maxLength. Otherwise it
        // returns the truncated text, so a non-null result marks an edit that was cut.
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength) {
            // Holds the time of the last truncated edit for this filter instance. It starts at 0,
            // so the first truncation always passes the 500 ms check.
            private long mPromptTimestamp = 0;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                CharSequence content = super.filter(source, start, end, dest, dstart, dend);
                if (content != null) {
                    long curTime = (new Date()).getTime();
                    // Math.abs keeps the check working if the clock moves backwards. For example,
                    // truncations at 1000 ms and 1300 ms are 300 ms apart, so the second one falls
                    // inside the window.
                    if (Math.abs(curTime - mPromptTimestamp) >= 500) {
                        editText.getContext().getResources().getString(promptTextId);
                    }
                    // The timestamp is updated on every truncation, not only after a check that
                    // passes. Edits rejected less than 500 ms apart therefore keep pushing the
                    // window forward.
                    mPromptTimestamp = curTime;
                }
                return content;
            }
        };

        // Replaces every filter already on the EditText with this single one.
        editText.setFilters(new InputFilter[] {filter});
    }

    public static void setMargins(View view, int left, int top, int right,
                                  int bottom) {
        // Views whose layout params carry no margins are left unchanged. requestLayout makes the
        // new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /**
     * Splits the screen width into two columns after removing 38dp. For example, with a width of
     * 1080 and dip2px(context, 38) returning 114, the size is (1080 - 114) / 2 = 483, using
     * integer division. A width of zero or less falls back to a fixed 161dp.
     */
    public static int getPrdtItemImageSize(Context context) {
        int width = ScreenUtil.getDisplayWidth(context);
        int itemImageSize = 0;
        if (width > 0) {
            itemImageSize = (width - ScreenUtil.dip2px(context, 38)) / 2;
        } else {
            itemImageSize = ScreenUtil.dip2px(context, 161);
        }
        return itemImageSize;
    }

    /**
     * 旋转动画
     */
    public static Animation createLoadingAnimation() {
        Animation loadingAnimation;
        // Turns counterclockwise from 0 to -359 degrees around the view's centre, taking 500 ms
        // per turn at a constant linear speed. With INFINITE and RESTART it spins until the caller
        // cancels it.
        loadingAnimation = new RotateAnimation(0.0f, -359.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
        loadingAnimation.setDuration(500);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setRepeatMode(Animation.RESTART);

        return loadingAnimation;
    }

    /**
     * Flips between two images by rotating around the Y axis; the one that is not gone is hidden
     * and the other one is shown.
     */
    public static void flipit(ImageView visibleList, ImageView invisibleList) {
        final AccelerateInterpolator accelerator = new AccelerateInterpolator();
        final DecelerateInterpolator decelerator = new DecelerateInterpolator();

        // If the first view is GONE, the two are swapped, so visibleList always names the image
        // being hidden, whichever order the caller used.
        if (visibleList.getVisibility() == View.GONE) {
            ImageView temp = visibleList;
            visibleList = invisibleList;
            invisibleList = temp;
        }
        // The first half rotates the shown image from 0 to 90 degrees, accelerating until it is
        // edge-on. The second half brings the other image from -90 to 0, decelerating, for 500 ms
        // in total. The explicit start values reset any rotation left over from an earlier flip.
        final ObjectAnimator visToInvis = ObjectAnimator.ofFloat(visibleList, "rotationY", 0f, 90f);
        visToInvis.setDuration(250);
        visToInvis.setInterpolator(accelerator);
        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(invisibleList, "rotationY",
                -90f, 0f);
        invisToVis.setDuration(250);
        invisToVis.setInterpolator(decelerator);
        final ImageView finalVisibleList = visibleList;
        final ImageView finalInvisibleList = invisibleList;
        // The second half starts only when the first ends. Visibility is swapped at that midpoint,
        // while both images are edge-on.
        visToInvis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                finalVisibleList.setVisibility(View.GONE);
                invisToVis.start();
                finalInvisibleList.setVisibility(View.VISIBLE);
            }
        });
        visToInvis.start();
    }

    /**
     * Wrapper use because the method {@link View#postOnAnimation(Runnable)} is
     * available only in API16 and higher.
     */
    @SuppressWarnings("deprecation")
    public static void postOnAnimation(final View view, final Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SDK16.postOnAnimation(view, runnable);
        } else {
            // Before API 16 a 16 ms delay stands in for waiting about one frame at 60 fps.
            view.postDelayed(runnable, 16);
        }
    }

    /**
     * Uses View.setBackground on API 16 and up and the deprecated setBackgroundDrawable below it.
     * Both get the same drawable.
     */
    @SuppressWarnings("deprecation")
    public static void setBackground(final View view, final Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SDK16.setBackground(view, background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * Wrapper use because the method {@link View#setLayerType(int, android.graphics.Paint)} is
     * available only in API11 and higher.
     */
    public static void setLayerType(final View view, final int layerType) {
        // Below API 11 nothing happens, and the layer type is not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SDK11.setLayerType(view, layerType);
        }
    }

    @TargetApi(16)
    static class SDK16 {
        public static void postOnAnimation(final View view, final Runnable runnable) {
            view.postOnAnimation(runnable);
        }

        public static void setBackground(final View view, final Drawable background) {
            view.setBackground(background);
        }
    }

    @TargetApi(11)
    static class SDK11 {
        public static void setLayerType(final View view, final int layerType) {
            // Passing a null Paint creates the layer without a custom paint.
            view.setLayerType(layerType, null);
        }
    }
}
