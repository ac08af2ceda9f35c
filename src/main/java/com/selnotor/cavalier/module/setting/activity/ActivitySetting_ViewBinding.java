/*
 * Binds the password, about and voice-reminder rows of the settings screen to fields of an
 * ActivitySetting and clears them on unbind. The one-argument constructor searches the activity's
 * decor view, and a second unbind throws.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.view.View;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.TableView;

public class ActivitySetting_ViewBinding implements Unbinder {
    private ActivitySetting target;

    public ActivitySetting_ViewBinding(ActivitySetting target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySetting_ViewBinding(ActivitySetting target, View source) {
        this.target = target;

        // Each lookup throws if the id is not under source or the view is not a TableView, and the
        // quoted text names the field in the error.
        target.mTableViewModifyPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tableView_modify_pwd, "field 'mTableViewModifyPwd'", TableView.class);
        target.mTableViewAbout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tableView_about, "field 'mTableViewAbout'", TableView.class);
        target.mTableViewVoiceRemind = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tableView_voice_remind, "field 'mTableViewVoiceRemind'", TableView.class);
    }

    @Override
    public void unbind() {
        ActivitySetting target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are nulled, so the binding stops referring to the activity.
        this.target = null;

        target.mTableViewModifyPwd = null;
        target.mTableViewAbout = null;
        target.mTableViewVoiceRemind = null;

    }
}
