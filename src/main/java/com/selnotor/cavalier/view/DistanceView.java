/*
 * A distance panel that shows two distances, for pickup and delivery, each with a "km" suffix,
 * inside a layout inflated from `distance_view`. The background methods are overridden to paint
 * the inner distance area rather than the FrameLayout itself. When constructed from XML, the
 * background comes from a drawable attribute, then a colour attribute, then a default drawable, in
 * that order of precedence.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

public class DistanceView extends FrameLayout {
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#fbfbfb");
    private TextView pickupDistanceText;
    private TextView deliveryDistanceText;
    private ViewGroup distanceArea;

    public DistanceView(Context context) {
        super(context);
    }

    public DistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must happen before the `findViewById` calls and before any background method
        // runs, because those methods write to `distanceArea`.
        LayoutInflater.from(context).inflate(R.layout.distance_view, this);
        distanceArea = (ViewGroup) findViewById(R.id.layout_distance_area);
        pickupDistanceText = (TextView) findViewById(R.id.text_distance_store);
        deliveryDistanceText = (TextView) findViewById(R.id.text_distance_receiver);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DistanceView);
        Drawable background = typedArray.getDrawable(0);
        ColorStateList backgroundColor = typedArray.getColorStateList(1);
        // Precedence: a drawable at styleable index 0 wins, otherwise the default colour of the
        // colour list at index 1, and when neither is set, the `background_distance` drawable.
        if (background == null && backgroundColor == null) {
            setBackground(ContextCompat.getDrawable(context, R.drawable.background_distance));
        } else if (background != null) {
            setBackground(background);
        } else {
            setBackgroundColor(backgroundColor.getDefaultColor());
        }
        typedArray.recycle();
    }

    /**
     * Takes a drawable resource id for the inner area; -1 is ignored so callers can pass it as "no
     * change".
     */
    public void setBackground(int drawableId) {
        if (drawableId != -1) {
            distanceArea.setBackgroundResource(drawableId);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // A null drawable is ignored, so the current background of the inner area is kept.
        if (background != null) {
            ViewCompat.setBackground(distanceArea, background);
        }
    }

    public void setPickupDistance(String distance) {
        // Appends "km" to the caller's text as given, e.g. "3.2" becomes "3.2km"; no number
        // formatting or unit conversion is done.
        pickupDistanceText.setText(String.format("%skm", distance));
    }

    public void setDeliveryDistance(String distance) {
        deliveryDistanceText.setText(String.format("%skm", distance));
    }

    public void setDefaultBackground() {
        setBackgroundColor(DEFAULT_BACKGROUND_COLOR);
    }

    @Override
    public void setBackgroundColor(int color) {
        distanceArea.setBackgroundColor(color);
    }
}
