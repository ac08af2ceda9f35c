/*
 * Creates PhoneVerifyPresenter instances for dependency injection from two providers, the public
 * common service and the RetrofitApi. Each get() builds a new presenter, which also creates its
 * own countdown timer, and then applies member injection.
 */
package app.account;

import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneVerifyPresenterFactory implements Factory<PhoneVerifyPresenter> {
  private final MembersInjector<PhoneVerifyPresenter> membersInjector;

  private final Provider<PublicCommonService> commonServiceProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public PhoneVerifyPresenterFactory(
      MembersInjector<PhoneVerifyPresenter> membersInjector,
      Provider<PublicCommonService> commonServiceProvider,
      Provider<RetrofitApi> retrofitApiProvider) {
    // All three checks are assert statements and run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public PhoneVerifyPresenter get() {
    // Arguments follow the constructor's order: common service first, then RetrofitApi.
    PhoneVerifyPresenter presenter =
        new PhoneVerifyPresenter(commonServiceProvider.get(), retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static helper returning a new factory for the given injector and providers.
   */
  public static Factory<PhoneVerifyPresenter> create(
      MembersInjector<PhoneVerifyPresenter> membersInjector,
      Provider<PublicCommonService> commonServiceProvider,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new PhoneVerifyPresenterFactory(membersInjector, commonServiceProvider, retrofitApiProvider);
  }
}
