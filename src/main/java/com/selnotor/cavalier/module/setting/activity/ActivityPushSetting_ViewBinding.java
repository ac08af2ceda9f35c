/*
 * Binds the three toggle rows of the push-settings screen to fields of an ActivityPushSetting and
 * clears them on unbind. The one-argument constructor searches the activity's decor view, and a
 * second unbind throws.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.view.View;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.TableView;

public class ActivityPushSetting_ViewBinding implements Unbinder {
    private ActivityPushSetting target;

    public ActivityPushSetting_ViewBinding(ActivityPushSetting target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityPushSetting_ViewBinding(ActivityPushSetting target, View source) {
        this.target = target;

        // Each lookup throws if the id is not under source or the view is not a TableView.
        target.mNewOrderRemind = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_order_remind, "field 'mNewOrderRemind'", TableView.class);
        target.mGradOrderSucc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.grad_order_succ, "field 'mGradOrderSucc'", TableView.class);
        target.mCutOffOrder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cut_off_order, "field 'mCutOffOrder'", TableView.class);
    }

    @Override
    public void unbind() {
        ActivityPushSetting target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are nulled, so the binding stops referring to the activity.
        this.target = null;

        target.mNewOrderRemind = null;
        target.mGradOrderSucc = null;
        target.mCutOffOrder = null;

    }
}
