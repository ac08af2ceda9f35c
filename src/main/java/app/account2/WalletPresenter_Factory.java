/*
 * Dagger Factory that creates a new WalletPresenter on each get() from the RetrofitApi provider,
 * then runs the MembersInjector on it. Each returned presenter has its own riderVerified and
 * walletCreated, both starting false.
 */
package app.account2;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;
  private final Provider<RetrofitApi> provideRetrofitApiProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<RetrofitApi> provideRetrofitApiProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provideRetrofitApiProvider != null;
    this.provideRetrofitApiProvider = provideRetrofitApiProvider;
  }

  @Override
  public WalletPresenter get() {
    WalletPresenter instance = new WalletPresenter(provideRetrofitApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<RetrofitApi> provideRetrofitApiProvider) {
    return new WalletPresenter_Factory(membersInjector, provideRetrofitApiProvider);
  }
}
