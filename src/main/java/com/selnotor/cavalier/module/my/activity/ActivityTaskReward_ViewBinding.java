/*
 * Binds four views of ActivityTaskReward by id from the source view. There are no click listeners,
 * so unbind only nulls the fields, and it throws if called twice.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.NoScrollRecyclerView;

public class ActivityTaskReward_ViewBinding implements Unbinder {
    private ActivityTaskReward target;

    public ActivityTaskReward_ViewBinding(ActivityTaskReward target) {
        // Without a source view, lookups use the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityTaskReward_ViewBinding(ActivityTaskReward target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'mTvOrderSum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", NoScrollRecyclerView.class);
        target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'mLlRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivityTaskReward target = this.target;
        // Clearing target first is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrderNumber = null;
        target.mTvOrderSum = null;
        target.mRecyclerView = null;
        target.mLlRootView = null;
    }
}
