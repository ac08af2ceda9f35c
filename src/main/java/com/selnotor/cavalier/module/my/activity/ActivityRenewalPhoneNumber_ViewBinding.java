/*
 * Wires the views of ActivityRenewalPhoneNumber for ButterKnife. The constructor looks up seven
 * views by id in the source view, stores them in the activity's fields, and sets click listeners
 * on the get-code and commit views that both call onViewClicked. unbind reverses this by clearing
 * the fields and listeners, and it can succeed only once.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;

public class ActivityRenewalPhoneNumber_ViewBinding implements Unbinder {
    private ActivityRenewalPhoneNumber target;

    private View getIdeCodeView;

    private View commitView;

    public ActivityRenewalPhoneNumber_ViewBinding(ActivityRenewalPhoneNumber target) {
        // With no source given, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityRenewalPhoneNumber_ViewBinding(final ActivityRenewalPhoneNumber target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type, and names
        // the field in the message.
        target.mPhoneNote = Utils.findRequiredViewAsType(source, R.id.phone_note, "field 'mPhoneNote'", TextView.class);
        target.mPhoneNumDelete = Utils.findRequiredViewAsType(source, R.id.phone_num_delete, "field 'mPhoneNumDelete'", ImageView.class);
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", AutoCompleteTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.get_ide_code, "field 'mGetIdeCode' and method 'onViewClicked'");
        target.mGetIdeCode = Utils.castView(view, R.id.get_ide_code, "field 'mGetIdeCode'", TextView.class);
        // The clickable views are kept separately so unbind can detach their listeners after the
        // target's fields are nulled.
        getIdeCodeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mInputIdentifyCode = Utils.findRequiredViewAsType(source, R.id.input_identify_code, "field 'mInputIdentifyCode'", AutoCompleteTextView.class);
        target.mIdentifyCodeNote = Utils.findRequiredViewAsType(source, R.id.identify_code_note, "field 'mIdentifyCodeNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityRenewalPhoneNumber target = this.target;
        // Clearing target first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneNote = null;
        target.mPhoneNumDelete = null;
        target.mPhoneNum = null;
        target.mGetIdeCode = null;
        target.mInputIdentifyCode = null;
        target.mIdentifyCodeNote = null;
        target.mBtnCommit = null;

        // Detaching the listeners releases their captured reference to the activity.
        getIdeCodeView.setOnClickListener(null);
        getIdeCodeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
