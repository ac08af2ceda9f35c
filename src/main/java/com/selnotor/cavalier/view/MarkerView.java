/*
 * A map marker made of two stacked images from drawable resource ids. The `top_id` image is
 * centred at the bottom of the frame. The `bottom_id` image sits at the frame's default top-left
 * position and keeps a bottom margin of half the first image's height.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MarkerView extends FrameLayout{


    public MarkerView(Context context,int top_id, int bottom_id) {
        super(context);

        Drawable bottom = ContextCompat.getDrawable(context, bottom_id);
        Drawable top = ContextCompat.getDrawable(context, top_id);

        ImageView topImage = new ImageView(context);
            topImage.setImageDrawable(top);
        FrameLayout.LayoutParams topLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            topLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        topImage.setLayoutParams(topLayoutParams);

        ImageView bottomImage = new ImageView(context);
            bottomImage.setImageDrawable(bottom);
        FrameLayout.LayoutParams bottomLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Half the intrinsic height of the `top_id` drawable; e.g. a 40 px drawable gives a 20
            // px margin.
            bottomLayoutParams.bottomMargin = top.getIntrinsicHeight() / 2;
        bottomImage.setLayoutParams(bottomLayoutParams);

        addView(topImage);
        // The second child is drawn over the first, so the `bottom_id` image appears on top where
        // the two overlap.
        addView(bottomImage);
    }

}
