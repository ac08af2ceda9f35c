/*
 * Dagger members injector for LongLinkManager. It fills the package-private mRegisterService field
 * from a Provider and fetches a value on each injectMembers call.
 */
package com.selnotor.longlink;

import com.selnotor.cavalier.net.LoginRegisterService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LongLinkManager_MembersInjector implements MembersInjector<LongLinkManager> {
  private final Provider<LoginRegisterService> mRegisterServiceProvider;

  public LongLinkManager_MembersInjector(
      Provider<LoginRegisterService> mRegisterServiceProvider) {
    // Java asserts run only with assertions enabled, so without them a null provider is accepted
    // and fails later at injection.
    assert mRegisterServiceProvider != null;
    this.mRegisterServiceProvider = mRegisterServiceProvider;
  }

  @Override
  public void injectMembers(LongLinkManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRegisterService = mRegisterServiceProvider.get();
  }

  public static MembersInjector<LongLinkManager> create(
      Provider<LoginRegisterService> mRegisterServiceProvider) {
    return new LongLinkManager_MembersInjector(mRegisterServiceProvider);
  }
}
