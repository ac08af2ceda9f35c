/*
 * Builds LoginPresenter instances for Dagger. Each get() calls newInstance, which takes a
 * RetrofitApi and a LoginRegisterService from their providers, builds the presenter, and runs the
 * members injector on it before returning it. Nothing is cached, so every call gives a new
 * presenter with its own token, phone and password fields.
 */
package app.account.presenter;

import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.RetrofitApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> presenterInjector;
  private final Provider<RetrofitApi> retrofitApiProvider;
  private final Provider<LoginRegisterService> loginServiceProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> presenterInjector,
      Provider<RetrofitApi> retrofitApiProvider,
      Provider<LoginRegisterService> loginServiceProvider) {  
    // These asserts only have effect when assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginPresenter get() {  
    return newInstance();
  }

  public LoginPresenter newInstance() {
  // The argument order, RetrofitApi first and service second, must match the LoginPresenter
  // constructor.
  LoginPresenter presenter = new LoginPresenter(retrofitApiProvider.get(), loginServiceProvider.get());
  // Member injection runs after construction, on the finished instance.
  presenterInjector.injectMembers(presenter);
  return presenter;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> presenterInjector,
      Provider<RetrofitApi> retrofitApiProvider,
      Provider<LoginRegisterService> loginServiceProvider) {
      return new LoginPresenterFactory(presenterInjector, retrofitApiProvider, loginServiceProvider);
  }
}
