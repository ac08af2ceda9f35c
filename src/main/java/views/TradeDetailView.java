package views;

import app.contract.BaseView;

/**
 * View contract between WalletPresenter and ActivityTradeDetail.
 */
public interface TradeDetailView extends BaseView {
}
