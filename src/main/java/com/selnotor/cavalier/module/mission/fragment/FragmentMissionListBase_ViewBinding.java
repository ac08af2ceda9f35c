/*
 * Binds FragmentMissionListBase's annotated fields and its retry click handler to views found in
 * the inflated layout. The constructor looks up each required view by id and writes it into the
 * target's package-visible fields. It also installs a debounced click listener on the error
 * panel's refresh button that calls onViewClicked. unbind clears those fields and the listener,
 * and a second call throws IllegalStateException.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;

public class FragmentMissionListBase_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FragmentMissionListBase target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View refreshButtonView;

    public FragmentMissionListBase_ViewBinding(final FragmentMissionListBase target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception when the id is absent or the view has the wrong
        // type, so the layout has to contain every one of these views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_mission_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'", FixedSwipeToLoadLayout.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_mission_list, "field 'mEmptyView'");
        target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_common_empty, "field 'mEmptyImage'", ImageView.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_common_empty_tip, "field 'mEmptyText'", TextView.class);
        target.mTvCommonNetworkError = Utils.findRequiredViewAsType(source, R.id.tv_common_network_error, "field 'mTvCommonNetworkError'", TextView.class);
        target.mErrorNoNetWork = Utils.findRequiredView(source, R.id.error_no_network, "field 'mErrorNoNetWork'");
        view = Utils.findRequiredView(source, R.id.btn_refresh_network_error, "method 'onViewClicked'");
        refreshButtonView = view;
        // Debouncing drops rapid repeat taps, so one burst of clicks triggers a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentMissionListBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mEmptyView = null;
        target.mEmptyImage = null;
        target.mEmptyText = null;
        target.mTvCommonNetworkError = null;
        target.mErrorNoNetWork = null;

        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }
}
