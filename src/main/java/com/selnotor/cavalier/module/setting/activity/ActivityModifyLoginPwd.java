/*
 * Lets the user change the login password by typing the old password, a new one and a
 * confirmation. Each field has a TextWatcher that marks it valid at 8 or more characters, toggles
 * the field's empty note and calls updateCommitButton. That method enables the commit button only
 * when all three flags are true. The commit click sends the three strings to the presenter's
 * modifyLoginPwd, and the presenter can end the screen through close().
 */
package com.selnotor.cavalier.module.setting.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import app.view.ModifyLoginPwdView;
import app.component.ActivityInjector;
import app.base.BasePresenter;
import app.account2.ModifyLoginPwdPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 修改登录密码
 *
 */
@Route(path = "/rider/mlPwd")
public class ActivityModifyLoginPwd extends TbbBaseBindPresentActivity implements ModifyLoginPwdView {

    @BindView(R.id.divider_1)
    View mDivider1;
    @BindView(R.id.rl_old_pwd)
    RelativeLayout mRlOldPwd;
    @BindView(R.id.divider_2)
    View mDivider2;
    @BindView(R.id.rl_new_pwd)
    RelativeLayout mRlNewPwd;
    @BindView(R.id.divider_3)
    View mDivider3;
    @BindView(R.id.rl_pwd)
    RelativeLayout mRlPwd;
    @BindView(R.id.old_pwd)
    AutoCompleteTextView mOldPwd;
    @BindView(R.id.old_pwd_note)
    TextView mOldPwdNote;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.new_pwd)
    AutoCompleteTextView mNewPwd;
    @BindView(R.id.new_pwd_note)
    TextView mNewPwdNote;
    @BindView(R.id.pwd_confirm)
    AutoCompleteTextView mPwdConfirm;
    @BindView(R.id.pwd_note_confirm)
    TextView mPwdNoteConfirm;

    /**
     * Never assigned in this class; createPresenter and getPresenter return it unchanged, and
     * onViewClicked calls it directly.
     */
    ModifyLoginPwdPresenter presenter;
    /**
     * All three start false, so updateCommitButton cannot enable the button until every field has
     * been edited into a valid state.
     */
    private boolean oldValid;
    private boolean newValid;
    private boolean confirmValid;
    private TextWatcher oldPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = mOldPwd.getText().toString();
            // Empty or under 8 characters is invalid: "abc1234" (7) fails, "abc12345" (8) passes.
            oldValid = !TextUtils.isEmpty(pwd) && pwd.length() >= 8;
            // The note depends only on emptiness; a short non-empty entry hides it while staying
            // invalid.
            if (TextUtils.isEmpty(pwd)) {
                mOldPwdNote.setVisibility(View.VISIBLE);
            } else {
                mOldPwdNote.setVisibility(View.GONE);
            }
            updateCommitButton();
        }
    };
    private TextWatcher newPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = mNewPwd.getText().toString();
            // Same 8-character rule as the old password, tracked in its own flag.
            newValid = !TextUtils.isEmpty(pwd) && pwd.length() >= 8;
            if (TextUtils.isEmpty(pwd)) {
                mNewPwdNote.setVisibility(View.VISIBLE);
            } else {
                mNewPwdNote.setVisibility(View.GONE);
            }
            updateCommitButton();
        }
    };
    private TextWatcher confirmPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = mPwdConfirm.getText().toString();
            // Like the other two fields this checks length only; all three strings go to
            // modifyLoginPwd as typed.
            confirmValid = !TextUtils.isEmpty(pwd) && pwd.length() >= 8;
            if (TextUtils.isEmpty(pwd)) {
                mPwdNoteConfirm.setVisibility(View.VISIBLE);
            } else {
                mPwdNoteConfirm.setVisibility(View.GONE);
            }
            updateCommitButton();
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    public static void start(Context context) {
        ARouter.getInstance().build("/rider/mlPwd").navigation(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_login_pwd_layout;
    }

    @Override
    protected void initView(View contentView) {
        ButterKnife.bind(this, contentView);
        setTitle(R.string.modify_login_pwd);
        // Watchers are attached after ButterKnife.bind, since the fields are null before it runs.
        mOldPwd.addTextChangedListener(oldPwdWatcher);
        mNewPwd.addTextChangedListener(newPwdWatcher);
        mPwdConfirm.addTextChangedListener(confirmPwdWatcher);
    }

    public ModifyLoginPwdPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.injectModifyLoginPwd(this);
    }

    @Override
    public void close() {
        finish();
    }

    public void updateCommitButton() {
        if (oldValid && newValid && confirmValid) {
            // setEnabled runs only when the state actually changes.
            if (!mBtnCommit.isEnabled()) {
                mBtnCommit.setEnabled(true);
            }
        } else {
            if (mBtnCommit.isEnabled()) {
                mBtnCommit.setEnabled(false);
            }
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The text is read at click time, and the presenter receives old, new and confirmation in
        // that order.
        presenter.modifyLoginPwd(mOldPwd.getText().toString(), mNewPwd.getText().toString(), mPwdConfirm.getText().toString());
    }
}
