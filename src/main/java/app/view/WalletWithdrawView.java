/*
 * Withdraw screen callbacks: wallet info, success, a wrong-password message kept apart from other
 * withdraw errors, and the forgotten-password hand-off.
 */
package app.view;

import com.selnotor.cavalier.net.Response.WalletInfo;

import app.contract.BaseView;

/**
 * View contract between WalletWithdrawPresenter and ActivityWithdraw.
 */
public interface WalletWithdrawView extends BaseView {

    void showWalletInfo(WalletInfo walletInfo);

    void showWithdrawSuccess();

    void showPwdError(String errorMsg);

    void showWithdrawError(String errorMsg);

    void showForgetPwd();
}
