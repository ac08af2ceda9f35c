/*
 * Follows the same pattern as the application factory, but for the Context binding: get()
 * delegates to ApplicationModule.context(), which returns the application object, and throws when
 * that is null.
 */
package app.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls ApplicationModule.context() on each get(); the component wraps it in a ScopedProvider.
 */
public final class ApplicationModule_ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ContextFactory(ApplicationModule module) {
    // The assert runs only with assertions enabled; otherwise a null module surfaces as an
    // exception at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.context();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ContextFactory(module);
  }
}
