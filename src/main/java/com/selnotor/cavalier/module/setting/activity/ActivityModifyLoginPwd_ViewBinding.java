/*
 * Binds the views of the login-password form to fields of an ActivityModifyLoginPwd, wires its
 * commit button to onViewClicked, and undoes both on unbind. The one-argument constructor looks
 * views up under the activity's window decor view, and the two-argument constructor accepts any
 * root view. The binding keeps the target and the commit button so that unbind can clear the
 * fields, detach the click listener and reject a second call.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

public class ActivityModifyLoginPwd_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private ActivityModifyLoginPwd target;
    /**
     * Kept only so unbind can remove the click listener from the commit button.
     */
    private View viewBtnCommit;

    public ActivityModifyLoginPwd_ViewBinding(ActivityModifyLoginPwd target) {
        // The activity's content must already be set, because the lookups search its decor view
        // and a missing id makes them throw.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityModifyLoginPwd_ViewBinding(final ActivityModifyLoginPwd target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not under source, and the quoted text names the
        // field in that error. The AsType variants also check the view's class.
        target.mDivider1 = butterknife.internal.Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
        target.mOldPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'mOldPwd'", AutoCompleteTextView.class);
        target.mOldPwdNote = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.old_pwd_note, "field 'mOldPwdNote'", TextView.class);
        target.mRlOldPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_old_pwd, "field 'mRlOldPwd'", RelativeLayout.class);
        target.mDivider2 = butterknife.internal.Utils.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
        target.mNewPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'mNewPwd'", AutoCompleteTextView.class);
        target.mNewPwdNote = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_pwd_note, "field 'mNewPwdNote'", TextView.class);
        target.mRlNewPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_new_pwd, "field 'mRlNewPwd'", RelativeLayout.class);
        target.mDivider3 = butterknife.internal.Utils.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
        target.mPwdConfirm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pwd_confirm, "field 'mPwdConfirm'", AutoCompleteTextView.class);
        target.mPwdNoteConfirm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pwd_note_confirm, "field 'mPwdNoteConfirm'", TextView.class);
        target.mRlPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'mRlPwd'", RelativeLayout.class);
        // Looked up as a plain View because it serves both the field and the click handler, and
        // the description text names both uses for error messages.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = butterknife.internal.Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        viewBtnCommit = view;
        // The debouncing listener ignores clicks that follow too closely after an accepted one, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityModifyLoginPwd target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer refers to the activity.
        this.target = null;

        target.mDivider1 = null;
        target.mOldPwd = null;
        target.mOldPwdNote = null;
        target.mRlOldPwd = null;
        target.mDivider2 = null;
        target.mNewPwd = null;
        target.mNewPwdNote = null;
        target.mRlNewPwd = null;
        target.mDivider3 = null;
        target.mPwdConfirm = null;
        target.mPwdNoteConfirm = null;
        target.mRlPwd = null;
        target.mBtnCommit = null;

        // Removing the listener drops the anonymous class's reference to target, so the button no
        // longer keeps the activity reachable.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;

    }
}
