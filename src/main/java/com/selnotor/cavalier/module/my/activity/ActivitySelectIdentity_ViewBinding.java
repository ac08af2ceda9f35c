/*
 * Binds the two identity images of ActivitySelectIdentity. Each is looked up by id, stored in the
 * activity and given a debouncing click listener that forwards to onViewClicked. unbind nulls both
 * fields and listeners, and throws if called again.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;

public class ActivitySelectIdentity_ViewBinding implements Unbinder {
    private ActivitySelectIdentity target;

    private View ivCavalierView;

    private View ivDriverView;

    public ActivitySelectIdentity_ViewBinding(ActivitySelectIdentity target) {
        // Defaults the lookup root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySelectIdentity_ViewBinding(final ActivitySelectIdentity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_cavalier is absent or is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_cavalier, "field 'mIvCavalier' and method 'onViewClicked'");
        target.mIvCavalier = Utils.castView(view, R.id.iv_cavalier, "field 'mIvCavalier'", ImageView.class);
        // Each clickable view is remembered so unbind can remove its listener.
        ivCavalierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver, "field 'mIvDriver' and method 'onViewClicked'");
        target.mIvDriver = Utils.castView(view, R.id.iv_driver, "field 'mIvDriver'", ImageView.class);
        ivDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActivitySelectIdentity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCavalier = null;
        target.mIvDriver = null;

        // Removing the listeners drops their captured reference to the activity.
        ivCavalierView.setOnClickListener(null);
        ivCavalierView = null;
        ivDriverView.setOnClickListener(null);
        ivDriverView = null;
    }
}
