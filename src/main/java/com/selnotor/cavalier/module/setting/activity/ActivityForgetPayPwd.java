/*
 * Resets the pay password in stages: phone number, SMS code and a password are typed into fields,
 * then two PayPwdDialog entries must match before resetPayPwd is sent. Three TextWatchers keep
 * phoneValid, codeValid and pwdValid current, and each calls updateCommitButton, which enables the
 * commit button only when all three hold. The commit click passes the fields to the presenter's
 * verifyCodeAndGetCredential. The presenter's showPwdInputDialog callback stores a token and opens
 * the first dialog, whose completion opens the confirm dialog; close() ends the activity.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.PayPwdDialog;

import app.view.PayPwdView;
import app.component.ActivityInjector;
import app.base.BasePresenter;
import app.account2.PayPwdPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.session.SessionManager;

/**
 * 忘记支付密码
 *
 */
@Route(path = "/rider/fPPwd")
public class ActivityForgetPayPwd extends TbbBaseBindPresentActivity implements PayPwdView {

    @BindView(R.id.register_divider_1)
    View mRegisterDivider1;
    @BindView(R.id.phone_note)
    TextView mPhoneNote;
    @BindView(R.id.phone_num_delete)
    ImageView mPhoneNumDelete;
    @BindView(R.id.register_phone_num)
    AutoCompleteTextView mPhoneNum;
    @BindView(R.id.login_phone_num_layout)
    RelativeLayout mLoginPhoneNumLayout;
    @BindView(R.id.register_divider_2)
    View mRegisterDivider2;
    @BindView(R.id.get_ide_code)
    TextView mGetIdeCode;
    @BindView(R.id.input_identify_code)
    AutoCompleteTextView mIdentifyCode;
    @BindView(R.id.identify_code_note)
    TextView mIdentifyCodeNote;
    @BindView(R.id.input_pwd)
    AutoCompleteTextView mInputPwd;
    @BindView(R.id.password_note)
    TextView mPasswordNote;
    @BindView(R.id.check_pwd)
    ImageView mCheckPwd;
    @BindView(R.id.register_button)
    TextView mCommitButton;
    @BindView(R.id.rl_identify_code)
    RelativeLayout mRlIdentifyCode;

    /**
     * Never assigned in this class. phoneWatcher checks it for null before use, while
     * onViewClicked and the confirm dialog call it directly.
     */
    PayPwdPresenter presenter;
    private boolean phoneValid = false;
    private boolean codeValid = false;
    private boolean pwdValid = false;
    private PayPwdDialog pwdDialog;
    private PayPwdDialog confirmPwdDialog;
    /**
     * newPwd and confirmPwd hold the two dialog entries; token holds the value passed to
     * showPwdInputDialog and is sent with resetPayPwd.
     */
    private String newPwd;
    private String confirmPwd;
    private String token;
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phoneNum = mPhoneNum.getText().toString();
            // Exactly 11 characters counts as valid: a 10-character entry keeps the code button
            // disabled, and both the view and the presenter are told each time.
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
                mGetIdeCode.setEnabled(true);
                phoneValid = true;
                if (presenter != null) {
                    presenter.setCodeButtonEnabled(true);
                }
            } else {
                mGetIdeCode.setEnabled(false);
                phoneValid = false;
                if (presenter != null) {
                    presenter.setCodeButtonEnabled(false);
                }
            }
            // The hint depends only on emptiness, not validity: a 5-digit entry hides it but is
            // still invalid.
            if (!TextUtils.isEmpty(phoneNum)) {
                mPhoneNote.setVisibility(View.GONE);
            } else {
                mPhoneNote.setVisibility(View.VISIBLE);
            }
            updateCommitButton();
        }
    };
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = mInputPwd.getText().toString();
            // Valid from 8 characters on; 7 characters leave the commit button disabled.
            if (!TextUtils.isEmpty(pwd) && mInputPwd.length() >= 8) {
                pwdValid = true;
            } else {
                pwdValid = false;
            }

            // An empty password disables mCheckPwd; a non-empty one hides the password note.
            if (!TextUtils.isEmpty(pwd)) {
                mPasswordNote.setVisibility(View.GONE);
            } else {
                mCheckPwd.setEnabled(false);
            }
            updateCommitButton();
        }
    };
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = mIdentifyCode.getText().toString();
            // The code must be exactly 6 characters; both "12345" and "1234567" fail.
            if (!TextUtils.isEmpty(code) && code.length() == 6) {
                codeValid = true;
            } else {
                codeValid = false;
            }
            if (!TextUtils.isEmpty(code)) {
                mIdentifyCodeNote.setVisibility(View.GONE);
            } else {
                mIdentifyCodeNote.setVisibility(View.VISIBLE);
            }
            updateCommitButton();
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    public static void start(Context context) {
        ARouter.getInstance().build("/rider/fPPwd").navigation(context);
    }

    @Override
    protected void initView(View contentView) {
        ButterKnife.bind(this, contentView);
        setTitle(R.string.forget_pay_pwd);
        initListeners();
        // Runs after initListeners, so prefilling the phone fires phoneWatcher and at once enables
        // the code button for an 11-character number.
        String phone = SessionManager.getInstance().getLastLogin().getPhone();
        if (phone != null) {
            mPhoneNum.setText(phone);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pay_pwd;
    }

    public PayPwdPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectForgetPayPwd(this);
    }

    @OnClick({R.id.get_ide_code, R.id.register_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_ide_code:
                // Passes the code button view itself, the typed number and the fixed tag "fp".
                presenter.sendVerifyCode(mGetIdeCode, mPhoneNum.getText().toString(), "fp");
                break;
            case R.id.register_button:
                // Sends phone, password and code as typed; the button that triggers this is
                // enabled only once all three watchers agree.
                presenter.verifyCodeAndGetCredential(mPhoneNum.getText().toString(), mInputPwd.getText().toString(), mIdentifyCode.getText().toString());
                break;
            default:
                break;
        }
    }

    public void updateCommitButton() {
        // setEnabled is called only on a change of state, so repeated keystrokes leave the button
        // alone.
        if (phoneValid && codeValid && pwdValid) {
            if (!mCommitButton.isEnabled()) {
                mCommitButton.setEnabled(true);
            }
        } else {
            if (mCommitButton.isEnabled()) {
                mCommitButton.setEnabled(false);
            }
        }
    }

    @Override
    public void showPwdInputDialog(String token) {
        this.token = token;
        // isAdded keeps the same dialog fragment from being shown twice if the callback repeats.
        if (!pwdDialog.isAdded()) {
            pwdDialog.show(getSupportFragmentManager(), pwdDialog.getClass().getSimpleName());
        }
    }

    @Override
    public void close() {
        finish();
    }

    private void initListeners() {
        // The dialogs are created before the watchers are attached, and showPwdInputDialog relies
        // on pwdDialog already existing.
        pwdDialog = new PayPwdDialog();
        confirmPwdDialog = new PayPwdDialog();
        pwdDialog.setTitle(getString(R.string.input_new_pay_pwd));
        confirmPwdDialog.setTitle(getString(R.string.input_new_pay_pwd_confirm));
        pwdDialog.setCancelable(true);
        confirmPwdDialog.setCancelable(true);
        pwdDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdDialog.dismiss();
            }
        });
        confirmPwdDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPwdDialog.dismiss();
            }
        });
        mPhoneNum.addTextChangedListener(phoneWatcher);
        mInputPwd.addTextChangedListener(pwdWatcher);
        mIdentifyCode.addTextChangedListener(codeWatcher);
        pwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(String pwd) {
                // Both stored entries are reset, so an earlier confirm value cannot pair with the
                // new one; the dialog is cleared and closed before the confirm dialog opens.
                newPwd = "";
                confirmPwd = "";
                newPwd = pwd;
                pwdDialog.clearPwd();
                pwdDialog.dismiss();
                confirmPwdDialog.show(getSupportFragmentManager(), confirmPwdDialog.getClass().getSimpleName());
            }
        });
        confirmPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(String pwd) {
                // On a mismatch the confirm dialog stays open with its input cleared and a toast
                // shown; on a match the reset is sent with the stored token and the dialog closes.
                confirmPwd = pwd;
                confirmPwdDialog.clearPwd();
                if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
                    if (UiUtil.isComparePwdSuccess(newPwd, confirmPwd)) {
                        presenter.resetPayPwd(newPwd, token);
                        confirmPwdDialog.dismiss();
                    } else {
                        showToast(R.string.new_old_diff);
                    }
                }
            }
        });
    }
}
