/*
 * Builds WalletDepositPresenter objects on demand: get() delegates to createPresenter, which
 * passes the provider's RetrofitApi to the constructor and then injects the remaining members.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletDepositPresenterFactory implements Factory<WalletDepositPresenter> {
    private final MembersInjector<WalletDepositPresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    @Override
    public WalletDepositPresenter get() {
        return createPresenter();
    }

    /**
     * assert rejects a null argument only when assertions are enabled; otherwise the null is
     * stored and fails later, when get() is called.
     */
    public WalletDepositPresenterFactory(MembersInjector<WalletDepositPresenter> membersInjector, Provider<RetrofitApi> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.retrofitApiProvider = provider;
    }

    public WalletDepositPresenter createPresenter() {
        WalletDepositPresenter walletDepositPresenter = new WalletDepositPresenter(this.retrofitApiProvider.get());
        this.membersInjector.injectMembers(walletDepositPresenter);
        return walletDepositPresenter;
    }

    /**
     * Convenience constructor call exposed as the Factory type.
     */
    public static Factory<WalletDepositPresenter> create(MembersInjector<WalletDepositPresenter> membersInjector, Provider<RetrofitApi> provider) {
        return new WalletDepositPresenterFactory(membersInjector, provider);
    }
}
