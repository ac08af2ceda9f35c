/*
 * Lets the user withdraw from the wallet balance. The screen loads wallet info through the
 * presenter, shows the bank name, masked card tail and balance, and enables the pay button only
 * for an amount within range. Pressing pay opens a password dialog, and the entered password and
 * the amount go to withdrawBalance; the presenter answers through the view callbacks. On success
 * the dialog closes and the screen finishes with a result for its caller; the two error callbacks
 * only stop the dialog's loading state. The balance that showWalletInfo stores is the upper bound
 * the amount watcher checks.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.PayPwdDialog;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;
import com.selnotor.cavalier.net.Response.WalletInfo;
import com.selnotor.cavalier.view.DebouncedClickListener;
import com.selnotor.cavalier.view.DecimalInputFilter;

import app.component.ActivityInjector;
import app.base.BasePresenter;
import app.wallet.WalletWithdrawPresenter;
import app.util.MoneyFormat;
import app.view.WalletWithdrawView;

@Route(path = "/rider/withdraw")
public class ActivityWithdraw extends TbbBaseBindPresentActivity<WalletWithdrawPresenter> implements WalletWithdrawView {

    WalletWithdrawPresenter presenter;

    /**
     * Created once in initView and reused for every pay click, and each view callback below
     * expects it to exist already.
     */
    private PayPwdDialog payPwdDialog;

    @BindView(R.id.tv_withdraw_note)
    TextView mTvWithdrawNote;
    @BindView(R.id.tv_bank_name)
    TextView mBankName;
    @BindView(R.id.tv_bank_card_id)
    TextView mBankCardId;
    @BindView(R.id.tv_balance)
    TextView mBalance;
    @BindView(R.id.et_withdraw_price)
    EditText mWithdrawPrice;
    @BindView(R.id.bt_pay)
    Button mPay;
    @BindView(R.id.fragment_withdraw)
    View mWithdrawLayout;

    /**
     * Compared directly with the entered amount after the ×100 conversion. It stays 0 until
     * showWalletInfo runs, so until then no amount can meet both bounds and the pay button stays
     * disabled.
     */
    private long balance;//余额

    /**
     * Starts this screen through the router so that the caller receives, under requestCode, the
     * result set in showWithdrawSuccess.
     */
    public static void startForResult(Activity activity, int requestCode) {
        ARouter.getInstance().build("/rider/withdraw").navigation(activity, requestCode);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectWithdraw(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_main;
    }

    @Override
    protected void initView(View rootView) {
        setTitle(R.string.wallet_withdraw);
        ButterKnife.bind(this, rootView);
        payPwdDialog = new PayPwdDialog();
        payPwdDialog.setTitle(getString(R.string.please_input_pay_pwd));
        payPwdDialog.setCancelable(true);
        // This listener only starts the reset screen and does not dismiss the dialog itself.
        payPwdDialog.setForgetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityForgetPayPwd.start(ActivityWithdraw.this);
            }
        });
        // The decimal filter limits what can be typed, and the watcher then checks the amount
        // again after every edit.
        mWithdrawPrice.setFilters(new InputFilter[]{new DecimalInputFilter()});
        mWithdrawPrice.addTextChangedListener(amountWatcher);
        // Disabled at the start because the field is empty, until the watcher sees an amount in
        // range.
        mPay.setEnabled(false);
        mPay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The amount is fixed at click time as a ×100 long. For example, 123.45 becomes
                // Math.round(12345.0) = 12345. Rounding absorbs floating error such as 0.29 * 100
                // = 28.999999999999996, which becomes 29.
                final long withdraw_amount = Math.round(Double.valueOf(mWithdrawPrice.getText().toString()) * 100);
                payPwdDialog.show(getSupportFragmentManager(), payPwdDialog.getClass().getSimpleName());
                // The listener is set again on each click and replaces the previous one, so the
                // completed password is always paired with this click's amount.
                payPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
                    @Override
                    public void onPwdComplete(String password) {
                        presenter.withdrawBalance(withdraw_amount, password);
                    }
                });
            }
        });

        // Needs presenter to be injected already, and the response comes back through
        // showWalletInfo.
        presenter.loadWalletInfo();
    }

    /**
     * A field initializer creates the watcher during construction, so it exists before initView
     * registers it.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() != 0) {
                final long withdraw_amount = Math.round(Double.valueOf(s.toString()) * 100);
                // Bounds are inclusive, from 10000 up to balance. Typing 100 gives 10000 and
                // qualifies if the balance covers it, while 99.99 gives 9999 and keeps the button
                // disabled.
                if (withdraw_amount <= balance && withdraw_amount >= 10000) {
                    mPay.setEnabled(true);
                } else {
                    mPay.setEnabled(false);
                }
            } else {
                mPay.setEnabled(false);
            }
            // The note shows only while the field is empty and hides as soon as anything is typed,
            // whether or not the amount is valid.
            if (!TextUtils.isEmpty(s)) {
                mTvWithdrawNote.setVisibility(View.GONE);
            } else {
                mTvWithdrawNote.setVisibility(View.VISIBLE);
            }
        }
    };

    //显示提现账户和余额
    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        showContent();
        mBankName.setText(UiUtil.checkString(walletInfo.getBankName()));
        mBankCardId.setText(MoneyFormat.maskCardTail(walletInfo.getBankCard()));
        // Stored before formatting, so the watcher's upper bound is the same value shown in
        // mBalance.
        balance = walletInfo.getBalance();
        mBalance.setText(getString(R.string.rmb_price, MoneyFormat.formatLongYuan(balance)));
    }

    //提现成功
    @Override
    public void showWithdrawSuccess() {
        showToast(R.string.withdraw_case_success);
        payPwdDialog.dismiss();
        // Result code 201 with no data is set only on this success path, for the caller that used
        // startForResult.
        setResult(201, null);
        finish();
    }

    //密码错误
    @Override
    public void showPwdError(String errorMsg) {
        // The dialog stays open after a wrong password, and only its loading state stops.
        payPwdDialog.hideLoading();
        showToast(errorMsg);
    }

    //提现错误
    @Override
    public void showWithdrawError(String errorMsg) {
        payPwdDialog.hideLoading();
        showToast(errorMsg);
    }

    //忘记密码
    @Override
    public void showForgetPwd() {
        // Unlike the error callbacks, this one closes the dialog before opening the reset screen.
        payPwdDialog.hideLoading();
        payPwdDialog.dismiss();
        ActivityForgetPayPwd.start(ActivityWithdraw.this);
    }

    @Override
    public WalletWithdrawPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onRefresh() {
        // Reloading after the base refresh updates balance and all wallet labels through
        // showWalletInfo.
        super.onRefresh();
        presenter.loadWalletInfo();
    }

    // Returns the injected presenter
    public WalletWithdrawPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
