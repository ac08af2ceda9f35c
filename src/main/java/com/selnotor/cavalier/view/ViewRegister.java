/*
 * Form for creating an account or, in find-password mode, resetting a password, with phone, code,
 * password and confirmation fields. Each field's text watcher recomputes one validity flag, and
 * every flag change goes through updateSubmitState. That method enables the submit button only
 * when all five flags (phone, code, password, confirmation, agreement box) are true. bindListener
 * must be called after construction to set the mode and the presenter; until then pwdConfirmValid
 * stays false, so submit cannot turn on, and clicks that need the presenter do nothing.
 */
package com.selnotor.cavalier.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.presenter.AccountCodePresenter;

import com.selnotor.cavalier.R;

public class ViewRegister extends LinearLayout {

    /** 手机号相关 */
    private TextView phoneNote;
    private ImageView phoneDeleteIcon;
    private AutoCompleteTextView phoneInput;

    /** 验证码相关 */
    private TextView identifyCodeNote;
    private TextView getCodeButton;
    private AutoCompleteTextView identifyCodeInput;

    /** 密码相关 */
    private TextView passwordNote;
    private ImageView checkPwdIcon;
    private AutoCompleteTextView pwdInput;
    
    /** 确认密码 */
    private TextView passwordConfirmNote;
    private AutoCompleteTextView pwdConfirmInput;

    /** 注册按钮、协议 */
    private TextView registerButton;
    private LinearLayout protocolLayout;
    private TextView declarationText;
    private CheckBox authCheckBox;
    private View divider;

    /** 标志位 */
    private boolean isFindPwdMode;
    /**
     * The validity flags start false, so submit stays off before any input. authChecked starts
     * true and changes only when the checkbox reports a change.
     */
    private boolean phoneValid = false;
    private boolean codeValid = false;
    private boolean pwdValid = false;
    private boolean pwdConfirmValid = false;
    private boolean authChecked = true;
    /**
     * Holds whether the password is shown as plain text. The toggle click and the password watcher
     * both read it to pick the icon.
     */
    private boolean pwdVisible = false;

    /**
     * Null until bindListener; every use below checks for null first.
     */
    private AccountCodePresenter actionListener;

    public ViewRegister(Context context) {
        super(context);
        initViews(context);
    }

    public ViewRegister(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ViewRegister(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("NewApi")
    public ViewRegister(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Both update methods read isFindPwdMode, so the flag must be stored before they run. Calling
     * this again with the other mode re-lays out the form and recomputes confirm validity.
     */
    public void bindListener(AccountCodePresenter accountActionListener, boolean isFindPwdMode) {
        this.actionListener = accountActionListener;
        this.isFindPwdMode = isFindPwdMode;
        updateModeViews();
        updateFindPwdHint();
    }

    private void updateFindPwdHint() {
        // Only reset mode changes the password hint. Register mode keeps the layout's text.
        if(isFindPwdMode) {
            passwordNote.setText(R.string.input_find_user_pwd);
        }
    }

    private void updateModeViews() {
        if(isFindPwdMode) {
            registerButton.setText(R.string.commit);
            protocolLayout.setVisibility(GONE);
            pwdConfirmInput.setVisibility(VISIBLE);
        } else {
            registerButton.setText(R.string.regist_cavalier);
            protocolLayout.setVisibility(VISIBLE);
            pwdConfirmInput.setVisibility(VISIBLE);
        }

        // In reset mode the show-password toggle is hidden and the confirm row and divider appear;
        // register mode does the reverse. This block runs after the first one, so it sets the
        // final visibility of protocolLayout and pwdConfirmInput.
        if(isFindPwdMode) {
            checkPwdIcon.setVisibility(INVISIBLE);
            protocolLayout.setVisibility(GONE);
            divider.setVisibility(VISIBLE);
            passwordConfirmNote.setVisibility(VISIBLE);
            pwdConfirmInput.setVisibility(VISIBLE);
        } else {
            checkPwdIcon.setVisibility(VISIBLE);
            protocolLayout.setVisibility(VISIBLE);
            divider.setVisibility(GONE);
            passwordConfirmNote.setVisibility(GONE);
            pwdConfirmInput.setVisibility(GONE);
        }

        // A mode switch changes whether the confirm field counts toward submission, so its
        // validity is recomputed right after the layout changes.
        updatePwdConfirmState();
    }

    /**
     * In reset mode this clears confirm validity until the confirm field has 8 or more characters;
     * in register mode the hidden field counts as valid. The confirm field keeps its text.
     */
    public void updatePwdConfirmState() {
        // In reset mode only pwdConfirmWatcher can set the flag true again, on the next edit of
        // the confirm field.
        if(isFindPwdMode) {
            pwdConfirmValid = false;
        } else {
            pwdConfirmValid = true;
        }
        updateSubmitState();
    }

    public void updateSubmitState() {
        if(phoneValid && codeValid && pwdValid && pwdConfirmValid && authChecked) {
            // The current state is checked first, so setEnabled is called only when the state
            // actually flips.
            if(!registerButton.isEnabled()) {
                registerButton.setEnabled(true);
            }
        } else {
            if(registerButton.isEnabled()) {
                registerButton.setEnabled(false);
            }
        }
    }

    private void initViews(Context context) {
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        View.inflate(context, R.layout.view_register, this);

        phoneNote = (TextView) findViewById(R.id.phone_note);
        phoneDeleteIcon = (ImageView)findViewById(R.id.phone_num_delete);
        phoneInput = (AutoCompleteTextView) findViewById(R.id.register_phone_num);

        identifyCodeNote = (TextView) findViewById(R.id.identify_code_note);
        getCodeButton = (TextView)findViewById(R.id.get_ide_code);
        identifyCodeInput = (AutoCompleteTextView) findViewById(R.id.input_identify_code);

        passwordNote = (TextView) findViewById(R.id.password_note);
        checkPwdIcon = (ImageView) findViewById(R.id.check_pwd);
        pwdInput = (AutoCompleteTextView) findViewById(R.id.input_pwd);
        
        passwordConfirmNote = (TextView)findViewById(R.id.password_note_confirm);
        pwdConfirmInput = (AutoCompleteTextView)findViewById(R.id.input_pwd_confirm);

        registerButton = (TextView) findViewById(R.id.register_button);
        // One shared listener handles the submit, declaration, toggle and delete clicks,
        // dispatching on the view id.
        registerButton.setOnClickListener(clickListener);
        
        protocolLayout = (LinearLayout)findViewById(R.id.ll_protocol);
        declarationText = (TextView)findViewById(R.id.tv_declaration);
        declarationText.setOnClickListener(clickListener);
        authCheckBox = (CheckBox)findViewById(R.id.auth_cb);
        authCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the box disables submit even when every field is valid.
                authChecked = isChecked;
                updateSubmitState();
            }
        });

        checkPwdIcon.setOnClickListener(clickListener);
        phoneDeleteIcon.setOnClickListener(clickListener);

        identifyCodeInput.addTextChangedListener(codeWatcher);
        phoneInput.addTextChangedListener(phoneWatcher);
        pwdConfirmInput.addTextChangedListener(pwdConfirmWatcher);
        pwdInput.addTextChangedListener(pwdWatcher);
        getCodeButton.setOnClickListener(getCodeListener);

        // Looked up last. Only updateModeViews uses it, and that runs from bindListener after
        // construction.
        divider = findViewById(R.id.register_divider_4);
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.phone_num_delete:
                    // setText triggers phoneWatcher with empty text, which also hides this icon,
                    // shows the phone note and disables the code button.
                    phoneInput.setText("");
                    phoneValid = false;
                    updateSubmitState();
                    break;

                case R.id.check_pwd:
                    // The text length is captured first so the cursor can be put back at the end
                    // after the transformation method is swapped.
                    String old = pwdInput.getText().toString();
                    // pwdVisible still holds the old state here. Shown text is masked again with
                    // the look icon; hidden text is revealed with the press icon.
                    if (pwdVisible) {
                        pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        checkPwdIcon.setImageResource(R.mipmap.check_pwd_look);
                    } else {
                        pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        checkPwdIcon.setImageResource(R.mipmap.check_pwd_press);
                    }
                    pwdVisible = !pwdVisible;
                    pwdInput.setSelection(old.length());
                    break;

                case R.id.register_button:
                    if (actionListener != null) {
                        // Arguments go in the order phone, password, code. Reset mode adds the
                        // confirm text as a fourth argument; register mode leaves it out.
                        if(isFindPwdMode){
                            actionListener.resetPassword(phoneInput.getText().toString(), 
                                    pwdInput.getText().toString(),identifyCodeInput.getText().toString(), 
                                    pwdConfirmInput.getText().toString());
                        } else {
                            actionListener.register(phoneInput.getText().toString(), 
                                    pwdInput.getText().toString(),identifyCodeInput.getText().toString());
                        }
                    }
                    break;
                case R.id.tv_declaration:
                    if (actionListener != null) {
                        actionListener.finishView();
                    }
                    break;
            }
        }
    };

    private OnClickListener getCodeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(actionListener != null){
                // The third argument is "f" in find-password mode and "r" otherwise. The button
                // itself is passed so the presenter can act on it.
                if(isFindPwdMode){
                    actionListener.sendVerifyCode(getCodeButton, phoneInput.getText().toString(),"f");
                } else {
                    actionListener.sendVerifyCode(getCodeButton, phoneInput.getText().toString(),"r");
                }
            }
        }
    };

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputText = phoneInput.getText().toString();
            // The phone field is valid at exactly 11 characters, with no digit check here. With 10
            // characters the code button stays off, an 11th turns it on, and a 12th turns it off
            // again.
            if(!TextUtils.isEmpty(inputText) && inputText.length() == 11){
                getCodeButton.setEnabled(true);
                if(actionListener != null){
                    // The presenter receives the same enabled state as the code button.
                    actionListener.setButtonEnabled(true);
                }
                phoneValid = true;
            } else {
                getCodeButton.setEnabled(false);
                if(actionListener != null){
                    actionListener.setButtonEnabled(false);
                }
                phoneValid = false;
            }
            // The delete icon and the placeholder note swap on emptiness alone, regardless of
            // whether the number is valid.
            if(!TextUtils.isEmpty(inputText)){
                phoneDeleteIcon.setVisibility(VISIBLE);
                phoneNote.setVisibility(GONE);
            } else{
                phoneDeleteIcon.setVisibility(GONE);
                phoneNote.setVisibility(VISIBLE);
            }
            updateSubmitState();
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
            String inputText = identifyCodeInput.getText().toString();
            // The code is valid only at exactly 6 characters; with 5 or 7 characters submit stays
            // off.
            if(!TextUtils.isEmpty(inputText) && inputText.length() == 6){
                codeValid = true;
            }else{
                codeValid = false;
            }
            if(!TextUtils.isEmpty(inputText)){
                identifyCodeNote.setVisibility(GONE);
            }else{
                identifyCodeNote.setVisibility(VISIBLE);
            }
            updateSubmitState();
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
            String inputText = pwdInput.getText().toString();
            // The password is valid at 8 or more characters. For example, 7 characters keep submit
            // off and the 8th enables it if the other flags hold.
            if(!TextUtils.isEmpty(inputText) && pwdInput.length() >= 8){
                pwdValid = true;
            }else{
                pwdValid = false;
            }
            // Non-empty text enables the show toggle and redraws its icon from pwdVisible, since
            // typing does not change visibility. Empty text disables the toggle and shows the
            // normal icon.
            if(!TextUtils.isEmpty(inputText)){
                passwordNote.setVisibility(GONE);
                checkPwdIcon.setEnabled(true);
                if(!pwdVisible) {
                    checkPwdIcon.setImageResource(R.mipmap.check_pwd_look);
                } else {
                    checkPwdIcon.setImageResource(R.mipmap.check_pwd_press);
                }
            }else{
                checkPwdIcon.setEnabled(false);
                passwordNote.setVisibility(VISIBLE);
                checkPwdIcon.setImageResource(R.mipmap.check_pwd_normal);
            }
            updateSubmitState();
        }
    };

    private TextWatcher pwdConfirmWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputText = pwdConfirmInput.getText().toString();
            // Only the length is checked here, 8 or more characters. The text is not compared with
            // the password field.
            if(!TextUtils.isEmpty(inputText) && inputText.length()>=8){
                pwdConfirmValid = true;
            }else{
                pwdConfirmValid = false;
            }
            if(!TextUtils.isEmpty(inputText)){
                passwordConfirmNote.setVisibility(GONE);
            }else{
                passwordConfirmNote.setVisibility(VISIBLE);
            }
            updateSubmitState();
        }
    };
}
