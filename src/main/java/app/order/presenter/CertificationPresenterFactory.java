package app.order.presenter;

import com.selnotor.cavalier.net.RetrofitApi;

/**
 * Builds a new presenter each time, using a RetrofitApi taken from the provider on every call.
 */
public final class CertificationPresenterFactory implements fp.a_2 {
  private final fo.a_2<CertificationPresenter> membersInjector;

  private final hm.a_2<RetrofitApi> retrofitApiProvider;

  public CertificationPresenterFactory(
      fo.a_2<CertificationPresenter> membersInjector,
      hm.a_2<RetrofitApi> retrofitApiProvider) {
    // These asserts only run when assertions are enabled. A null provider otherwise fails on the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public CertificationPresenter get() {
    // The constructor takes its dependency first. Member injection runs afterwards and can
    // overwrite injected fields.
    CertificationPresenter presenter = new CertificationPresenter(retrofitApiProvider.b());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static fp.a_2<CertificationPresenter> create(
      fo.a_2<CertificationPresenter> membersInjector,
      hm.a_2<RetrofitApi> retrofitApiProvider) {
    return new CertificationPresenterFactory(membersInjector, retrofitApiProvider);
  }
}
