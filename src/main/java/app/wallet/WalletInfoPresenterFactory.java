/*
 * Gives a new WalletInfoPresenter on each get(): the provider's RetrofitApi goes to the
 * constructor, then the members injector sets the remaining members.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletInfoPresenterFactory implements Factory<WalletInfoPresenter> {
    private final MembersInjector<WalletInfoPresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    @Override
    public WalletInfoPresenter get() {
        return createPresenter();
    }

    /**
     * The asserts take effect only when assertions are enabled.
     */
    public WalletInfoPresenterFactory(MembersInjector<WalletInfoPresenter> membersInjector, Provider<RetrofitApi> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.retrofitApiProvider = provider;
    }

    public WalletInfoPresenter createPresenter() {
        // The provider is asked for a RetrofitApi on every creation, so the presenter gets
        // whatever instance it returns at that time.
        WalletInfoPresenter walletInfoPresenter = new WalletInfoPresenter(this.retrofitApiProvider.get());
        this.membersInjector.injectMembers(walletInfoPresenter);
        return walletInfoPresenter;
    }

    public static Factory<WalletInfoPresenter> create(MembersInjector<WalletInfoPresenter> membersInjector, Provider<RetrofitApi> provider) {
        return new WalletInfoPresenterFactory(membersInjector, provider);
    }
}
