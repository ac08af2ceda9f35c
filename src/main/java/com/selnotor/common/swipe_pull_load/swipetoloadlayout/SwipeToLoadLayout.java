/*
 * Pull-to-refresh and pull-up-to-load-more container driven by one signed offset and one status
 * code. Touch moves, calls to setRefreshing/setLoadingMore and animations all change the offset
 * only through setOffset, which tells the header or footer trigger about the move and re-lays out
 * the children at once. A finger drag arms a swipe in onInterceptTouchEvent or onTouchEvent and
 * grows the offset in onTouchEvent. On release onRelease either starts the refresh or load,
 * animating to the header or footer height, or slides back to zero. Ending a refresh or load waits
 * COMPLETE_DELAY, then animates to zero and resets status to default.
 */
package com.selnotor.common.swipe_pull_load.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * Pull-to-refresh and pull-up-to-load-more container. Its children are the content (the "target":
 * the child that is neither header nor footer), a refresh header (setRefreshHeaderView) and a
 * load-more footer (setLoadMoreFooterView); header and footer are drawn below the content, except in
 * STYLE_ABOVE, where they slide in over it. Pulling the target down past the header's height
 * starts a refresh, pulling it up past the footer's height at the end of the content starts
 * loading more; the listeners are called at once and the header/footer stays shown until
 * setRefreshing(false)/setLoadingMore(false). Header and footer views that implement
 * SwipeTrigger, SwipeRefreshTrigger or extend SwipeLoadMoreFooterLayout are told about each step.
 */
public class SwipeToLoadLayout extends ViewGroup {
    /** Header above the content; both move together. */
    public static final int STYLE_CLASSIC = 0;
    /** Header slides in above the content, which stays in place. */
    public static final int STYLE_ABOVE = 1;
    /** Header stays fixed at the top and is uncovered as the content moves down. */
    public static final int STYLE_BLEW = 2;
    /** Header centred in the gap that opens above the content. */
    public static final int STYLE_SCALE = 3;

    /**
     * Refresh states are positive and load-more states negative, so returnToStart and setOffset
     * pick header or footer by the sign of status alone.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_RELEASE_TO_REFRESH = 2;
    private static final int STATUS_REFRESHING = 3;
    private static final int STATUS_REFRESH_RETURNING = 4;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = -2;
    private static final int STATUS_LOADING_MORE = -3;
    private static final int STATUS_LOAD_MORE_RETURNING = -4;

    /**
     * The content moves half as far as the finger: a 100 px drag gives a 50 px offset.
     */
    private static final float DRAG_RATIO = 0.5f;
    /**
     * Duration in milliseconds of each offset animation.
     */
    private static final int SCROLL_DURATION = 200;
    /**
     * Milliseconds the finished header or footer stays shown (status RETURNING) before it slides
     * back.
     */
    private static final int COMPLETE_DELAY = 300;

    private View header;
    private View footer;
    private View target;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int swipeStyle = STYLE_CLASSIC;
    /**
     * One of the STATUS_ values; every touch, animation and layout decision reads it.
     */
    private int status = STATUS_DEFAULT;

    /** Vertical offset of the content: &gt; 0 pulled down (refresh), &lt; 0 pulled up (load more). */
    private int offset;
    /**
     * Distance the finger must travel from downY before a swipe is armed, so small moves still
     * reach the content.
     */
    private final int touchSlop;
    /**
     * downY is where the gesture started and decides when to arm; lastY is the finger position
     * already applied to the offset.
     */
    private float downY;
    private float lastY;
    /**
     * The running offset animation, or null; kept so a new motion can cancel it before it
     * finishes.
     */
    private ValueAnimator animator;
    /**
     * The delayed returnToStart posted by scheduleReturn, kept so cancelMotion and
     * onDetachedFromWindow can remove it.
     */
    private Runnable pendingReturn;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- configuration

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** One of STYLE_CLASSIC, STYLE_ABOVE, STYLE_BLEW, STYLE_SCALE. */
    public void setSwipeStyle(int style) {
        this.swipeStyle = style;
        // In STYLE_ABOVE, bringToFront moves header and footer to the end of the child list so
        // they are drawn over the content.
        if (style == STYLE_ABOVE) {
            if (header != null) {
                header.bringToFront();
            }
            if (footer != null) {
                footer.bringToFront();
            }
        }
        requestLayout();
    }

    /** Replaces the refresh header; the view is added to this layout. */
    public void setRefreshHeaderView(View view) {
        if (view == null || view == header) {
            return;
        }
        if (header != null) {
            removeView(header);
        }
        header = view;
        // Index -1 appends the view so it is drawn last (over the content); index 0 puts it first
        // so the content covers it.
        addView(view, swipeStyle == STYLE_ABOVE ? -1 : 0, view.getLayoutParams() != null ? view.getLayoutParams()
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Clears the cached content view so findTarget scans the children again now that a
        // different view is the header.
        target = null;
    }

    /** Replaces the load-more footer; the view is added to this layout. */
    public void setLoadMoreFooterView(View view) {
        if (view == null || view == footer) {
            return;
        }
        if (footer != null) {
            removeView(footer);
        }
        footer = view;
        addView(view, swipeStyle == STYLE_ABOVE ? -1 : 0, view.getLayoutParams() != null ? view.getLayoutParams()
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        target = null;
    }

    // ---------------------------------------------------------------- state

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /**
     * true starts a refresh (the listener is called at once) unless one is running or loading
     * more is; false ends a running refresh and hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // A second refresh request is ignored, and a refresh never starts while loading more
            // is running.
            if (!refreshEnabled || status == STATUS_REFRESHING || isLoadingMore()) {
                return;
            }
            // Drops any pending return or running animation so the header is not sent back to zero
            // while it is being shown.
            cancelMotion();
            SwipeTrigger trigger = trigger(header);
            // onPrepare is only sent when idle; from a returning or swiping state the trigger has
            // already been prepared.
            if (trigger != null && status == STATUS_DEFAULT) {
                trigger.onPrepare();
            }
            startRefresh(true);
        } else if (status == STATUS_REFRESHING) {
            // RETURNING makes setOffset report complete=true to the trigger while the header is
            // still shown and then slides away.
            status = STATUS_REFRESH_RETURNING;
            SwipeTrigger trigger = trigger(header);
            if (trigger != null) {
                trigger.onComplete();
            }
            scheduleReturn();
        }
    }

    /**
     * true starts loading more (the listener is called at once) unless it is running or a refresh
     * is; false ends it and hides the footer.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || status == STATUS_LOADING_MORE || isRefreshing()) {
                return;
            }
            cancelMotion();
            SwipeTrigger trigger = trigger(footer);
            if (trigger != null && status == STATUS_DEFAULT) {
                trigger.onPrepare();
            }
            // The footer is shown at once and the load-more listener is called before the
            // animation ends.
            startLoadMore(true);
        } else if (status == STATUS_LOADING_MORE) {
            // Same as ending a refresh, but for the footer: status RETURNING, onComplete, then
            // return after COMPLETE_DELAY.
            status = STATUS_LOAD_MORE_RETURNING;
            SwipeTrigger trigger = trigger(footer);
            if (trigger != null) {
                trigger.onComplete();
            }
            scheduleReturn();
        }
    }

    private void startRefresh(boolean automatic) {
        // Status is set before animating so every setOffset call during the slide already counts
        // as a refresh (status > 0).
        status = STATUS_REFRESHING;
        // Slides the content to exactly the header height; automatic is true for
        // setRefreshing(true) and false after a finger release.
        animateOffsetTo(headerHeight(), automatic, null);
        if (header instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) header).onRefresh();
        }
        // The listener is called at once, not when the animation ends, and may finish the work in
        // any order.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore(boolean automatic) {
        status = STATUS_LOADING_MORE;
        // A negative offset moves the content up by the footer height to uncover the footer.
        animateOffsetTo(-footerHeight(), automatic, null);
        if (footer instanceof SwipeLoadMoreFooterLayout) {
            ((SwipeLoadMoreFooterLayout) footer).onLoadMore();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void scheduleReturn() {
        // Clears its own field first so cancelMotion does not try to remove a callback that has
        // already run.
        pendingReturn = new Runnable() {
            @Override
            public void run() {
                pendingReturn = null;
                returnToStart();
            }
        };
        postDelayed(pendingReturn, COMPLETE_DELAY);
    }

    /** Moves the content back and resets header and footer. */
    private void returnToStart() {
        // Status keeps its old value during the slide; only the end action sets it to default, and
        // then the old sign picks which trigger to reset.
        animateOffsetTo(0, true, new Runnable() {
            @Override
            public void run() {
                int old = status;
                status = STATUS_DEFAULT;
                // Example: ending a refresh leaves old = STATUS_REFRESH_RETURNING (4 > 0), so the
                // header gets onReset; from a swipe to load more (-1) the footer does.
                SwipeTrigger trigger = trigger(old > 0 ? header : old < 0 ? footer : null);
                if (trigger != null) {
                    trigger.onReset();
                }
            }
        });
    }

    /**
     * Stops whatever motion is in progress without running its end action, so the status and
     * offset stay where they are.
     */
    private void cancelMotion() {
        if (pendingReturn != null) {
            removeCallbacks(pendingReturn);
            pendingReturn = null;
        }
        if (animator != null) {
            // Listeners are removed before cancel because cancel still calls onAnimationEnd, which
            // would jump to the old target and run its end action.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    // ---------------------------------------------------------------- scroll checks

    /** Whether the content can still scroll towards its top; override for special content. */
    protected boolean canChildScrollUp() {
        View t = findTarget();
        // canScrollVertically(-1) is true while the content is not at its top; only at the top can
        // a pull down start a refresh.
        return t != null && t.canScrollVertically(-1);
    }

    /** Whether the content can still scroll towards its bottom; override for special content. */
    protected boolean canChildScrollDown() {
        View t = findTarget();
        return t != null && t.canScrollVertically(1);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both positions are reset on every new gesture so the slide is measured from this
                // touch alone.
                downY = lastY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // While refreshing, loading or returning, no events are intercepted, so the
                // content can still be scrolled.
                if (status != STATUS_DEFAULT) {
                    return false;
                }
                // Measured from the first touch, not the last move, so the drag must pass
                // touchSlop in total before a swipe is armed.
                float dy = event.getY() - downY;
                if (dy > touchSlop && refreshEnabled && refreshListener != null && !canChildScrollUp()) {
                    beginSwipe(true, event.getY());
                    // Returning true takes the rest of the gesture away from the content; later
                    // moves arrive in onTouchEvent.
                    return true;
                }
                if (dy < -touchSlop && loadMoreEnabled && loadMoreListener != null && !canChildScrollDown()) {
                    beginSwipe(false, event.getY());
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Arms a swipe in one direction; the offset is still zero, and lastY = y makes the drag count
     * from this point.
     */
    private void beginSwipe(boolean toRefresh, float y) {
        cancelMotion();
        lastY = y;
        status = toRefresh ? STATUS_SWIPING_TO_REFRESH : STATUS_SWIPING_TO_LOAD_MORE;
        SwipeTrigger trigger = trigger(toRefresh ? header : footer);
        if (trigger != null) {
            trigger.onPrepare();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Claims the gesture when nothing below took the touch, so a drag on an empty area
                // can still start a swipe.
                return status != STATUS_DEFAULT || refreshEnabled || loadMoreEnabled;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (status == STATUS_DEFAULT) {
                    float dy = y - downY;
                    if (dy > touchSlop && refreshEnabled && refreshListener != null && !canChildScrollUp()) {
                        beginSwipe(true, y);
                    } else if (dy < -touchSlop && loadMoreEnabled && loadMoreListener != null && !canChildScrollDown()) {
                        beginSwipe(false, y);
                    }
                    // The move that arms a swipe only sets lastY; the offset starts to grow from
                    // the next move.
                    return true;
                }
                // Truncates to whole pixels: a finger move of 25 px gives 12.5, so delta = 12.
                int delta = (int) ((y - lastY) * DRAG_RATIO);
                // With no whole pixel, lastY is left alone so small moves add up until they reach
                // one.
                if (delta == 0) {
                    return true;
                }
                // Advances lastY by only the finger distance used: delta 12 advances it 24 px, and
                // the unused 1 px carries to the next move.
                lastY += delta / DRAG_RATIO;
                if (status == STATUS_SWIPING_TO_REFRESH || status == STATUS_RELEASE_TO_REFRESH) {
                    // The pull is capped at twice the header height, and at 1 px when there is no
                    // header height.
                    int max = Math.max(headerHeight() * 2, 1);
                    setOffset(Math.max(0, Math.min(max, offset + delta)), false);
                    // Example with a 100 px header: offset 100 or more means release to refresh,
                    // 99 or less means swiping; with a 0 px header it stays swiping, so release
                    // only returns.
                    status = offset >= headerHeight() && headerHeight() > 0
                            ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
                } else if (status == STATUS_SWIPING_TO_LOAD_MORE || status == STATUS_RELEASE_TO_LOAD_MORE) {
                    int max = Math.max(footerHeight() * 2, 1);
                    // Mirror of the refresh case: offset is kept between -max and 0.
                    setOffset(Math.min(0, Math.max(-max, offset + delta)), false);
                    status = -offset >= footerHeight() && footerHeight() > 0
                            ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is treated like a lift, so the content never stays pulled.
                onRelease();
                return true;
            default:
                return true;
        }
    }

    private void onRelease() {
        // Past the header or footer height starts the work; short of it slides back; in any other
        // status (already refreshing, idle) nothing happens.
        switch (status) {
            case STATUS_RELEASE_TO_REFRESH: {
                SwipeTrigger trigger = trigger(header);
                if (trigger != null) {
                    trigger.onRelease();
                }
                // false tells the trigger's onMove calls that this refresh came from a finger
                // release.
                startRefresh(false);
                break;
            }
            case STATUS_RELEASE_TO_LOAD_MORE: {
                SwipeTrigger trigger = trigger(footer);
                if (trigger != null) {
                    trigger.onRelease();
                }
                startLoadMore(false);
                break;
            }
            case STATUS_SWIPING_TO_REFRESH:
            case STATUS_SWIPING_TO_LOAD_MORE:
                returnToStart();
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- offset and animation

    private void animateOffsetTo(final int to, final boolean automatic, final Runnable end) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        // Jumps straight to the target when there is nothing to animate, the view is not attached
        // or has no height; the end action still runs.
        if (offset == to || getWindowToken() == null || getHeight() == 0) {
            setOffset(to, automatic);
            if (end != null) {
                end.run();
            }
            return;
        }
        // Animates whole pixels from the current offset; each frame goes through setOffset, so
        // triggers and layout follow every step.
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(SCROLL_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue(), automatic);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the final setOffset so onLayout sees no running animation once
                // the target is reached.
                animator = null;
                setOffset(to, automatic);
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void setOffset(int newOffset, boolean automatic) {
        offset = newOffset;
        // true during the slide after setRefreshing(false) or setLoadingMore(false), letting the
        // trigger show a finished state.
        boolean complete = status == STATUS_REFRESH_RETURNING || status == STATUS_LOAD_MORE_RETURNING;
        if (offset >= 0) {
            SwipeTrigger trigger = trigger(header);
            // At offset 0 the header is still told of the move while a refresh state is active, so
            // it sees the final position; the footer is left alone.
            if (trigger != null && (offset > 0 || status > 0)) {
                trigger.onMove(offset, complete, automatic);
            }
        }
        if (offset <= 0) {
            SwipeTrigger trigger = trigger(footer);
            if (trigger != null && (offset < 0 || status < 0)) {
                trigger.onMove(offset, complete, automatic);
            }
        }
        // Laid out directly instead of through requestLayout, so each move is shown without a
        // measure pass.
        layoutChildren();
    }

    /**
     * Header or footer views that do not implement SwipeTrigger just move without being told.
     */
    private static SwipeTrigger trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : null;
    }

    /**
     * Measured height, so it is 0 before the first measure and after setting a header until it is
     * measured.
     */
    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getMeasuredHeight();
    }

    // ---------------------------------------------------------------- measure and layout

    private View findTarget() {
        // The cached view is kept only while it is still a child of this layout; otherwise the
        // first child that is neither header nor footer is used.
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Finds the content view inflated from XML before the first touch or measure.
        findTarget();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View t = findTarget();
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        if (t != null) {
            // The content always fills the inner area exactly, padding removed, whatever its own
            // layout params say.
            t.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        if (header != null) {
            // Header and footer are measured from their own layout params, usually full width and
            // wrap-content height.
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
        if (footer != null) {
            measureChild(footer, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A refresh or load started before the first layout could not know the header/footer
        // height yet: show them now.
        if (animator == null && status == STATUS_REFRESHING && offset != headerHeight()) {
            // Assigned directly rather than through setOffset, so triggers get no onMove for this
            // jump.
            offset = headerHeight();
        } else if (animator == null && status == STATUS_LOADING_MORE && offset != -footerHeight()) {
            offset = -footerHeight();
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Nothing has been measured yet, so no positions can be computed.
        if (width == 0 && height == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = height - getPaddingBottom();

        View t = findTarget();
        // In STYLE_ABOVE the content never moves; the header and footer slide over it instead.
        int targetShift = swipeStyle == STYLE_ABOVE ? 0 : offset;
        if (t != null) {
            t.layout(left, top + targetShift, left + t.getMeasuredWidth(), top + targetShift + t.getMeasuredHeight());
        }
        if (header != null) {
            int h = header.getMeasuredHeight();
            int headerTop;
            switch (swipeStyle) {
                case STYLE_BLEW:
                    headerTop = top;
                    break;
                case STYLE_SCALE:
                    // Centres the header in the gap: header 100 px, offset 40 gives top -30, so
                    // its middle lands at 20, halfway into the 40 px gap.
                    headerTop = top + (offset - h) / 2;
                    break;
                default:
                    // Bottom edge of the header sits at the offset: header 100 px, offset 40 gives
                    // top -60, touching the content moved down by 40.
                    headerTop = top + offset - h;
                    break;
            }
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + h);
            // INVISIBLE rather than GONE keeps the header measured, so its height is known before
            // the next pull.
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            int h = footer.getMeasuredHeight();
            int footerTop;
            switch (swipeStyle) {
                case STYLE_BLEW:
                    // Fixed against the bottom edge and uncovered as the content moves up.
                    footerTop = bottom - h;
                    break;
                case STYLE_SCALE:
                    // Centres the footer in the gap: footer 100 px, offset -40 gives top bottom -
                    // 70, middle at bottom - 20.
                    footerTop = bottom + offset / 2 - h / 2;
                    break;
                default:
                    // Footer top follows the content's bottom edge: offset -40 puts it 40 px above
                    // the bottom.
                    footerTop = bottom + offset;
                    break;
            }
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + h);
            // Only shown while the content is pulled up.
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A return was still waiting: the layout jumps to the default state now, since the posted
        // callback will not run.
        if (pendingReturn != null) {
            removeCallbacks(pendingReturn);
            pendingReturn = null;
            status = STATUS_DEFAULT;
            setOffset(0, true);
        }
        if (animator != null) {
            // end jumps to the final value and calls onAnimationEnd, so the offset and any end
            // action are applied at once.
            animator.end();
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only margin layout params are accepted; any others are converted by
        // generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout, as the content view is expected to.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
