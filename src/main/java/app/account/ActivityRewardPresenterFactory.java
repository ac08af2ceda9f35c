/*
 * Builds ActivityRewardPresenter instances for dependency injection. Each get() creates a new
 * presenter from the RetrofitApi the provider returns, then lets the members injector fill the
 * presenter's injected members.
 */
package app.account;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityRewardPresenterFactory implements Factory<ActivityRewardPresenter> {
  private final MembersInjector<ActivityRewardPresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public ActivityRewardPresenterFactory(
      MembersInjector<ActivityRewardPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public ActivityRewardPresenter get() {
    ActivityRewardPresenter presenter = new ActivityRewardPresenter(retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ActivityRewardPresenter> create(
      MembersInjector<ActivityRewardPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new ActivityRewardPresenterFactory(membersInjector, retrofitApiProvider);
  }
}
