/*
 * Yields a new CertificationResultPresenter on each get() call. It pulls a RetrofitApi from the
 * provider, constructs the presenter, and completes its member injection before handing it out.
 */
package app.account;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CertificationResultPresenterFactory
    implements Factory<CertificationResultPresenter> {
  private final MembersInjector<CertificationResultPresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public CertificationResultPresenterFactory(
      MembersInjector<CertificationResultPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // Null checks here are assert statements, which run only when assertions are enabled;
    // otherwise a null is stored and causes a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public CertificationResultPresenter get() {
    CertificationResultPresenter presenter =
        new CertificationResultPresenter(retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CertificationResultPresenter> create(
      MembersInjector<CertificationResultPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new CertificationResultPresenterFactory(membersInjector, retrofitApiProvider);
  }
}
