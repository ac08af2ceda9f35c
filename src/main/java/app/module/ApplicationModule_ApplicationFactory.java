/*
 * Adapts ApplicationModule.application() to a Factory so the component can obtain the application
 * on demand. Each get() asks the module again and rejects a null result instead of passing it on.
 */
package app.module;

import com.selnotor.cavalier.app.CavalierApplication;

import dagger.internal.Factory;

/**
 * Calls ApplicationModule.application() on each get(); the component wraps it in a ScopedProvider.
 */
public final class ApplicationModule_ApplicationFactory implements Factory<CavalierApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CavalierApplication get() {
    CavalierApplication provided = module.application();
    // A null here fails at the first get() with a clear message, rather than later and far away
    // inside whatever consumer received it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CavalierApplication> create(ApplicationModule module) {
    return new ApplicationModule_ApplicationFactory(module);
  }
}
