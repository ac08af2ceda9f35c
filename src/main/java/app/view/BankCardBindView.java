/*
 * Calls the bank-card binding presenter makes into its screen: two input errors, success, and
 * opening, leaving or closing the pay-password step.
 */
package app.view;

import app.contract.BaseView;

/**
 * View contract between BankCardBindPresenter and ActivityAddAccount.
 */
public interface BankCardBindView extends BaseView {

    void showBankTypeError();

    void showCardNumError();

    void onAddSuccess();

    void showVerifyPwdDialog();

    void onForgetPwd();

    void dismissDialogs();
}
