/*
 * Creates CertificationInfoPresenter objects for dependency injection. It can reach the
 * package-private constructor because it sits in the same package, and every get() returns a new
 * presenter after member injection.
 */
package app.account;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CertificationInfoPresenterFactory
    implements Factory<CertificationInfoPresenter> {
  private final MembersInjector<CertificationInfoPresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public CertificationInfoPresenterFactory(
      MembersInjector<CertificationInfoPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // Assert statements are skipped unless assertions are enabled, so in a normal run a null
    // argument is not rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public CertificationInfoPresenter get() {
    CertificationInfoPresenter presenter =
        new CertificationInfoPresenter(retrofitApiProvider.get());
    // Member injection happens after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CertificationInfoPresenter> create(
      MembersInjector<CertificationInfoPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new CertificationInfoPresenterFactory(membersInjector, retrofitApiProvider);
  }
}
