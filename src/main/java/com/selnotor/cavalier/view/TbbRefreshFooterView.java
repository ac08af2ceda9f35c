/*
 * Footer for a pull-up load-more layout that switches its text, progress bar and success icon as
 * the host's callbacks arrive. onFinishInflate binds the child views, so every callback relies on
 * it having run first. While dragging, onMove shows the release hint once the pull reaches the
 * footer height. onLoadMore shows the spinner, onComplete swaps it for the success icon, and
 * onPrepare or onReset hide the icon again.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeLoadMoreFooterLayout;

/**
 *  description: 上拉加载更多样式--footer
 */

public class TbbRefreshFooterView extends SwipeLoadMoreFooterLayout {
    private TextView mLoadMoreText;
    /**
     * Pull distance in pixels from a dimen resource; all three constructors set it.
     */
    private int mFooterHeight;
    private ProgressBar mProgressBar;
    private ImageView mSuccessIcon;

    public TbbRefreshFooterView(Context context) {
        super(context);
        mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    public TbbRefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    public TbbRefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLoadMoreText = (TextView) findViewById(R.id.tvLoadMore);
        mSuccessIcon = (ImageView) findViewById(R.id.ivSuccess);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        mSuccessIcon.setVisibility(GONE);
    }

    @Override
    public void onMove(int offset, boolean isComplete, boolean automatic) {
        // Nothing changes once loading is complete, so the success icon from onComplete stays
        // while the footer scrolls back.
        if (!isComplete) {
            mSuccessIcon.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);

            // The offset is negated before comparing, so with a 60 px height, offset -60 gives the
            // release text and -59 the pull text.
            if (-offset >= mFooterHeight) {
                mLoadMoreText.setText(R.string.release_load);
            } else {
                mLoadMoreText.setText(R.string.swip_load);
            }
        }
    }

    @Override
    public void onLoadMore() {
        mLoadMoreText.setText(R.string.load_more);
        mProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(GONE);
        mSuccessIcon.setVisibility(VISIBLE);
    }

    @Override
    public void onReset() {
        mSuccessIcon.setVisibility(GONE);
    }
}
