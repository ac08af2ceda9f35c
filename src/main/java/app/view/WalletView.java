/*
 * The presenter can send the screen to the forgotten pay-password flow, or use two flags to set
 * which pay-password buttons it shows.
 */
package app.view;

import app.contract.BaseView;

/**
 * View contract between WalletPresenter and ActivityModifyPwd.
 */
public interface WalletView extends BaseView {

    void navigateToForgetPayPwd();

    void updatePayPwdButtons(boolean hasPayPwd, boolean hasCarOwner);
}
