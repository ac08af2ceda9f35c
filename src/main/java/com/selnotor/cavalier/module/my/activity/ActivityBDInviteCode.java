/*
 * Lets a rider enter an invite code and submit it through the injected BindBdCodePresenter, or,
 * when the launching intent already carries a code, only shows that code. start() routes here with
 * the code as the "bd_code" extra, and initView reads it back to choose between the two modes. In
 * entry mode a text watcher enables the submit button only while the field is non-empty, and a
 * timer toggles the soft keyboard shortly after the screen opens. onBindSuccess is the presenter's
 * callback that confirms the submission and closes the screen.
 */
package com.selnotor.cavalier.module.my.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.account.BindBdCodePresenter;
import app.base.BasePresenter;
import app.component.ActivityInjector;
import app.contract.BdInviteCodeView;

/**
 * <b>类名称：</b> ActivityBDInviteCode<br>
 * <b>类描述：</b> ActivityBDInviteCode - 骑士填写BD邀请码<br>
 */
@Route(path = "/rider/bdCode")
public class ActivityBDInviteCode extends TbbBaseBindPresentActivity implements
        BdInviteCodeView {

    /**
     * Assigned through injector.injectBdInviteCode(this); the submit click uses it without a null
     * check.
     */
    BindBdCodePresenter presenter;

    @BindView(R.id.et_bd_invite_code)
    AutoCompleteTextView mEtBDInviteCode;
    @BindView(R.id.bt_sumbit)
    Button mBtnSubmit;

    /**
     * Whether the field held text after its last change; textWatcher writes it and
     * updateSubmitButton reads it.
     */
    private boolean hasText = false;

    /**
     * Opens this screen through ARouter. Pass null or an empty string to allow entry, or any other
     * value to show it read-only.
     */
    public static void start(Context context, String bdCode) {
        ARouter.getInstance().build("/rider/bdCode")
                .withString("bd_code", bdCode)
                .navigation(context);
    }

    @Override
    protected void initView(View rootView) {
        setTitle(R.string.bd_invite_code);
        ButterKnife.bind(this, rootView);

        // The watcher is attached before any text is set, so showBdCode's setText also runs it and
        // enables the button it has just made invisible.
        mEtBDInviteCode.addTextChangedListener(textWatcher);

        // 已有BD code时仅展示，不可再提交
        String bdCode = getIntent().getStringExtra("bd_code");
        // Null and empty both mean no code yet; for example, an intent without the extra gives
        // null and lands here.
        if (bdCode == null || bdCode.equals("")) {
            final InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Runs 500 ms later on a Timer background thread. toggleSoftInput flips the keyboard's
            // current state rather than forcing it open.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 500);

            mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submits the raw text with no trimming. The button is enabled for any
                    // non-empty text, so whitespace-only input still reaches the presenter.
                    presenter.bindBdCode(mEtBDInviteCode.getText().toString());
                }
            });
        } else {
            showBdCode(bdCode);
        }
    }

    @Override
    public void onBindSuccess() {
        showToast(R.string.commit_success);
        finish();
    }


    /**
     * setEnabled is called only when the state actually changes; typing a second character keeps
     * hasText true and leaves the enabled button untouched.
     */
    public void updateSubmitButton() {
        if (hasText) {
            if (!mBtnSubmit.isEnabled()) {
                mBtnSubmit.setEnabled(true);
            }
        } else {
            if (mBtnSubmit.isEnabled()) {
                mBtnSubmit.setEnabled(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bdinvite_code;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectBdInviteCode(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Disables the field before filling it and hides the button with INVISIBLE, so the button
     * keeps its layout space but cannot be tapped.
     */
    private void showBdCode(String bdCode) {
        mEtBDInviteCode.setEnabled(false);
        mBtnSubmit.setVisibility(View.INVISIBLE);
        mEtBDInviteCode.setText(bdCode);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field rather than s; both hold the same text at this point.
            if (!TextUtils.isEmpty(mEtBDInviteCode.getText().toString())) {
                hasText = true;
            } else {
                hasText = false;
            }
            updateSubmitButton();
        }
    };

    public BindBdCodePresenter getPresenter() {
        return presenter;
    }
}
