/*
 * Fills SessionManager's package-visible loginService field from a Dagger provider.
 * SessionManager's constructor calls this through the application component, so the service comes
 * from whatever binding that component holds.
 */
package app.session;

import com.selnotor.cavalier.net.LoginRegisterService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionManagerMembersInjector implements MembersInjector<SessionManager> {
  private final Provider<LoginRegisterService> loginServiceProvider;

  public SessionManagerMembersInjector(Provider<LoginRegisterService> loginServiceProvider) {  
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(SessionManager instance) {  
    // Rejects null with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new value is fetched from the provider on every call.
    instance.loginService = loginServiceProvider.get();
  }

  public static MembersInjector<SessionManager> create(
      Provider<LoginRegisterService> loginServiceProvider) {
      return new SessionManagerMembersInjector(loginServiceProvider);
  }
}
