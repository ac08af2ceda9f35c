/*
 * A single display call carrying wallet info from presenter to screen. It has the same shape as
 * WalletInfoView but serves a different screen.
 */
package app.view;

import com.selnotor.cavalier.net.Response.WalletInfo;

import app.contract.BaseView;

/**
 * View contract between WalletOverviewPresenter and ActivityMyWallet.
 */
public interface WalletOverviewView extends BaseView {

    void showWalletInfo(WalletInfo walletInfo);
}
