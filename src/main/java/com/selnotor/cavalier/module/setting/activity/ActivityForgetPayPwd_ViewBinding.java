/*
 * Looks up every view ActivityForgetPayPwd binds, by id in the given source view, casts each to
 * its field type and assigns it, failing at once if an id is absent or of the wrong type. The code
 * button and the commit button also get click listeners that forward to onViewClicked. unbind
 * nulls all fields and detaches both listeners, and may run only once; a second call throws
 * IllegalStateException.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityForgetPayPwd_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it as the already-unbound marker.
     */
    private ActivityForgetPayPwd target;

    /**
     * Kept only so unbind can remove the click listeners set on these two views.
     */
    private View getIdeCodeView;
    private View commitView;

    public ActivityForgetPayPwd_ViewBinding(ActivityForgetPayPwd target) {
        // Without a source, the activity's decor view is searched, so the layout must already be
        // set for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityForgetPayPwd_ViewBinding(final ActivityForgetPayPwd target, View source) {
        this.target = target;

        View view;
        // Dividers are plain Views, so findRequiredView assigns them without a cast.
        target.mRegisterDivider1 = Utils.findRequiredView(source, R.id.register_divider_1, "field 'mRegisterDivider1'");
        target.mPhoneNote = Utils.findRequiredViewAsType(source, R.id.phone_note, "field 'mPhoneNote'", TextView.class);
        target.mPhoneNumDelete = Utils.findRequiredViewAsType(source, R.id.phone_num_delete, "field 'mPhoneNumDelete'", ImageView.class);
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.register_phone_num, "field 'mPhoneNum'", AutoCompleteTextView.class);
        target.mLoginPhoneNumLayout = Utils.findRequiredViewAsType(source, R.id.login_phone_num_layout, "field 'mLoginPhoneNumLayout'", RelativeLayout.class);
        target.mRegisterDivider2 = Utils.findRequiredView(source, R.id.register_divider_2, "field 'mRegisterDivider2'");
        // One lookup serves both the field and the click binding, and the description names both
        // for the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.get_ide_code, "field 'mGetIdeCode' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is assigned.
        target.mGetIdeCode = Utils.castView(view, R.id.get_ide_code, "field 'mGetIdeCode'", TextView.class);
        getIdeCodeView = view;
        // DebouncingOnClickListener wraps the click; both buttons share onViewClicked, which then
        // tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIdentifyCode = Utils.findRequiredViewAsType(source, R.id.input_identify_code, "field 'mIdentifyCode'", AutoCompleteTextView.class);
        target.mIdentifyCodeNote = Utils.findRequiredViewAsType(source, R.id.identify_code_note, "field 'mIdentifyCodeNote'", TextView.class);
        target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'mInputPwd'", AutoCompleteTextView.class);
        target.mPasswordNote = Utils.findRequiredViewAsType(source, R.id.password_note, "field 'mPasswordNote'", TextView.class);
        target.mCheckPwd = Utils.findRequiredViewAsType(source, R.id.check_pwd, "field 'mCheckPwd'", ImageView.class);
        // Same pattern as the code button: one lookup, a checked cast, the view kept for unbind
        // and a debounced listener.
        view = Utils.findRequiredView(source, R.id.register_button, "field 'mCommitButton' and method 'onViewClicked'");
        target.mCommitButton = Utils.castView(view, R.id.register_button, "field 'mCommitButton'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRlIdentifyCode = Utils.findRequiredViewAsType(source, R.id.rl_identify_code, "field 'mRlIdentifyCode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityForgetPayPwd target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails at the null check above instead of
        // touching the activity.
        this.target = null;

        target.mRegisterDivider1 = null;
        target.mPhoneNote = null;
        target.mPhoneNumDelete = null;
        target.mPhoneNum = null;
        target.mLoginPhoneNumLayout = null;
        target.mRegisterDivider2 = null;
        target.mGetIdeCode = null;
        target.mIdentifyCode = null;
        target.mIdentifyCodeNote = null;
        target.mInputPwd = null;
        target.mPasswordNote = null;
        target.mCheckPwd = null;
        target.mCommitButton = null;
        target.mRlIdentifyCode = null;

        // Detaching the listeners stops clicks from reaching the activity after unbind.
        getIdeCodeView.setOnClickListener(null);
        getIdeCodeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
