/*
 * Binds FragmentIncomeDetail's @BindView fields and its retry click handler to views in an
 * inflated layout, and undoes the binding later. The constructor looks up each id in source and
 * assigns the result straight into the fragment's fields. unbind nulls those fields and detaches
 * the click listener. It may be called only once per binding.
 */
package com.selnotor.cavalier.module.wallet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.FixedSwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentIncomeDetail_ViewBinding implements Unbinder {
    private FragmentIncomeDetail target;
    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View viewRefreshNetworkError;

    public FragmentIncomeDetail_ViewBinding(final FragmentIncomeDetail target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing, and fails if the view is not of the given class.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToloadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_toload_layout, "field 'mSwipeToloadLayout'", FixedSwipeToLoadLayout.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mTvCommonNetworkError = Utils.findRequiredViewAsType(source, R.id.tv_common_network_error, "field 'mTvCommonNetworkError'", TextView.class);
        target.mErrorNoNetWork = Utils.findRequiredView(source, R.id.error_no_network, "field 'mErrorNoNetWork'");
        target.mEmptyNotifyList = Utils.findRequiredView(source, R.id.empty_notify_list, "field 'mEmptyNotifyList'");
        // The description names the method, not a field, so a missing retry button reports
        // 'onViewClicked' in the error.
        view = Utils.findRequiredView(source, R.id.btn_refresh_network_error, "method 'onViewClicked'");
        viewRefreshNetworkError = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous click is still
        // being handled, so a rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentIncomeDetail target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            // Cleared before the fields so this binding no longer refers to the fragment after
            // unbinding.
            this.target = null;
            target.mSwipeTarget = null;
            target.mSwipeToloadLayout = null;
            target.mIvEmpty = null;
            target.mTvEmpty = null;
            target.mTvCommonNetworkError = null;
            target.mErrorNoNetWork = null;
            target.mEmptyNotifyList = null;
            // Removing the listener drops the anonymous class's reference to target, so the button
            // can no longer call into the fragment.
            viewRefreshNetworkError.setOnClickListener(null);
            viewRefreshNetworkError = null;
        }
    }

}
