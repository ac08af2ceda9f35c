/*
 * Creates WalletPresenter instances: get() calls createPresenter, which passes the provider's
 * RetrofitApi to the package-private constructor and then runs the members injector on the result.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
    private final MembersInjector<WalletPresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    @Override
    public WalletPresenter get() {
        return createPresenter();
    }

    /**
     * assert guards against null arguments only when assertions are enabled.
     */
    public WalletPresenterFactory(MembersInjector<WalletPresenter> membersInjector, Provider<RetrofitApi> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.retrofitApiProvider = provider;
    }

    public WalletPresenter createPresenter() {
        WalletPresenter walletPresenter = new WalletPresenter(this.retrofitApiProvider.get());
        this.membersInjector.injectMembers(walletPresenter);
        return walletPresenter;
    }

    /**
     * Wraps the arguments in a new factory typed as Factory.
     */
    public static Factory<WalletPresenter> create(MembersInjector<WalletPresenter> membersInjector, Provider<RetrofitApi> provider) {
        return new WalletPresenterFactory(membersInjector, provider);
    }
}
