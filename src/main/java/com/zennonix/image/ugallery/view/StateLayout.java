/*
 * Covers its siblings with a white background and either a centered spinner or a centered gray
 * message. It starts hidden, and showContent hides the whole overlay again.
 */
package com.zennonix.image.ugallery.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Overlay of the gallery screens that shows a loading spinner or an empty/error message over
 * the content; showContent hides it again.
 */
public class StateLayout extends FrameLayout {
    private final ProgressBar progress;
    private final TextView message;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable, it consumes touches while visible instead of letting them reach the
        // content beneath.
        setClickable(true);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message = new TextView(context);
        message.setTextColor(Color.GRAY);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts gone, so the content stays visible until showLoading or showEmpty is called.
        showContent();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        // Opaque white, so the content underneath does not show through.
        setBackgroundColor(Color.WHITE);
        progress.setVisibility(VISIBLE);
        message.setVisibility(GONE);
    }

    public void showEmpty(String text) {
        setVisibility(VISIBLE);
        setBackgroundColor(Color.WHITE);
        progress.setVisibility(GONE);
        message.setVisibility(VISIBLE);
        message.setText(text);
    }

    public void showContent() {
        // Only the container is hidden; the children keep their last visibility until the next
        // showLoading or showEmpty resets them.
        setVisibility(GONE);
    }

}
