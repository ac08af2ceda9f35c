package app.account.presenter;

import com.selnotor.cavalier.net.LoginRegisterService;

public final class AccountCodePresenterFactory implements fp.a_2<AccountCodePresenter> {
  private final fo.a_2<AccountCodePresenter> presenterInjector;
  private final hm.a_2<LoginRegisterService> loginServiceProvider;

  public AccountCodePresenterFactory(
      fo.a_2<AccountCodePresenter> presenterInjector,
      hm.a_2<LoginRegisterService> loginServiceProvider) {  
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public AccountCodePresenter b() {  
    return newInstance();
  }

  public AccountCodePresenter newInstance() {
  AccountCodePresenter presenter = new AccountCodePresenter(loginServiceProvider.b());
  presenterInjector.injectMembers(presenter);
  return presenter;
  }

  public static fp.a_2<AccountCodePresenter> create(
      fo.a_2<AccountCodePresenter> presenterInjector,
      hm.a_2<LoginRegisterService> loginServiceProvider) {
      return new AccountCodePresenterFactory(presenterInjector, loginServiceProvider);
  }
}
