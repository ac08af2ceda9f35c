/*
 * Dagger Factory that creates a new VoiceSettingPresenter on each get(). It gives the presenter
 * the RetrofitApi from its provider, then runs the MembersInjector. Because the constructor reads
 * DutySettings from the application instance, that instance must be available when get() is
 * called.
 */
package app.account2;

import com.selnotor.cavalier.net.RetrofitApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoiceSettingPresenter_Factory implements Factory<VoiceSettingPresenter> {
  private final MembersInjector<VoiceSettingPresenter> membersInjector;
  private final Provider<RetrofitApi> provideRetrofitApiProvider;

  public VoiceSettingPresenter_Factory(
      MembersInjector<VoiceSettingPresenter> membersInjector,
      Provider<RetrofitApi> provideRetrofitApiProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provideRetrofitApiProvider != null;
    this.provideRetrofitApiProvider = provideRetrofitApiProvider;
  }

  @Override
  public VoiceSettingPresenter get() {
    VoiceSettingPresenter instance =
        new VoiceSettingPresenter(provideRetrofitApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VoiceSettingPresenter> create(
      MembersInjector<VoiceSettingPresenter> membersInjector,
      Provider<RetrofitApi> provideRetrofitApiProvider) {
    return new VoiceSettingPresenter_Factory(membersInjector, provideRetrofitApiProvider);
  }
}
