/*
 * Screen for changing the account phone number. The user types an 11-character number, requests a
 * code with the purpose tag "modify_phone", enters a 6-character code and commits. ButterKnife
 * binds the views in initView, which then attaches two text watchers; they keep phoneValid and
 * codeValid current and call updateCommitButton, which enables commit only when both flags hold.
 * Clicks are forwarded to the PhoneVerifyPresenter; when it reports success through onSuccess, the
 * activity posts a PhoneChangedEvent and finishes 1.5 seconds later.
 */
package com.selnotor.cavalier.module.my.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;

import app.view.RenewalPhoneNumberView;

import app.event.PhoneChangedEvent;

import app.component.ActivityInjector;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.account.PhoneVerifyPresenter;

import java.util.concurrent.TimeUnit;

@Route(path = "/rider/renewalPhone")
public class ActivityRenewalPhoneNumber extends TbbBaseBindPresentActivity<PhoneVerifyPresenter> implements RenewalPhoneNumberView {

    /**
     * Not a ButterKnife field: inject passes this activity to the ActivityInjector to fill it, and
     * createPresenter returns whatever this field holds at that moment.
     */
    PhoneVerifyPresenter presenter;
    @BindView(R.id.phone_note)
    TextView mPhoneNote;
    @BindView(R.id.phone_num_delete)
    ImageView mPhoneNumDelete;
    @BindView(R.id.phone_num)
    AutoCompleteTextView mPhoneNum;
    @BindView(R.id.get_ide_code)
    TextView mGetIdeCode;
    @BindView(R.id.input_identify_code)
    AutoCompleteTextView mInputIdentifyCode;
    @BindView(R.id.identify_code_note)
    TextView mIdentifyCodeNote;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    public static void launch(Context context) {
        ARouter.getInstance().build("/rider/renewalPhone").navigation(context);
    }

    @OnClick({R.id.get_ide_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_ide_code:
                // Passes the get-code view along with the typed number; this view is enabled only
                // while the phone number has 11 characters.
                presenter.sendVerifyCode(mGetIdeCode, mPhoneNum.getText().toString(), "modify_phone");
                break;
            case R.id.btn_commit:
                // Sends both texts as typed, with no check here, so the length rules are enforced
                // only by updateCommitButton disabling this button.
                presenter.changePhone(mPhoneNum.getText().toString(), mInputIdentifyCode.getText().toString());
                break;
        }

    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);
        setTitle(R.string.renewal_phone);
        // Must follow ButterKnife.bind, since the watchers are attached to the bound fields.
        addTextWatchers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renewal_phone_number;
    }

    public PhoneVerifyPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSuccess() {
        // Announce the changed phone number, then close the page after a short delay
        EventBus.getDefault().post(new PhoneChangedEvent(true));
        // The timer runs on a new thread and delivers on the main thread, so finish is called on
        // the UI thread 1500 ms after the event is posted.
        Flowable.timer(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                    }
                });

    }

    @Override
    public PhoneVerifyPresenter createPresenter() {
        return getPresenter();
    }


    /**
     * Cached validity of the two inputs, written only by the watchers and read by
     * updateCommitButton.
     */
    private boolean phoneValid = false;
    private boolean codeValid = false;

    private void addTextWatchers() {
        mPhoneNum.addTextChangedListener(phoneWatcher);
        mInputIdentifyCode.addTextChangedListener(codeWatcher);
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            String phoneNumberStr = mPhoneNum.getText().toString();
            // Exactly 11 characters counts as valid; 10 or 12 disable the get-code view and tell
            // the presenter to disable its verify button.
            if (!TextUtils.isEmpty(phoneNumberStr) && phoneNumberStr.length() == 11) {
                mGetIdeCode.setEnabled(true);
                phoneValid = true;
                // Guarded because the watcher can run while the injected presenter is still null.
                if (presenter != null) {
                    presenter.setVerifyButtonEnabled(true);
                }
            } else {
                mGetIdeCode.setEnabled(false);
                phoneValid = false;
                if (presenter != null) {
                    presenter.setVerifyButtonEnabled(false);
                }
            }
            if (!TextUtils.isEmpty(phoneNumberStr)) {
                mPhoneNote.setVisibility(View.GONE);
            } else {
                mPhoneNumDelete.setVisibility(View.GONE);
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
            String codeStr = mInputIdentifyCode.getText().toString();
            // A code is valid at exactly 6 characters. Entering 5 or 7 clears codeValid. The
            // get-code button follows the phone, whatever the code.
            codeValid = !TextUtils.isEmpty(codeStr) && codeStr.length() == 6;
            mGetIdeCode.setEnabled(phoneValid);
            if (presenter != null) {
                presenter.setVerifyButtonEnabled(phoneValid);
            }
            // The code hint shows only while the code field is empty.
            if (!TextUtils.isEmpty(codeStr)) {
                mIdentifyCodeNote.setVisibility(View.GONE);
            } else {
                mIdentifyCodeNote.setVisibility(View.VISIBLE);
            }
            updateCommitButton();
        }
    };

    /**
     * Touches the button only when its state must change. Example: a phone of 11 characters and a
     * code of 6 enable it; deleting one code character makes codeValid false and disables it on
     * the next watcher call.
     */
    public void updateCommitButton() {
        if (phoneValid && codeValid) {
            if (!mBtnCommit.isEnabled()) {
                mBtnCommit.setEnabled(true);
            }
        } else {
            if (mBtnCommit.isEnabled()) {
                mBtnCommit.setEnabled(false);
            }
        }
    }


}
