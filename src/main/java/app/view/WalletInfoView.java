/*
 * Gives the screen the wallet info to display; it is the only call beyond the base view.
 */
package app.view;

import com.selnotor.cavalier.net.Response.WalletInfo;

import app.contract.BaseView;

/**
 * View contract between WalletInfoPresenter and ActivityDepositGear.
 */
public interface WalletInfoView extends BaseView {

    void showWalletInfo(WalletInfo walletInfo);
}
