/*
 * Builds CertificationPresenter instances for injection. Each get() takes a RetrofitApi from its
 * provider and passes it to the constructor, then runs the members injector, so field injection
 * always follows construction and every call returns a new presenter.
 */
package app.order.presenter;

import com.selnotor.cavalier.net.RetrofitApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CertificationPresenterFactory implements Factory<CertificationPresenter> {
  private final MembersInjector<CertificationPresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public CertificationPresenterFactory(
      MembersInjector<CertificationPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // These null checks only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public CertificationPresenter get() {
    CertificationPresenter presenter = new CertificationPresenter(retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CertificationPresenter> create(
      MembersInjector<CertificationPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new CertificationPresenterFactory(membersInjector, retrofitApiProvider);
  }
}
