/*
 * Produces RechargePresenter instances for injection: get() and createPresenter both return a new
 * presenter built with the provider's RetrofitApi and then passed through the members injector.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RechargePresenterFactory implements Factory<RechargePresenter> {
    private final MembersInjector<RechargePresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    @Override
    public RechargePresenter get() {
        return createPresenter();
    }

    /**
     * The asserts check for null only when assertions are enabled.
     */
    public RechargePresenterFactory(MembersInjector<RechargePresenter> membersInjector, Provider<RetrofitApi> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.retrofitApiProvider = provider;
    }

    public RechargePresenter createPresenter() {
        RechargePresenter rechargePresenter = new RechargePresenter(this.retrofitApiProvider.get());
        this.membersInjector.injectMembers(rechargePresenter);
        return rechargePresenter;
    }

    /**
     * Returns the factory behind the Factory interface, so callers depend only on get().
     */
    public static Factory<RechargePresenter> create(MembersInjector<RechargePresenter> membersInjector, Provider<RetrofitApi> provider) {
        return new RechargePresenterFactory(membersInjector, provider);
    }
}
