/*
 * Lets the presenter report a card change as done or as failed with a message, or hand off to
 * forgotten-password handling.
 */
package app.view;

import app.contract.BaseView;

/**
 * View contract between BankInfoUpdatePresenter and ActivityCardModify.
 */
public interface BankInfoUpdateView extends BaseView {

    void onModifySuccess();

    void onModifyError(String msg);

    void onPwdForgot();
}
