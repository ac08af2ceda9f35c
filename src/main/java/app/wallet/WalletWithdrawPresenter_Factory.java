/*
 * A Dagger factory. Each get() builds a new presenter with a RetrofitApi taken from its provider,
 * then lets the members injector fill the injected fields. Construction therefore always happens
 * before field injection. create is a static way to build the same factory.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates WalletWithdrawPresenter from the provided RetrofitApi, then runs member injection.
 */
public final class WalletWithdrawPresenter_Factory implements Factory<WalletWithdrawPresenter> {
    private final MembersInjector<WalletWithdrawPresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    public WalletWithdrawPresenter_Factory(MembersInjector<WalletWithdrawPresenter> membersInjector,
                                           Provider<RetrofitApi> retrofitApiProvider) {
        // The asserts only run when assertions are enabled. Otherwise a null argument is stored
        // and fails later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitApiProvider != null;
        this.retrofitApiProvider = retrofitApiProvider;
    }

    @Override
    public WalletWithdrawPresenter get() {
        WalletWithdrawPresenter presenter = new WalletWithdrawPresenter(retrofitApiProvider.get());
        // Fields are injected after construction, so the constructor cannot use them.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<WalletWithdrawPresenter> create(MembersInjector<WalletWithdrawPresenter> membersInjector,
                                                          Provider<RetrofitApi> retrofitApiProvider) {
        return new WalletWithdrawPresenter_Factory(membersInjector, retrofitApiProvider);
    }
}
