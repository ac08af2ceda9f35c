/*
 * Binds ActivityPayResultPage's result image, description text, amount text and return button from
 * a root view. The button gets a debouncing listener that calls the no-argument onViewClicked, so
 * the clicked view is not passed on. unbind nulls the four fields and removes the listener, and
 * throws IllegalStateException if run twice.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityPayResultPage_ViewBinding implements Unbinder {
    private ActivityPayResultPage target;

    private View goToGradOrderView;

    /**
     * Binds against the decor view, so the content view must already be set.
     */
    public ActivityPayResultPage_ViewBinding(ActivityPayResultPage target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityPayResultPage_ViewBinding(final ActivityPayResultPage target, View source) {
        this.target = target;

        View view;
        target.mIvResultImage = Utils.findRequiredViewAsType(source, R.id.iv_result_image, "field 'mIvResultImage'", ImageView.class);
        target.mTvResultDes = Utils.findRequiredViewAsType(source, R.id.tv_result_des, "field 'mTvResultDes'", TextView.class);
        target.mTvResultSum = Utils.findRequiredViewAsType(source, R.id.tv_result_sum, "field 'mTvResultSum'", TextView.class);
        // Looked up as a plain View first, so the same reference can be stored and used to remove
        // its listener in unbind.
        view = Utils.findRequiredView(source, R.id.go_to_grad_order, "field 'mGoToGradOrder' and method 'onViewClicked'");
        target.mGoToGradOrder = Utils.castView(view, R.id.go_to_grad_order, "field 'mGoToGradOrder'", TextView.class);
        goToGradOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityPayResultPage target = this.target;
        // A null target means unbind has already run, so a repeated call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvResultImage = null;
        target.mTvResultDes = null;
        target.mTvResultSum = null;
        target.mGoToGradOrder = null;

        goToGradOrderView.setOnClickListener(null);
        goToGradOrderView = null;
    }
}
