/*
 * Pull-to-refresh header that scales itself with the drag and plays a frame animation taken from
 * the background of its refresh image. onFinishInflate must run before the callbacks, since the
 * refresh, release and reset callbacks use that animation. It starts on release or refresh and
 * stops on reset.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ScaleUtils;
import com.selnotor.cavalier.R;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeRefreshTrigger;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeTrigger;

public class TbbRefreshHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {

    private AnimationDrawable loadingAnimation;

    public TbbRefreshHeaderView(Context context) {
        super(context);
    }

    public TbbRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TbbRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageView ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
        // The image's background must be an AnimationDrawable, otherwise this cast throws.
        loadingAnimation = (AnimationDrawable) ivRefresh.getBackground();
    }

    @Override
    public void onRefresh() {
        // The running check keeps a second call, after onRelease already started it, from
        // restarting the frames.
        if (!loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int offset, boolean isComplete, boolean automatic) {
        float scaleRatio;
        // During a manual drag the scale comes from ScaleUtils with the offset and this view's
        // height; once complete or during an automatic refresh it stays at full size 1.0.
        if (isComplete || automatic) {
            scaleRatio = 1.0f;
        } else {
            scaleRatio = ScaleUtils.getScale(offset, getHeight());
        }
        setScaleX(scaleRatio);
        setScaleY(scaleRatio);
    }

    @Override
    public void onRelease() {
        //loading animation
        if (!loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {
        // Stops the frame loop started by onRelease or onRefresh, so the next pull starts it
        // fresh.
        loadingAnimation.stop();
    }


}
