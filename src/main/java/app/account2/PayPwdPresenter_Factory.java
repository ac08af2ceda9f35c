/*
 * Dagger Factory for PayPwdPresenter. On each get() it pulls a PublicCommonService, a
 * LoginRegisterService and a RetrofitApi from their providers and passes them to the constructor
 * in that order. It then runs the MembersInjector on the new instance. Each get() yields a new
 * presenter with its own countdown timer; whether the services themselves are shared depends on
 * the providers.
 */
package app.account2;

import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayPwdPresenter_Factory implements Factory<PayPwdPresenter> {
  private final MembersInjector<PayPwdPresenter> membersInjector;
  private final Provider<PublicCommonService> providePublicCommonServiceProvider;
  private final Provider<LoginRegisterService> provideLoginRegisterServiceProvider;
  private final Provider<RetrofitApi> provideRetrofitApiProvider;

  public PayPwdPresenter_Factory(
      MembersInjector<PayPwdPresenter> membersInjector,
      Provider<PublicCommonService> providePublicCommonServiceProvider,
      Provider<LoginRegisterService> provideLoginRegisterServiceProvider,
      Provider<RetrofitApi> provideRetrofitApiProvider) {
    // Each assert guards one constructor argument and runs only when assertions are enabled.
    // Otherwise a null provider fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providePublicCommonServiceProvider != null;
    this.providePublicCommonServiceProvider = providePublicCommonServiceProvider;
    assert provideLoginRegisterServiceProvider != null;
    this.provideLoginRegisterServiceProvider = provideLoginRegisterServiceProvider;
    assert provideRetrofitApiProvider != null;
    this.provideRetrofitApiProvider = provideRetrofitApiProvider;
  }

  @Override
  public PayPwdPresenter get() {
    PayPwdPresenter instance =
        new PayPwdPresenter(
            providePublicCommonServiceProvider.get(),
            provideLoginRegisterServiceProvider.get(),
            provideRetrofitApiProvider.get());
    // Members are injected only after construction, so the constructor cannot rely on any injected
    // member.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that takes the same arguments as the constructor.
   */
  public static Factory<PayPwdPresenter> create(
      MembersInjector<PayPwdPresenter> membersInjector,
      Provider<PublicCommonService> providePublicCommonServiceProvider,
      Provider<LoginRegisterService> provideLoginRegisterServiceProvider,
      Provider<RetrofitApi> provideRetrofitApiProvider) {
    return new PayPwdPresenter_Factory(
        membersInjector,
        providePublicCommonServiceProvider,
        provideLoginRegisterServiceProvider,
        provideRetrofitApiProvider);
  }
}
