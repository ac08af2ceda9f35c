/*
 * Binds the about screen's version text and table row to ActivityAbout's fields, failing at lookup
 * if either id is missing or of the wrong type. The one-argument constructor searches the
 * activity's decor view. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.AboutTableView;

import butterknife.internal.Utils;

public class ActivityAbout_ViewBinding implements Unbinder {
    private ActivityAbout target;

    public ActivityAbout_ViewBinding(ActivityAbout target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAbout_ViewBinding(ActivityAbout target, View source) {
        this.target = target;

        target.mTvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'mTvAboutVersion'", TextView.class);
        target.mAtvView = Utils.findRequiredViewAsType(source, R.id.atv_view, "field 'mAtvView'", AboutTableView.class);
    }

    @Override
    public void unbind() {
        ActivityAbout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes it the marker for an already-unbound binding.
        this.target = null;

        target.mTvAboutVersion = null;
        target.mAtvView = null;
    }
}
