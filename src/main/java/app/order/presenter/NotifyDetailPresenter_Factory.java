package app.order.presenter;

import com.selnotor.cavalier.net.PublicCommonService;

/**
 * Builds a NotifyDetailPresenter from the service provider, then runs member injection on it.
 */
public final class NotifyDetailPresenter_Factory implements fp.a_2<NotifyDetailPresenter> {
  private final fo.a_2<NotifyDetailPresenter> membersInjector;

  private final hm.a_2<PublicCommonService> commonServiceProvider;

  @Override
  public NotifyDetailPresenter b() {
    return newInstance();
  }

  public NotifyDetailPresenter_Factory(
      fo.a_2<NotifyDetailPresenter> membersInjector,
      hm.a_2<PublicCommonService> commonServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise null arguments pass through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
  }

  public NotifyDetailPresenter newInstance() {
    // A new presenter and a fresh service lookup on every call; nothing is cached.
    NotifyDetailPresenter notifyDetailPresenter =
        new NotifyDetailPresenter(commonServiceProvider.b());
    membersInjector.injectMembers(notifyDetailPresenter);
    return notifyDetailPresenter;
  }

  public static fp.a_2<NotifyDetailPresenter> create(
      fo.a_2<NotifyDetailPresenter> membersInjector,
      hm.a_2<PublicCommonService> commonServiceProvider) {
    return new NotifyDetailPresenter_Factory(membersInjector, commonServiceProvider);
  }
}
