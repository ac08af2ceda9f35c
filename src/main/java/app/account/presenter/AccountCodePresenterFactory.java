/*
 * Builds AccountCodePresenter instances for Dagger. Each get() makes a fresh presenter from the
 * LoginRegisterService supplied by the provider, then runs the members injector on it before
 * returning it. Nothing is cached, so every call yields a separate presenter with its own
 * countdown timer.
 */
package app.account.presenter;

import com.selnotor.cavalier.net.LoginRegisterService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountCodePresenterFactory implements Factory<AccountCodePresenter> {
  private final MembersInjector<AccountCodePresenter> presenterInjector;
  private final Provider<LoginRegisterService> loginServiceProvider;

  public AccountCodePresenterFactory(
      MembersInjector<AccountCodePresenter> presenterInjector,
      Provider<LoginRegisterService> loginServiceProvider) {  
    // The assert checks only run when assertions are enabled; otherwise a null provider is stored
    // and fails later, on first use.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public AccountCodePresenter get() {  
    return newInstance();
  }

  public AccountCodePresenter newInstance() {
  AccountCodePresenter presenter = new AccountCodePresenter(loginServiceProvider.get());
  // Member injection runs after the constructor, so injected fields are set after the service
  // field.
  presenterInjector.injectMembers(presenter);
  return presenter;
  }

  public static Factory<AccountCodePresenter> create(
      MembersInjector<AccountCodePresenter> presenterInjector,
      Provider<LoginRegisterService> loginServiceProvider) {
      return new AccountCodePresenterFactory(presenterInjector, loginServiceProvider);
  }
}
