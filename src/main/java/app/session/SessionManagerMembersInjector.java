package app.session;

import com.selnotor.cavalier.net.LoginRegisterService;

public final class SessionManagerMembersInjector implements fo.a_2<SessionManager> {
  private final hm.a_2<LoginRegisterService> loginServiceProvider;

  public SessionManagerMembersInjector(hm.a_2<LoginRegisterService> loginServiceProvider) {  
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(SessionManager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginService = loginServiceProvider.b();
  }

  public static fo.a_2<SessionManager> create(
      hm.a_2<LoginRegisterService> loginServiceProvider) {
      return new SessionManagerMembersInjector(loginServiceProvider);
  }
}
