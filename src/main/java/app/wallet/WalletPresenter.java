/*
 * Holds the RetrofitApi for a presenter bound to a TradeDetailView; it declares no requests.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import app.base.BasePresenter;
import views.TradeDetailView;

public class WalletPresenter extends BasePresenter<TradeDetailView> {
    private RetrofitApi api;

    WalletPresenter(RetrofitApi api) {
        this.api = api;
    }
}
