/*
 * The presenter can open the password input dialog, passing a token string along, or close the
 * screen.
 */
package app.view;

import app.contract.BaseView;

/**
 * View contract between PayPwdPresenter and ActivityForgetPayPwd.
 */
public interface PayPwdView extends BaseView {

    void showPwdInputDialog(String token);

    void close();
}
