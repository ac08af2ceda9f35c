/*
 * Creates IncomeListPresenter objects, whose constructor is package-private, so this factory must
 * sit in the same package. get() calls createPresenter, which builds the presenter with the
 * provided RetrofitApi and then runs member injection.
 */
package app.wallet;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IncomeListPresenterFactory implements Factory<IncomeListPresenter> {
    private final MembersInjector<IncomeListPresenter> membersInjector;
    private final Provider<RetrofitApi> retrofitApiProvider;

    @Override
    public IncomeListPresenter get() {
        return createPresenter();
    }

    /**
     * A null argument is caught by assert only when assertions are on.
     */
    public IncomeListPresenterFactory(MembersInjector<IncomeListPresenter> membersInjector, Provider<RetrofitApi> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.retrofitApiProvider = provider;
    }

    public IncomeListPresenter createPresenter() {
        // A new presenter is built on every call; nothing is cached between get() calls.
        IncomeListPresenter incomeListPresenter = new IncomeListPresenter(this.retrofitApiProvider.get());
        this.membersInjector.injectMembers(incomeListPresenter);
        return incomeListPresenter;
    }

    public static Factory<IncomeListPresenter> create(MembersInjector<IncomeListPresenter> membersInjector, Provider<RetrofitApi> provider) {
        return new IncomeListPresenterFactory(membersInjector, provider);
    }
}
