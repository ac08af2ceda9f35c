package app.order.presenter;

import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;

/**
 * Creates a presenter per call with both services taken fresh from their providers.
 */
public final class VehicleCertificationPresenterFactory implements fp.a_2 {
  private final fo.a_2<VehicleCertificationPresenter> membersInjector;

  private final hm.a_2<RetrofitApi> retrofitApiProvider;

  private final hm.a_2<PublicCommonService> publicCommonServiceProvider;

  public VehicleCertificationPresenterFactory(
      fo.a_2<VehicleCertificationPresenter> membersInjector,
      hm.a_2<RetrofitApi> retrofitApiProvider,
      hm.a_2<PublicCommonService> publicCommonServiceProvider) {
    // These asserts only run when assertions are enabled, so null arguments may otherwise go
    // unnoticed until get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
    assert publicCommonServiceProvider != null;
    this.publicCommonServiceProvider = publicCommonServiceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public VehicleCertificationPresenter get() {
    // Argument order must match the constructor: RetrofitApi first, then PublicCommonService.
    VehicleCertificationPresenter presenter = new VehicleCertificationPresenter(retrofitApiProvider.b(), publicCommonServiceProvider.b());
    // Injection runs after construction, so injected members are not available inside the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static fp.a_2<VehicleCertificationPresenter> create(
      fo.a_2<VehicleCertificationPresenter> membersInjector,
      hm.a_2<RetrofitApi> retrofitApiProvider,
      hm.a_2<PublicCommonService> publicCommonServiceProvider) {
    return new VehicleCertificationPresenterFactory(membersInjector, retrofitApiProvider, publicCommonServiceProvider);
  }
}
