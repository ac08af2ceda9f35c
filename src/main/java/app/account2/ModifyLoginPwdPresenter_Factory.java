/*
 * Dagger Factory that builds a new ModifyLoginPwdPresenter on each get(). It takes a
 * LoginRegisterService from its provider and passes it to the constructor. The MembersInjector
 * then fills the instance's injected members before the instance is returned.
 */
package app.account2;

import com.selnotor.cavalier.net.LoginRegisterService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModifyLoginPwdPresenter_Factory implements Factory<ModifyLoginPwdPresenter> {
  private final MembersInjector<ModifyLoginPwdPresenter> membersInjector;
  private final Provider<LoginRegisterService> provideLoginRegisterServiceProvider;

  public ModifyLoginPwdPresenter_Factory(
      MembersInjector<ModifyLoginPwdPresenter> membersInjector,
      Provider<LoginRegisterService> provideLoginRegisterServiceProvider) {
    // These asserts reject null collaborators only when assertions are enabled. Otherwise a null
    // provider fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provideLoginRegisterServiceProvider != null;
    this.provideLoginRegisterServiceProvider = provideLoginRegisterServiceProvider;
  }

  @Override
  public ModifyLoginPwdPresenter get() {
    ModifyLoginPwdPresenter instance =
        new ModifyLoginPwdPresenter(provideLoginRegisterServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that takes the same arguments as the constructor.
   */
  public static Factory<ModifyLoginPwdPresenter> create(
      MembersInjector<ModifyLoginPwdPresenter> membersInjector,
      Provider<LoginRegisterService> provideLoginRegisterServiceProvider) {
    return new ModifyLoginPwdPresenter_Factory(
        membersInjector, provideLoginRegisterServiceProvider);
  }
}
