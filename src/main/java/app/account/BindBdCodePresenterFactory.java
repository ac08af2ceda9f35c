/*
 * Supplies BindBdCodePresenter instances to the injection graph. get() builds a fresh presenter
 * around the provider's RetrofitApi and runs member injection on it before returning it.
 */
package app.account;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindBdCodePresenterFactory implements Factory<BindBdCodePresenter> {
  private final MembersInjector<BindBdCodePresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public BindBdCodePresenterFactory(
      MembersInjector<BindBdCodePresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // The null checks are Java asserts, active only with assertions enabled; without them a null
    // provider surfaces as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public BindBdCodePresenter get() {
    BindBdCodePresenter presenter = new BindBdCodePresenter(retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<BindBdCodePresenter> create(
      MembersInjector<BindBdCodePresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new BindBdCodePresenterFactory(membersInjector, retrofitApiProvider);
  }
}
