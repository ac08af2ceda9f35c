/*
 * Binds the three TableView rows of the password screen to fields of an ActivityModifyPwd and
 * clears them on unbind. The one-argument constructor searches the activity's decor view, and
 * unbind throws if it is called twice.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.view.View;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.TableView;

public class ActivityModifyPwd_ViewBinding implements Unbinder {
    private ActivityModifyPwd target;

    public ActivityModifyPwd_ViewBinding(ActivityModifyPwd target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityModifyPwd_ViewBinding(ActivityModifyPwd target, View source) {
        this.target = target;

        // Each lookup throws if the id is not under source or the view is not a TableView.
        target.mModifyLoginPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.modify_login_pwd, "field 'mModifyLoginPwd'", TableView.class);
        target.mModifyPayPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.modify_pay_pwd, "field 'mModifyPayPwd'", TableView.class);
        target.mForgetPayPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.forget_pay_pwd, "field 'mForgetPayPwd'", TableView.class);
    }

    @Override
    public void unbind() {
        ActivityModifyPwd target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are nulled, so the binding stops referring to the activity.
        this.target = null;

        target.mModifyLoginPwd = null;
        target.mModifyPayPwd = null;
        target.mForgetPayPwd = null;

    }
}
