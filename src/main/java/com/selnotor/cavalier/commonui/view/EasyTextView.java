/*
 * Centers the text and gives a text view pressed, disabled and normal colors for its background
 * and text, all read from XML attributes in the two-argument constructor. A background is built
 * only when pressed and normal background colors are both set. With a corner radius or stroke
 * width it becomes a GradientDrawable, otherwise a tinted or plain color drawable. On Lollipop and
 * later one drawable carries a ColorStateList; on older levels a StateListDrawable holds one
 * single-color drawable per state. Text colors are applied separately only when no background was
 * built.
 */
package com.selnotor.cavalier.commonui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.selnotor.cavalier.R;

public class EasyTextView extends AppCompatTextView {

    /**
     * Shared state sets in match order: pressed, not enabled, then the empty set, which matches
     * any state and so must stay last. Since the first match wins, a pressed view shows the
     * pressed color whatever else holds.
     */
    private static final int[][] colorStates;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The field is declared below without an initializer, so the value set here stands.
            // Lollipop is the first level where GradientDrawable accepts ColorStateList fills and
            // strokes.
            useLollipopDrawable = true;
        } else {
            useLollipopDrawable = false;
        }

        colorStates = new int[3][];
        colorStates[0] = new int[]{
                android.R.attr.state_pressed
        };
        colorStates[1] = new int[]{
                -android.R.attr.state_enabled
        };
        colorStates[2] = new int[0];
    }

    private static boolean useLollipopDrawable;
    /**
     * Once true, the later text-only color block is skipped, so it cannot override text colors
     * chosen together with the background.
     */
    private boolean hasBackgroundColor;

    /**
     * No attributes are read here, so gravity, colors and background keep their defaults.
     */
    public EasyTextView(Context context) {
        super(context);
    }

    public EasyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyTextView);

        //文本部分
        ColorStateList textPressedColorList = typedArray.getColorStateList(R.styleable.EasyTextView_textPressedColor);
        ColorStateList textDisabledColorList = typedArray.getColorStateList(R.styleable.EasyTextView_textDisabledColor);
        ColorStateList textNormalColorList = typedArray.getColorStateList(R.styleable.EasyTextView_textNormalColor);

        int textPressedColor = toColorOrDefault(textPressedColorList);
        int textDisabledColor = toColorOrDefault(textDisabledColorList);
        int textNormalColor = toColorOrDefault(textNormalColorList);

        //背景色
        ColorStateList bgColorPressedList = typedArray.getColorStateList(R.styleable.EasyTextView_backgroundPressedColor);
        ColorStateList bgColorDisabledList = typedArray.getColorStateList(R.styleable.EasyTextView_backgroundDisabledColor);
        ColorStateList bgColorNomalList = typedArray.getColorStateList(R.styleable.EasyTextView_backgroundNormalColor);

        int bgColorPressed = toColorOrDefault(bgColorPressedList);
        int bgColorDisabled = toColorOrDefault(bgColorDisabledList);
        int bgColorNormal = toColorOrDefault(bgColorNomalList);

        //圆角 描边
        int cornerRadius = typedArray.getDimensionPixelSize(R.styleable.EasyTextView_backgroundRadius, -1);
        int strokeWidth = typedArray.getDimensionPixelSize(R.styleable.EasyTextView_backgroundStrokeWidth, -1);

        // Both pressed and normal background colors must be present (-2 means absent). Making the
        // view clickable lets touches put it into the pressed state that the color lists react to.
        if (bgColorPressed != -2 && bgColorNormal != -2) {
            hasBackgroundColor = true;
            setClickable(true);

            if (bgColorDisabled == -2) {
                // A missing disabled color falls back to opaque grey.
                bgColorDisabled = 0xFFBBBBBB;
            }

            ColorStateList colorStateList = createColorStateList(bgColorPressed,
                    bgColorDisabled, bgColorNormal);

            Drawable drawable;
            if (cornerRadius > 0 || strokeWidth > 0) {
                // Inside the outer check this holds exactly when a stroke is drawn. For example,
                // radius 8 and stroke 0 leaves the text color alone, while stroke 2 gives the text
                // the background's three colors.
                if (cornerRadius <= 0 || strokeWidth > 0) {
                    setTextColor(colorStateList);
                }

                if (useLollipopDrawable) {
                    drawable = createGradientDrawable(strokeWidth, cornerRadius, colorStateList, false);
                } else {
                    // Each state gets its own drawable built from ColorStateList.valueOf, so only
                    // that state's single color is used.
                    drawable = createStateListDrawable(colorStates, createGradientDrawable(strokeWidth, cornerRadius,
                                    ColorStateList.valueOf(bgColorPressed), true),
                            createGradientDrawable(strokeWidth, cornerRadius,
                                    ColorStateList.valueOf(bgColorDisabled), true),
                            createGradientDrawable(strokeWidth, cornerRadius, ColorStateList.valueOf(bgColorNormal), true));
                }
            } else {
                if (useLollipopDrawable) {
                    // Starts from the normal color and takes the three-state list as its tint, so
                    // state changes alter the tint rather than swapping drawables.
                    ColorTintDrawable colorTintDrawable = new ColorTintDrawable(bgColorNormal);
                    colorTintDrawable.setTintList(createColorStateList(bgColorPressed, bgColorDisabled, bgColorNormal));
                    drawable = colorTintDrawable;
                } else {
                    drawable = createStateListDrawable(colorStates, new ColorDrawable(bgColorPressed),
                            new ColorDrawable(bgColorDisabled),
                            new ColorDrawable(bgColorNormal));
                }
            }

            setBackgroundDrawable(drawable);
        }

        // Needs pressed and normal text colors and no background. The disabled color defaults to
        // the same grey as the background's.
        if (textPressedColor != -2 && textNormalColor != -2 && !hasBackgroundColor) {
            if (textDisabledColor == -2) {
                textDisabledColor = 0xFFBBBBBB;
            }
            setTextColor(createColorStateList(textPressedColor, textDisabledColor, textNormalColor));

            setClickable(true);
        }

        typedArray.recycle();
    }

    private int toColorOrDefault(ColorStateList colorStateList) {
        // -2 stands for an unset attribute. A set attribute yields its list's default color, so
        // any state entries inside that list are dropped.
        return colorStateList == null ? -2 : colorStateList.getDefaultColor();
    }

    /**
     * Values pair with colorStates by index, so callers pass pressed, disabled and normal in that
     * order. No values gives null.
     */
    private ColorStateList createColorStateList(int... values) {
        if (values == null || values.length == 0) {
            return null;
        }

        return new ColorStateList(colorStates, values);
    }

    /**
     * nullColorStateList true reduces the list to its default color, for levels without the
     * ColorStateList setters. A fill is set only when there is a radius and no stroke, so a
     * stroked shape is an outline with no fill.
     */
    @SuppressLint("NewApi")
    private GradientDrawable createGradientDrawable(int strokeWidth, int cornerRadius,
                                                    ColorStateList colorStateList, boolean nullColorStateList) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (strokeWidth > 0) {
            if (nullColorStateList) {
                gradientDrawable.setStroke(strokeWidth, colorStateList.getDefaultColor());
            } else {
                gradientDrawable.setStroke(strokeWidth, colorStateList);
            }
        }

        if (cornerRadius > 0) {
            gradientDrawable.setCornerRadius(cornerRadius);

            if (strokeWidth <= 0) {
                if (nullColorStateList) {
                    gradientDrawable.setColor(colorStateList.getDefaultColor());
                } else {
                    gradientDrawable.setColor(colorStateList);
                }
            }
        }

        return gradientDrawable;
    }

    /**
     * Reads exactly three states and three drawables, added in that order so the first matching
     * state wins, as with colorStates.
     */
    private StateListDrawable createStateListDrawable(int[][] states, Drawable... drawables) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(states[0], drawables[0]);
        drawable.addState(states[1], drawables[1]);
        drawable.addState(states[2], drawables[2]);
        return drawable;
    }
}
