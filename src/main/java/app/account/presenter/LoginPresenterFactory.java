package app.account.presenter;

import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.RetrofitApi;

public final class LoginPresenterFactory implements fp.a_2<LoginPresenter> {
  private final fo.a_2<LoginPresenter> presenterInjector;
  private final hm.a_2<RetrofitApi> retrofitApiProvider;
  private final hm.a_2<LoginRegisterService> loginServiceProvider;

  public LoginPresenterFactory(
      fo.a_2<LoginPresenter> presenterInjector,
      hm.a_2<RetrofitApi> retrofitApiProvider,
      hm.a_2<LoginRegisterService> loginServiceProvider) {  
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginPresenter b() {  
    return newInstance();
  }

  public LoginPresenter newInstance() {
  LoginPresenter presenter = new LoginPresenter(retrofitApiProvider.b(), loginServiceProvider.b());
  presenterInjector.injectMembers(presenter);
  return presenter;
  }

  public static fp.a_2<LoginPresenter> create(
      fo.a_2<LoginPresenter> presenterInjector,
      hm.a_2<RetrofitApi> retrofitApiProvider,
      hm.a_2<LoginRegisterService> loginServiceProvider) {
      return new LoginPresenterFactory(presenterInjector, retrofitApiProvider, loginServiceProvider);
  }
}
