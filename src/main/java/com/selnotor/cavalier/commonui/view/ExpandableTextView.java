/*
 * Shows text in a vertical layout with an arrow image that toggles between a line-capped view and
 * the full text, animating the container's height. setText flags a re-measure. The next onMeasure
 * counts the lines with no cap, records the full text height, caps the text at maxExpandLines and
 * shows the arrow only when the text is longer than that. A posted task then records the capped
 * layout height and the non-text height. An arrow click flips isExpanded, rotates the arrow,
 * notifies the listener and runs ExpandAnimation between those stored heights, while touches are
 * intercepted until it ends.
 */
package com.selnotor.cavalier.commonui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

/**
 * 支持多行折叠的TextView
 */
public class ExpandableTextView extends LinearLayout {

    TextView contentView;
    ImageView arrowView;


    int maxExpandLines = 0;//最大显示行数
    int duration = 0;//动画时间以毫秒为单位
    boolean needsMeasure = false;//标记是否需要对View进行重构

    /**
     * Full text height plus compound padding, measured with no line cap.
     */
    int collapsedHeight = 0;
    /**
     * Starts true. While true, onMeasure caps the text at maxExpandLines lines and records that
     * layout's height.
     */
    boolean isExpanded = true;
    /**
     * Measured height of the whole layout after the capped re-measure; the animation's target when
     * isExpanded becomes true.
     */
    int expandedHeight = 0;

    int extraHeight;//扩展高度  =  视图高度  -   内容高度
    boolean isAnimating = false;//是否正在播放动画

    OnExpandListener listener;

    private Context context;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setTexColor(int color) {
        contentView.setTextColor(color);
    }

    /**
     * Defaults are 2 lines and 500 ms when the attributes are missing.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        maxExpandLines = typedArray.getInteger(R.styleable.ExpandableTextViewAttr_maxExpandLines, 2);
        duration = typedArray.getInteger(R.styleable.ExpandableTextViewAttr_duration, 500);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated children must include a TextView and an ImageView with these ids, since
        // both are used without null checks.
        contentView = (TextView) findViewById(R.id.id_tv_content);
        arrowView = (ImageView) findViewById(R.id.id_iv_arrow);
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换状态
                isExpanded = !isExpanded;
                ExpandAnimation animation;
                // isExpanded true is the collapsed look (see the field), so the listener gets its
                // opposite.
                if (isExpanded) {
                    expand();
                    if (listener != null) {
                        listener.onExpandStateChanged(false);
                    }
                    // Animates from the current height back to the height recorded with the capped
                    // text.
                    animation = new ExpandAnimation(getHeight(), expandedHeight);
                } else {
                    collapse();
                    if (listener != null) {
                        listener.onExpandStateChanged(true);
                    }

                    // Target is the full text height plus the non-text height, so the whole text
                    // fits.
                    animation = new ExpandAnimation(getHeight(), collapsedHeight + extraHeight);

                }
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clearAnimation();
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Clears any running animation first so the new one starts from the current
                // height.
                clearAnimation();
                startAnimation(animation);
            }
        });
    }

    private void collapse() {
        // Rotates the arrow back to 0 degrees. The two-line cap set here is replaced during the
        // animation by setMaxHeight in ExpandAnimation.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", -180.0f, 0);
        contentView.setLines(2);

        objectAnimator.start();
    }

    private void expand() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 0, -180.0f);
        objectAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children, including the arrow, get no touches while an animation runs, so a second click
        // cannot start a competing animation.
        return isAnimating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getVisibility() == View.GONE) {
            return;
        }
        if (needsMeasure) {
            needsMeasure = false;
            arrowView.setVisibility(View.GONE);
            contentView.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (contentView.getLineCount() > maxExpandLines) {
                // 获取可展示的文本的高度
                collapsedHeight = getTextHeight(contentView);
                if (isExpanded) {
                    contentView.setLines(maxExpandLines);
                }
                arrowView.setVisibility(View.VISIBLE);
                // re measure
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                if (isExpanded) {
                    // Posted so the sizes are read after this layout pass completes. extraHeight
                    // is the container height minus the text view height.
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            extraHeight = getHeight() - contentView.getHeight();
                            expandedHeight = getMeasuredHeight();
                        }
                    });
                }
            }
        }
    }

    private int getTextHeight(TextView contentView) {
        Layout layout = contentView.getLayout();
        // The top of the line after the last one is where the last line ends. The layout exists
        // here because a measure pass has just run.
        int desired = layout.getLineTop(contentView.getLineCount());
        int padding = contentView.getCompoundPaddingBottom() + contentView.getCompoundPaddingTop();
        return desired + padding;
    }

    public void setText(String text) {
        // Text set while the view is GONE is not measured until it becomes visible, because
        // onMeasure returns early.
        needsMeasure = true;
        contentView.setText(text);
    }

    /**
     * @param listener
     * @description 当视图状态切换时会有该状态的回调
     */
    public void setListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public interface OnExpandListener {
        void onExpandStateChanged(boolean isExpand);
    }


    private class ExpandAnimation extends Animation {

        int startHeight = 0;
        int endHeight = 0;

        public ExpandAnimation(int sHeight, int eHeight) {
            super();
            setDuration(duration);
            startHeight = sHeight;
            endHeight = eHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear interpolation: from 100 to 300 at time 0.5 gives 200, and the text may then
            // take up to 200 minus extraHeight.
            int newHeight = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
            contentView.setMaxHeight(newHeight - extraHeight);
            // Writes the height into the layout params directly, so the view must already have
            // layout params.
            getLayoutParams().height = newHeight;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            // Reports a bounds change because each frame resizes the view.
            return true;
        }
    }
}
