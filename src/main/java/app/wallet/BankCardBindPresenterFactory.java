/*
 * Builds a new BankCardBindPresenter on each get(): the RetrofitApi comes from the provider for
 * the constructor, and the members injector then fills the presenter's injected members.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankCardBindPresenterFactory implements Factory<BankCardBindPresenter> {
    private final MembersInjector<BankCardBindPresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    @Override
    public BankCardBindPresenter get() {
        return createPresenter();
    }

    /**
     * The null checks are Java asserts, so they run only when assertions are enabled.
     */
    public BankCardBindPresenterFactory(MembersInjector<BankCardBindPresenter> membersInjector, Provider<RetrofitApi> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.retrofitApiProvider = provider;
    }

    public BankCardBindPresenter createPresenter() {
        BankCardBindPresenter bankCardBindPresenter = new BankCardBindPresenter(this.retrofitApiProvider.get());
        // Members are injected after construction, so the constructor can rely only on the api
        // passed in.
        this.membersInjector.injectMembers(bankCardBindPresenter);
        return bankCardBindPresenter;
    }

    public static Factory<BankCardBindPresenter> create(MembersInjector<BankCardBindPresenter> membersInjector, Provider<RetrofitApi> provider) {
        return new BankCardBindPresenterFactory(membersInjector, provider);
    }
}
