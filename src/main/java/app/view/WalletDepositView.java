/*
 * Deposit screen callbacks: wallet info to show, withdraw success or an error message, a plain
 * toast, and the forgotten-password hand-off.
 */
package app.view;

import com.selnotor.cavalier.net.Response.WalletInfo;

import app.contract.BaseView;

/**
 * View contract between WalletDepositPresenter and ActivityDeposit.
 */
public interface WalletDepositView extends BaseView {

    void onWalletInfo(WalletInfo walletInfo);

    void onWithdrawSuccess();

    void showToast(String message);

    void onWithdrawError(String errorMsg);

    void onForgetPwd();
}
