/*
 * Screen for changing the bound bank card: the user picks a bank from ActivityBankCardType and
 * types a card number, and the bind button checks that both are filled before opening a
 * pay-password dialog. Completing the password calls BankInfoUpdatePresenter.updateBankInfo with
 * card, bank and password. The presenter answers through the BankInfoUpdateView callbacks: success
 * returns result 201 and finishes, an error dismisses the dialog and shows the message, and a
 * forgotten password opens the reset screen.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.component.ActivityInjector;
import app.wallet.BankInfoUpdatePresenter;
import app.base.BasePresenter;
import app.view.BankInfoUpdateView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.view.PayPwdDialog;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;
import com.selnotor.cavalier.view.DebouncedClickListener;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/rider/cardModify")
public class ActivityCardModify extends TbbBaseBindPresentActivity implements View.OnClickListener, BankInfoUpdateView {

    @BindView(R.id.tv_bank_name)
    TextView mBankName;
    @BindView(R.id.et_bank_card_id)
    EditText mCardId;
    @BindView(R.id.ll_bank_choice)
    View mGetBank;
    @BindView(R.id.bt_bind)
    Button mBind;
    private String bankName;
    private PayPwdDialog payPwdDialog;

    /**
     * Package-private field filled by inject through ActivityInjector; createPresenter returns it.
     */
    BankInfoUpdatePresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_modify;
    }

    @Override
    protected void initView(final View view) {
        setTitle("银行卡修改");
        ButterKnife.bind(this, view);
        mGetBank.setOnClickListener(this);
        mBind.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                // The checks run in order, so with both fields empty only the bank message
                // appears.
                if (TextUtils.isEmpty(mBankName.getText().toString())) {
                    showToast("请选择银行");
                } else if (TextUtils.isEmpty(mCardId.getText().toString())) {
                    showToast("银行卡号不能为空");
                } else {
                    payPwdDialog.show(getSupportFragmentManager(), payPwdDialog.getClass().getSimpleName());
                }
            }
        });

        // The dialog is created after the click listener is registered, which works because the
        // listener only dereferences it on a later tap.
        payPwdDialog = new PayPwdDialog();
        payPwdDialog.setShowForgetPwd(true);
        payPwdDialog.setForgetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ActivityForgetPayPwd.start(ActivityCardModify.this);
            }
        });

        payPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(final String pwd) {
                // The bank is taken from the TextView's text, not from the bankName field.
                presenter.updateBankInfo(mCardId.getText().toString(), mBankName.getText().toString(), pwd);
            }
        });
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_bank_choice:
                ActivityBankCardType.start(ActivityCardModify.this, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 200 is the bank picker; only the request code and the presence of data are
        // tested, and a cancelled picker returns no Intent. A null name becomes empty text, which
        // the bind button's check then rejects.
        if (requestCode == 200) {
            if (data != null) {
                bankName = data.getStringExtra("bank_card_type");
                mBankName.setText(bankName == null ? "" : bankName);
            }
        }
    }

    @Override
    public void onModifySuccess() {
        showToast(R.string.bank_card_modify_succ);
        payPwdDialog.clearPwd();
        // 201 tells the caller that the card changed.
        setResult(201, null);
        finish();
    }

    @Override
    public void onModifyError(final String msg) {
        payPwdDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void onPwdForgot() {
        // Closes and empties the password dialog before the reset screen starts, so returning does
        // not show a half-typed password.
        payPwdDialog.dismiss();
        payPwdDialog.clearPwd();
        ActivityForgetPayPwd.start(this);
    }

    public BankInfoUpdatePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(final ActivityInjector activityInjector) {
        activityInjector.injectCardModify(this);
    }
}
