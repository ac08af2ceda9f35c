/*
 * Creates NotifyDetailPresenter instances for Dagger. Each get() builds a new presenter around a
 * service taken from the provider, then runs the members injector on it, so field injection always
 * follows construction.
 */
package app.order.presenter;

import com.selnotor.cavalier.net.PublicCommonService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotifyDetailPresenter_Factory implements Factory<NotifyDetailPresenter> {
  private final MembersInjector<NotifyDetailPresenter> membersInjector;

  private final Provider<PublicCommonService> commonServiceProvider;

  @Override
  public NotifyDetailPresenter get() {
    return newInstance();
  }

  public NotifyDetailPresenter_Factory(
      MembersInjector<NotifyDetailPresenter> membersInjector,
      Provider<PublicCommonService> commonServiceProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
  }

  public NotifyDetailPresenter newInstance() {
    NotifyDetailPresenter notifyDetailPresenter =
        new NotifyDetailPresenter(commonServiceProvider.get());
    // Injected fields are set only after the constructor returns, so the constructor cannot use
    // them.
    membersInjector.injectMembers(notifyDetailPresenter);
    return notifyDetailPresenter;
  }

  public static Factory<NotifyDetailPresenter> create(
      MembersInjector<NotifyDetailPresenter> membersInjector,
      Provider<PublicCommonService> commonServiceProvider) {
    // Static entry point that pairs the injector with the service provider.
    return new NotifyDetailPresenter_Factory(membersInjector, commonServiceProvider);
  }
}
