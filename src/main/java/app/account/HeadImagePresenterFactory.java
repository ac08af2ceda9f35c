/*
 * Provides HeadImagePresenter instances for dependency injection. get() constructs one with the
 * provider's RetrofitApi and completes member injection, so each call returns a separate presenter
 * with its own pending image state.
 */
package app.account;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeadImagePresenterFactory implements Factory<HeadImagePresenter> {
  private final MembersInjector<HeadImagePresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public HeadImagePresenterFactory(
      MembersInjector<HeadImagePresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // Asserts only fire with assertions enabled, so null arguments otherwise reach get() and fail
    // there.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public HeadImagePresenter get() {
    HeadImagePresenter presenter = new HeadImagePresenter(retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HeadImagePresenter> create(
      MembersInjector<HeadImagePresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new HeadImagePresenterFactory(membersInjector, retrofitApiProvider);
  }
}
