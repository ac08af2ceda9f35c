package app.order.presenter;

import com.selnotor.cavalier.net.PublicCommonService;

/**
 * Builds a NotifyListPresenter from the service provider, then runs member injection on it.
 */
public final class NotifyListPresenter_Factory implements fp.a_2<NotifyListPresenter> {
  private final fo.a_2<NotifyListPresenter> membersInjector;

  private final hm.a_2<PublicCommonService> commonServiceProvider;

  @Override
  public NotifyListPresenter b() {
    return newInstance();
  }

  public NotifyListPresenter_Factory(
      fo.a_2<NotifyListPresenter> membersInjector,
      hm.a_2<PublicCommonService> commonServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
  }

  public NotifyListPresenter newInstance() {
    // Each call creates a new presenter with a fresh service lookup.
    NotifyListPresenter notifyListPresenter =
        new NotifyListPresenter(commonServiceProvider.b());
    membersInjector.injectMembers(notifyListPresenter);
    return notifyListPresenter;
  }

  public static fp.a_2<NotifyListPresenter> create(
      fo.a_2<NotifyListPresenter> membersInjector,
      hm.a_2<PublicCommonService> commonServiceProvider) {
    return new NotifyListPresenter_Factory(membersInjector, commonServiceProvider);
  }
}
