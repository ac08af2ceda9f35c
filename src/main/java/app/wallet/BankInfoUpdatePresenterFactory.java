/*
 * Supplies BankInfoUpdatePresenter instances: every get() call constructs a fresh presenter with
 * the RetrofitApi taken from the provider at that moment, then applies member injection to it.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankInfoUpdatePresenterFactory implements Factory<BankInfoUpdatePresenter> {
    private final MembersInjector<BankInfoUpdatePresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    @Override
    public BankInfoUpdatePresenter get() {
        return createPresenter();
    }

    /**
     * Both arguments are required; the assert statements catch a null only when assertions are
     * enabled at runtime.
     */
    public BankInfoUpdatePresenterFactory(MembersInjector<BankInfoUpdatePresenter> membersInjector, Provider<RetrofitApi> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.retrofitApiProvider = provider;
    }

    public BankInfoUpdatePresenter createPresenter() {
        BankInfoUpdatePresenter bankInfoUpdatePresenter = new BankInfoUpdatePresenter(this.retrofitApiProvider.get());
        this.membersInjector.injectMembers(bankInfoUpdatePresenter);
        return bankInfoUpdatePresenter;
    }

    /**
     * Static entry point that wraps the two arguments in a new factory.
     */
    public static Factory<BankInfoUpdatePresenter> create(MembersInjector<BankInfoUpdatePresenter> membersInjector, Provider<RetrofitApi> provider) {
        return new BankInfoUpdatePresenterFactory(membersInjector, provider);
    }
}
