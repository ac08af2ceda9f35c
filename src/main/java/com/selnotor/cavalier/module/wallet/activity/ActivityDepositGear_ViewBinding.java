/*
 * Wires ActivityDepositGear's two gear rows. The constructor finds each row in the given root view
 * and stores it both in the activity's field and in a local field. It also routes each row's
 * clicks through a debouncing listener to onViewClicked. unbind reverses this by nulling the
 * activity fields and removing the listeners. It may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityDepositGear_ViewBinding implements Unbinder {
    private ActivityDepositGear target;

    /**
     * Kept so unbind can still reach the views and detach their listeners after the activity's
     * fields have been nulled.
     */
    private View oneHundredView;
    private View fiveHundredView;

    /**
     * Binds against the window's decor view, so it only finds the rows once the activity's content
     * view has been set.
     */
    public ActivityDepositGear_ViewBinding(ActivityDepositGear target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDepositGear_ViewBinding(final ActivityDepositGear target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the layout lacks this id; the
        // string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.rl_one_hundred, "field 'mRlOneHundred' and method 'onViewClicked'");
        target.mRlOneHundred = Utils.castView(view, R.id.rl_one_hundred, "field 'mRlOneHundred'", RelativeLayout.class);
        oneHundredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_five_hundred, "field 'mRlFiveHundred' and method 'onViewClicked'");
        target.mRlFiveHundred = Utils.castView(view, R.id.rl_five_hundred, "field 'mRlFiveHundred'", RelativeLayout.class);
        fiveHundredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDepositGear target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlOneHundred = null;
        target.mRlFiveHundred = null;

        oneHundredView.setOnClickListener(null);
        oneHundredView = null;
        fiveHundredView.setOnClickListener(null);
        fiveHundredView = null;
    }
}
