package com.selnotor.longlink;

import com.selnotor.cavalier.net.LoginRegisterService;

import fo.a_2;

/**
 * Sets LoginRegisterService on a LongLinkManager from the given provider.
 */
public final class LongLinkManager_MembersInjector implements a_2<LongLinkManager> {
  private final hm.a_2<LoginRegisterService> mRegisterServiceProvider;

  public LongLinkManager_MembersInjector(
      hm.a_2<LoginRegisterService> mRegisterServiceProvider) {
    // The assert only runs when assertions are enabled, so a null provider otherwise fails later,
    // at injection time.
    assert mRegisterServiceProvider != null;
    this.mRegisterServiceProvider = mRegisterServiceProvider;
  }

  @Override
  public void injectMembers(LongLinkManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new value is fetched from the provider on every injection.
    instance.mRegisterService = mRegisterServiceProvider.b();
  }

  public static a_2<LongLinkManager> create(
      hm.a_2<LoginRegisterService> mRegisterServiceProvider) {
    return new LongLinkManager_MembersInjector(mRegisterServiceProvider);
  }
}
