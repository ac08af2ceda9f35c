/*
 * Builds PersonalInfoPresenter objects for injection. Each get() asks the provider for a
 * RetrofitApi, constructs a new presenter with it, and runs member injection before returning it.
 */
package app.account;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalInfoPresenterFactory implements Factory<PersonalInfoPresenter> {
  private final MembersInjector<PersonalInfoPresenter> membersInjector;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public PersonalInfoPresenterFactory(
      MembersInjector<PersonalInfoPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    // Java asserts, evaluated only when assertions are enabled; otherwise a null argument is
    // accepted and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitApiProvider != null;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public PersonalInfoPresenter get() {
    PersonalInfoPresenter presenter = new PersonalInfoPresenter(retrofitApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static creator, same result as the public constructor.
   */
  public static Factory<PersonalInfoPresenter> create(
      MembersInjector<PersonalInfoPresenter> membersInjector,
      Provider<RetrofitApi> retrofitApiProvider) {
    return new PersonalInfoPresenterFactory(membersInjector, retrofitApiProvider);
  }
}
