/*
 * Dagger factory that builds a new WithdrawListPresenter on each get: it passes a RetrofitApi from
 * the provider to the constructor, then runs the members injector on the new instance.
 */
package presenters;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WithdrawListPresenter from the provided RetrofitApi, then injects its members.
 */
public final class WithdrawListPresenter_Factory implements Factory<WithdrawListPresenter> {
  private final MembersInjector<WithdrawListPresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public WithdrawListPresenter_Factory(
      MembersInjector<WithdrawListPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public WithdrawListPresenter get() {
    // The constructor must run first, because injectMembers can only fill the fields of an object
    // that already exists.
    WithdrawListPresenter presenter = new WithdrawListPresenter(retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WithdrawListPresenter> create(
      MembersInjector<WithdrawListPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new WithdrawListPresenter_Factory(membersInjector, retrofitApiProvider);
  }
}
