/*
 * Screen for entering a withdrawal bank account, opened in one of two modes set by the account_add
 * extra. In first-time mode the user picks a bank, types a card number and sets a pay password
 * through two chained PayPwdDialog instances. Commit then hands bank, card and both passwords to
 * BankCardBindPresenter.bindBankCard. In modify mode the password row is hidden and commit asks
 * the presenter to check the input; the verify dialog's completion then calls bindBankCard with
 * that single password. The presenter reports back through the BankCardBindView methods, and
 * success returns result code 201 to the caller; back from the toolbar or the key always goes
 * through a leave-confirmation dialog.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.component.ActivityInjector;
import app.wallet.BankCardBindPresenter;
import app.base.BasePresenter;
import app.util.DialogHelper;
import app.view.BankCardBindView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.view.PayPwdDialog;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;
import com.selnotor.cavalier.view.DebouncedClickListener;
import com.selnotor.cavalier.view.ViewCustomToolBar;
import com.selnotor.cavalier.view.ViewSelectCarType;
import com.selnotor.cavalier.view.ViewSimpleInputTable;

/**
 * ARouter resolves this screen by this path, so it must match the string built in start.
 */
@Route(path = "/rider/addAccount")
public class ActivityAddAccount extends TbbBaseBindPresentActivity implements BankCardBindView {

    @BindView(R.id.vst_bank)
    ViewSelectCarType mVstBank;
    @BindView(R.id.vst_card_num)
    ViewSimpleInputTable mVstCardNum;
    @BindView(R.id.vst_user_name)
    ViewSelectCarType mVstUserName;
    @BindView(R.id.rl_set_pay_pwd)
    RelativeLayout mRlSetPayPwd;
    private ViewCustomToolBar toolBar;

    private PayPwdDialog payPwdDialog;
    private PayPwdDialog confirmPwdDialog;
    private String bankName;
    private String cardNum;
    private String realName;
    /**
     * firstPwd and secondPwd are filled only by the two-step password dialogs; if the user never
     * opens them they stay null and are passed to bindBankCard that way.
     */
    private String firstPwd;
    private String secondPwd;
    private boolean accountAdd;// true to modify withdraw account, false to add account for the first time
    private PayPwdDialog verifyPwdDialog;
    /**
     * Held so the button listeners can dismiss it, and nulled after each dismiss, so a second tap
     * on a dialog that is already gone does nothing.
     */
    private AlertDialog leaveDialog;


    /**
     * Opens this screen for a result, so requestCode comes back in the caller's onActivityResult;
     * initView reads both extras under the same keys, with account_add defaulting to false.
     */
    public static void start(final Activity activity, final String realName, final boolean accountAdd, final int requestCode) {
        ARouter.getInstance().build("/rider/addAccount")
                .withBoolean("account_add", accountAdd)
                .withString("real_name", realName)
                .navigation(activity, requestCode);
    }

    /**
     * Filled by inject through ActivityInjector; createPresenter and every click handler use it,
     * so inject must have run before them.
     */
    public BankCardBindPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void inject(final ActivityInjector activityInjector) {
        activityInjector.injectAddAccount(this);
    }

    public BankCardBindPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account_layout;
    }

    @Override
    protected void initView(final View view) {
        ButterKnife.bind(this, view);
        initToolBar();
        final Intent intent = getIntent();
        accountAdd = intent.getBooleanExtra("account_add", false);
        realName = intent.getStringExtra("real_name");
        // Modify mode hides the set-pay-password row, because in that mode the password is asked
        // for in verifyPwdDialog after commit instead.
        if (accountAdd) {
            toolBar.setTitle(R.string.modify_account_withdraw);
            mRlSetPayPwd.setVisibility(View.GONE);
        } else {
            toolBar.setTitle(R.string.setting_account_withdraw);
        }
        mVstUserName.setTitle(UiUtil.checkString(realName));
        mVstUserName.setArrowIconVisible(false);
        initDialogs();
        // First password step resets both stored passwords, so a stale confirmation from an
        // earlier attempt cannot pair with the new first entry. It then clears the first dialog
        // and opens the confirmation dialog.
        payPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(String pwd) {
                firstPwd = "";
                secondPwd = "";
                firstPwd = pwd;
                payPwdDialog.dismiss();
                payPwdDialog.clearPwd();

                confirmPwdDialog.show(getSupportFragmentManager(), confirmPwdDialog.getClass().getSimpleName());
            }
        });

        confirmPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(final String pwd) {
                secondPwd = pwd;
                confirmPwdDialog.dismiss();

                // Compares only when both entries are non-empty. On a mismatch secondPwd is
                // blanked while firstPwd stays, so a later commit sends an empty confirmation; on
                // a match the confirm dialog is cleared and both values stay for commit.
                if (!TextUtils.isEmpty(firstPwd) && !TextUtils.isEmpty(secondPwd)) {
                    if (UiUtil.isComparePwdSuccess(firstPwd, secondPwd)) {
                        showToast(R.string.setting_pay_pwd_success);
                        confirmPwdDialog.clearPwd();
                    } else {
                        secondPwd = "";
                        showToast2(R.string.pwd_setting_diff, R.string.please_input_again);
                    }
                }
            }
        });

        verifyPwdDialog.setForgetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ActivityForgetPayPwd.start(ActivityAddAccount.this);
            }
        });

        // Modify-mode completion passes the single verified password with a null confirmation and
        // the current accountAdd flag.
        verifyPwdDialog.setPwdInputListener(new PayPwdDialog.PwdInputListener() {
            @Override
            public void onPwdComplete(final String pwd) {
                presenter.bindBankCard(bankName, cardNum, pwd, null, realName, accountAdd);
            }
        });

        // Request code 1001 is the one onActivityResult checks for the chosen bank name.
        mVstBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ActivityBankCardType.start(ActivityAddAccount.this, 1001);
            }
        });

        mRlSetPayPwd.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                payPwdDialog.show(getSupportFragmentManager(), payPwdDialog.getClass().getSimpleName());
            }
        });
    }

    private void initToolBar() {
        toolBar = new ViewCustomToolBar(this);
        setCustomTitleBar(toolBar);
        toolBar.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                showLeaveDialog();
            }
        });
    }

    /**
     * The back key is consumed by returning true, so the activity is not finished directly and the
     * leave dialog decides; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        final boolean result;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showLeaveDialog();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void showLeaveDialog() {
        // Of the two listeners, the first dismisses the dialog and finishes the activity, the
        // second only dismisses it so editing continues.
        leaveDialog = DialogHelper.createDialog(this,
                R.string.leave_information_page,
                R.string.your_information_can_not_save,
                R.string.confirm_leave, R.string.leave, R.string.continue_setting,
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (leaveDialog != null) {
                            leaveDialog.dismiss();
                            leaveDialog = null;
                            finish();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (leaveDialog != null) {
                            leaveDialog.dismiss();
                            leaveDialog = null;
                        }
                    }
                });
        leaveDialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick from ActivityBankCardType updates the bank field; commit later
        // reads the name back from mVstBank.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            final String card_type = data.getStringExtra("bank_card_type");
            mVstBank.setTitle(card_type);
        }
    }

    /**
     * Error callbacks only recolor the field's hint with the error color; no message is shown
     * here.
     */
    @Override
    public void showBankTypeError() {
        mVstBank.setTitleHintColor(ContextCompat.getColor(this, R.color.color_fb4e23));
    }

    @Override
    public void showCardNumError() {
        mVstCardNum.setTitleHintColor(ContextCompat.getColor(this, R.color.color_fb4e23));
    }

    @Override
    public void onAddSuccess() {
        // 201 is the code ActivityDeposit.onActivityResult checks before it reloads wallet data.
        setResult(201, null);
        finish();
    }

    @Override
    public void showVerifyPwdDialog() {
        // The isAdded check keeps the same DialogFragment from being shown twice if this callback
        // fires while the dialog is already up, which the fragment manager rejects.
        if (!verifyPwdDialog.isAdded()) {
            verifyPwdDialog.show(getSupportFragmentManager(),
                    verifyPwdDialog.getClass().getSimpleName());
        }
    }

    @Override
    public void onForgetPwd() {
        // Clears the typed verify password before the forgot-password screen opens, so it is not
        // left in the dialog on return.
        verifyPwdDialog.clearPwd();
        ActivityForgetPayPwd.start(ActivityAddAccount.this);
    }

    @Override
    public void dismissDialogs() {
        confirmPwdDialog.dismiss();
        verifyPwdDialog.dismiss();
    }

    /**
     * Must run before the listener setup in initView, which dereferences all three dialogs.
     */
    private void initDialogs() {
        payPwdDialog = new PayPwdDialog();
        confirmPwdDialog = new PayPwdDialog();
        payPwdDialog.setTitle(getString(R.string.setting_toubobo_pay_pwd));
        confirmPwdDialog.setTitle(getString(R.string.confirm_pay_pwd_again));

        verifyPwdDialog = new PayPwdDialog();
        //显示忘记密码
        verifyPwdDialog.setShowForgetPwd(true);
        verifyPwdDialog.setCancelable(true);
        verifyPwdDialog.setTitle(getString(R.string.please_input_tbb_pay_pwd));
        verifyPwdDialog.setForgetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ActivityForgetPayPwd.start(ActivityAddAccount.this);
            }
        });
    }

    @OnClick(R.id.etv_commit)
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.etv_commit:
                // Values are captured into fields here, so in modify mode the verify dialog's
                // later completion sends the same bank and card.
                bankName = mVstBank.getText();
                cardNum = mVstCardNum.getText();
                if (accountAdd) {
                    presenter.checkBankCardInput(bankName, cardNum, true);
                } else {//first to add withdraw account
                    // The first-time path sends whatever the password dialogs left in firstPwd and
                    // secondPwd: null if they were skipped, and an empty confirmation after a
                    // mismatch.
                    presenter.bindBankCard(bankName, cardNum, firstPwd, secondPwd, realName, false);
                }
                break;
            default:
                break;
        }
    }
}
