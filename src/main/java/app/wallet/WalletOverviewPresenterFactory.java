/*
 * Factory for WalletOverviewPresenter: each get() builds one with the RetrofitApi from the
 * provider and then lets the members injector complete it, returning a separate instance every
 * time.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletOverviewPresenterFactory implements Factory<WalletOverviewPresenter> {
    private final MembersInjector<WalletOverviewPresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    @Override
    public WalletOverviewPresenter get() {
        return createPresenter();
    }

    /**
     * Null checks via assert, active only when assertions are enabled.
     */
    public WalletOverviewPresenterFactory(MembersInjector<WalletOverviewPresenter> membersInjector, Provider<RetrofitApi> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.retrofitApiProvider = provider;
    }

    public WalletOverviewPresenter createPresenter() {
        // Construction comes before member injection, so injected members are not yet set inside
        // the constructor.
        WalletOverviewPresenter walletOverviewPresenter = new WalletOverviewPresenter(this.retrofitApiProvider.get());
        this.membersInjector.injectMembers(walletOverviewPresenter);
        return walletOverviewPresenter;
    }

    public static Factory<WalletOverviewPresenter> create(MembersInjector<WalletOverviewPresenter> membersInjector, Provider<RetrofitApi> provider) {
        return new WalletOverviewPresenterFactory(membersInjector, provider);
    }
}
