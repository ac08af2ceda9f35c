/*
 * Creates NotifyListPresenter instances for Dagger. Each get() makes a new presenter with a
 * service from the provider, then applies the members injector to it. The presenter is not cached,
 * so each call returns a new instance with an empty notification list.
 */
package app.order.presenter;

import com.selnotor.cavalier.net.PublicCommonService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotifyListPresenter_Factory implements Factory<NotifyListPresenter> {
  private final MembersInjector<NotifyListPresenter> membersInjector;

  private final Provider<PublicCommonService> commonServiceProvider;

  @Override
  public NotifyListPresenter get() {
    return newInstance();
  }

  public NotifyListPresenter_Factory(
      MembersInjector<NotifyListPresenter> membersInjector,
      Provider<PublicCommonService> commonServiceProvider) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
  }

  public NotifyListPresenter newInstance() {
    NotifyListPresenter notifyListPresenter =
        new NotifyListPresenter(commonServiceProvider.get());
    // Field injection runs after construction, so the constructor cannot rely on injected members.
    membersInjector.injectMembers(notifyListPresenter);
    return notifyListPresenter;
  }

  public static Factory<NotifyListPresenter> create(
      MembersInjector<NotifyListPresenter> membersInjector,
      Provider<PublicCommonService> commonServiceProvider) {
    // Static factory method that pairs the injector with the service provider.
    return new NotifyListPresenter_Factory(membersInjector, commonServiceProvider);
  }
}
