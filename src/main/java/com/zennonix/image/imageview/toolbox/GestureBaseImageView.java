/*
 * Extends PhotoView so an image loads from a URI string through Glide, a plain click listener
 * fires on single taps, and a flag gates rotation: while it is off, every rotate call resolves to
 * zero.
 */
package com.zennonix.image.imageview.toolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen image view with pinch/double-tap zoom and pan (PhotoView); the image is loaded
 * from a URI string with Glide. Rotation can be switched off, which keeps the image upright.
 */
public class GestureBaseImageView extends PhotoView {
    private boolean rotateEnabled = true;

    public GestureBaseImageView(Context context) {
        super(context);
    }

    public GestureBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image at uri (file://, content:// or http(s)://) fitted into the view. */
    public void setImageUri(String uri) {
        // fitCenter scales the whole image inside the view, and dontAnimate sets it with no
        // fade-in.
        Glide.with(getContext())
                .load(uri)
                .fitCenter()
                .dontAnimate()
                .into(this);
    }

    /**
     * The zoom gestures consume the touches, so a tap would never reach an OnClickListener: the
     * listener is called on a single tap instead.
     */
    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // Passing null clears the tap listener as well, so the click and tap listeners are always
        // set or cleared together.
        setOnViewTapListener(listener == null ? null : new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onClick(view);
            }
        });
    }

    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
        if (!enabled) {
            // Goes through the override below, which also forces 0, so any current angle is undone
            // at once.
            setRotationTo(0f);
        }
    }

    @Override
    public void setRotationTo(float rotationDegree) {
        // When disabled, 0 is still passed on rather than the call being dropped, so the image
        // returns upright.
        super.setRotationTo(rotateEnabled ? rotationDegree : 0f);
    }

    @Override
    public void setRotationBy(float rotationDegree) {
        // A relative rotation is simply ignored while disabled.
        if (rotateEnabled) {
            super.setRotationBy(rotationDegree);
        }
    }
}
