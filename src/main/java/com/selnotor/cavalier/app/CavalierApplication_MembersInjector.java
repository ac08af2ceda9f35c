/*
 * Dagger members injector for CavalierApplication. injectMembers first runs the supertype
 * injector, then sets xgRest from the provider, so the field is assigned after any inherited
 * injection. Both collaborators are fixed at construction, and create is the static factory that
 * the component uses.
 */
package com.selnotor.cavalier.app;

import com.selnotor.common.network.XGRest;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects CavalierApplication's {@code @Inject XGRest xgRest} field.
 */
public final class CavalierApplication_MembersInjector implements MembersInjector<CavalierApplication> {
  private final MembersInjector<CavalierApplication> supertypeInjector;
  private final Provider<XGRest> xgRestProvider;

  public CavalierApplication_MembersInjector(MembersInjector<CavalierApplication> supertypeInjector,
      Provider<XGRest> xgRestProvider) {
    // The asserts check only when Java assertions are enabled; otherwise a null argument fails
    // later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert xgRestProvider != null;
    this.xgRestProvider = xgRestProvider;
  }

  @Override
  public void injectMembers(CavalierApplication instance) {
    // A null target fails fast with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.xgRest = xgRestProvider.get();
  }

  public static MembersInjector<CavalierApplication> create(
      MembersInjector<CavalierApplication> supertypeInjector, Provider<XGRest> xgRestProvider) {
    return new CavalierApplication_MembersInjector(supertypeInjector, xgRestProvider);
  }
}
