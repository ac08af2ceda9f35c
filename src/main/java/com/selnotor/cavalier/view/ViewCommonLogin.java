/*
 * Login form that tracks whether the phone number and password entries are valid and enables the
 * login button only when both are. Two text watchers update the flags and hint texts on each edit,
 * then call updateLoginButton. One click listener handles the clear icon and passes
 * forgot-password, register and login taps to the presenter when one is set. initView runs from
 * every constructor, wiring all of this and prefilling the phone field from a saved account.
 */
package com.selnotor.cavalier.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.presenter.LoginPresenter;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;

public class ViewCommonLogin extends LinearLayout {

    /**
     * Set after construction by setPresenter; while it is null, the forgot-password, register and
     * login taps do nothing.
     */
    private LoginPresenter presenter;

    private ImageView phoneClearIcon;
    private AutoCompleteTextView phoneInput;
    private TextView phoneNote;

    private TextView forgetPasswordButton;

    private AutoCompleteTextView passwordInput;
    private TextView passwordNote;

    private TextView loginButton;
    private TextView registerButton;

    public ViewCommonLogin(Context context) {
        super(context);
        initView(context);
    }

    public ViewCommonLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewCommonLogin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("NewApi")
    public ViewCommonLogin(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Field initializers run right after the superclass constructor and before initView, so these
     * flags and the listener fields below already exist when initView wires them.
     */
    private boolean isPhoneValid = false;
    private boolean isPasswordValid = false;

    public void setPresenter(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    protected TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = passwordInput.getText().toString();
            // A password counts as valid from 8 characters: 7 characters fail, 8 pass.
            if (TextUtils.isEmpty(temp) || temp.length() < 8) {
                isPasswordValid = false;
            } else {
                isPasswordValid = true;
            }

            // The note shows only for an empty password, so a short one hides the note while the
            // button stays off.
            if (!TextUtils.isEmpty(temp)) {
                passwordNote.setVisibility(View.GONE);
            } else {
                passwordNote.setVisibility(View.VISIBLE);
            }

            updateLoginButton();
        }
    };

    private  OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Setting both fields to empty fires both watchers, which already clear the flags;
                // focus then returns to the phone field.
                case R.id.phone_num_delete:
                    phoneInput.setText("");
                    passwordInput.setText("");
                    phoneInput.requestFocus();
                    isPhoneValid = false;
                    updateLoginButton();
                    break;
                case R.id.forget_password:
                    if(presenter != null){
                        presenter.openForgetPassword();
                    }
                    break;
                case R.id.register_button:
                    if(presenter != null){
                        presenter.openRegister();
                    }
                    break;
                case R.id.login_button:
                    if(presenter != null){
                        // Sends the raw field texts; the enabled state from updateLoginButton is
                        // what limits this to valid input.
                        presenter.login(phoneInput.getText().toString(), passwordInput.getText().toString());
                    }
                    break;
            }
        }
    };

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String temp = phoneInput.getText().toString();
            // Only the text length is checked: any 11-character text passes, while 10 or 12
            // characters fail.
            if (TextUtils.isEmpty(temp) || phoneInput.length() != 11) {// 判断手机号
                isPhoneValid = false;
            } else {
                isPhoneValid = true;
            }

            if (!TextUtils.isEmpty(temp)) {
                phoneClearIcon.setVisibility(View.VISIBLE);
                phoneNote.setVisibility(View.GONE);
            } else {
                // INVISIBLE keeps the clear icon's space in the layout.
                phoneClearIcon.setVisibility(View.INVISIBLE);
                phoneNote.setVisibility(View.VISIBLE);
            }

            updateLoginButton();
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Actions other than Done return false, so the default handling still applies.
            boolean handle = false;
            // Done hides the keyboard and consumes the event.
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                handle = true;
                InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
            }
            return handle;
        }
    };

    /**
     * isEnabled is checked first so setEnabled runs only when the state changes.
     */
    public void updateLoginButton() {
        if (isPhoneValid && isPasswordValid) {
            if (!loginButton.isEnabled()) {
                loginButton.setEnabled(true);
            }
        } else {
            if (loginButton.isEnabled()) {
                loginButton.setEnabled(false);
            }
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_common_login, this);

        phoneClearIcon = (ImageView) findViewById(R.id.phone_num_delete);
        phoneInput = (AutoCompleteTextView) findViewById(R.id.login_phone_num);
        phoneNote = (TextView) findViewById(R.id.phone_note);

        forgetPasswordButton = (TextView) findViewById(R.id.forget_password);

        passwordInput = (AutoCompleteTextView) findViewById(R.id.login_password);
        passwordNote = (TextView) findViewById(R.id.password_note);

        loginButton = (TextView) findViewById(R.id.login_button);
        registerButton = (TextView) findViewById(R.id.register_button);

        phoneInput.addTextChangedListener(phoneTextWatcher);
        passwordInput.addTextChangedListener(passwordTextWatcher);

        // Runs before the prefill below; both flags start false, so the button starts disabled.
        updateLoginButton();

        phoneClearIcon.setOnClickListener(clickListener);
        forgetPasswordButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);

        passwordInput.setOnEditorActionListener(editorActionListener);

        // 回填上次保存的登录账号
        String phone = HelperSharedPreferences
                .getInstance(this.getContext())
                .getString("common_login_account");
        // setText fires phoneTextWatcher, so a saved 11-character number makes the phone valid at
        // once; the cursor then moves to the end.
        if (phone != null) {
            phoneInput.setText(phone);
            phoneInput.setSelection(phone.length());
        }

    }
}
