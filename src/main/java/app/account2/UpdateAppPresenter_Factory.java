/*
 * Dagger Factory that creates a new UpdateAppPresenter on each get() from the PublicCommonService
 * provider. It then applies the MembersInjector, so injected members are set only after the
 * constructor has stored the service.
 */
package app.account2;

import com.selnotor.cavalier.net.PublicCommonService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateAppPresenter_Factory implements Factory<UpdateAppPresenter> {
  private final MembersInjector<UpdateAppPresenter> membersInjector;
  private final Provider<PublicCommonService> providePublicCommonServiceProvider;

  public UpdateAppPresenter_Factory(
      MembersInjector<UpdateAppPresenter> membersInjector,
      Provider<PublicCommonService> providePublicCommonServiceProvider) {
    // These null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providePublicCommonServiceProvider != null;
    this.providePublicCommonServiceProvider = providePublicCommonServiceProvider;
  }

  @Override
  public UpdateAppPresenter get() {
    UpdateAppPresenter instance = new UpdateAppPresenter(providePublicCommonServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<UpdateAppPresenter> create(
      MembersInjector<UpdateAppPresenter> membersInjector,
      Provider<PublicCommonService> providePublicCommonServiceProvider) {
    return new UpdateAppPresenter_Factory(membersInjector, providePublicCommonServiceProvider);
  }
}
