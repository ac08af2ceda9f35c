/*
 * Builds VehicleCertificationPresenter instances for injection. Each get() takes a RetrofitApi and
 * a PublicCommonService from their providers, in the constructor's parameter order, then runs the
 * members injector. Field injection therefore always follows construction, and every call returns
 * a new presenter.
 */
package app.order.presenter;

import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleCertificationPresenterFactory implements Factory<VehicleCertificationPresenter> {
  private final MembersInjector<VehicleCertificationPresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<PublicCommonService> publicCommonServiceProvider;

  public VehicleCertificationPresenterFactory(
      MembersInjector<VehicleCertificationPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider,
      Provider<PublicCommonService> publicCommonServiceProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider fails
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
    assert publicCommonServiceProvider != null;
    this.publicCommonServiceProvider = publicCommonServiceProvider;
  }

  @Override
  public VehicleCertificationPresenter get() {
    VehicleCertificationPresenter presenter = new VehicleCertificationPresenter(retrofitApiProvider.get(), publicCommonServiceProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<VehicleCertificationPresenter> create(
      MembersInjector<VehicleCertificationPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider,
      Provider<PublicCommonService> publicCommonServiceProvider) {
    // Static entry point that gives the same result as calling the constructor directly.
    return new VehicleCertificationPresenterFactory(membersInjector, retrofitApiProvider, publicCommonServiceProvider);
  }
}
