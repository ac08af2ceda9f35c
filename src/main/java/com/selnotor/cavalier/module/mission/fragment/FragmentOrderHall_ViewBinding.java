/*
 * Connects the views of FragmentOrderHall's layout to the fragment's fields and routes four
 * buttons to its methods through Butter Knife. The constructor looks up every view, fills the
 * fields and attaches debouncing click listeners, keeping each clicked view so unbind can detach
 * it later. unbind reverses all of this once and throws if called again.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.DragFloatingActionButton;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentOrderHall_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private FragmentOrderHall target;

    /**
     * Clicked views are kept only so unbind can remove their listeners.
     */
    private View viewRefreshNetworkError;

    private View viewToWork;

    private View viewOpenGps;

    private View viewFabRefresh;

    public FragmentOrderHall_ViewBinding(final FragmentOrderHall target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_hall, "field 'mRecyclerView'", RecyclerView.class);
        target.mRestList = Utils.findRequiredView(source, R.id.rest_layout, "field 'mRestList'");
        target.mEmptyList = Utils.findRequiredView(source, R.id.empty_order_hall, "field 'mEmptyList'");
        target.mErrorViewNoNetwork = Utils.findRequiredView(source, R.id.error_no_network, "field 'mErrorViewNoNetwork'");
        target.mEmptyGpsClosed = Utils.findRequiredView(source, R.id.empty_gps_closed, "field 'mEmptyGpsClosed'");
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeToLoadLayout'", FixedSwipeToLoadLayout.class);
        // fab_refresh is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.fab_refresh, "field 'mFABRefresh' and method 'onFABRefresh'");
        target.mFABRefresh = Utils.castView(view, R.id.fab_refresh, "field 'mFABRefresh'", DragFloatingActionButton.class);
        viewFabRefresh = view;
        // The debouncing listener drops rapid repeated taps, so one tap triggers one refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFABRefresh();
            }
        });
        // These three buttons have only click handlers and no field on the fragment.
        view = Utils.findRequiredView(source, R.id.btn_refresh_network_error, "method 'onViewClicked'");
        viewRefreshNetworkError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_work, "method 'onWorkViewClicked'");
        viewToWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWorkViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_open_gps, "method 'openGps'");
        viewOpenGps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openGps();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentOrderHall target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after they are gone.
        target.mRecyclerView = null;
        target.mRestList = null;
        target.mEmptyList = null;
        target.mErrorViewNoNetwork = null;
        target.mEmptyGpsClosed = null;
        target.mSwipeToLoadLayout = null;
        target.mFABRefresh = null;

        // The listeners capture the fragment, so removing them keeps the views from holding it
        // after unbind.
        viewFabRefresh.setOnClickListener(null);
        viewFabRefresh = null;
        viewRefreshNetworkError.setOnClickListener(null);
        viewRefreshNetworkError = null;
        viewToWork.setOnClickListener(null);
        viewToWork = null;
        viewOpenGps.setOnClickListener(null);
        viewOpenGps = null;
    }
}
