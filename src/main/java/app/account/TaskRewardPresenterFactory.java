/*
 * Supplies TaskRewardPresenter instances for injection. get() creates a new presenter around the
 * provider's RetrofitApi and applies member injection before returning it.
 */
package app.account;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskRewardPresenterFactory implements Factory<TaskRewardPresenter> {
  private final MembersInjector<TaskRewardPresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public TaskRewardPresenterFactory(
      MembersInjector<TaskRewardPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument fails
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public TaskRewardPresenter get() {
    TaskRewardPresenter presenter = new TaskRewardPresenter(retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static creator matching the constructor's parameters.
   */
  public static Factory<TaskRewardPresenter> create(
      MembersInjector<TaskRewardPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new TaskRewardPresenterFactory(membersInjector, retrofitApiProvider);
  }
}
