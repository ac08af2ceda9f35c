/*
 * Adapts ActivityModule.context() to Dagger's Factory interface and checks the result on every
 * get().
 */
package app.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls ActivityModule.context() on each get(); the component wraps it in a ScopedProvider.
 */
public final class ActivityModule_ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ContextFactory(ActivityModule module) {
    // The assert fires only when assertions are enabled; otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.context();
    // Fails at the point of injection with a clear message when the module returns null, for
    // example an ActivityModule built with a null activity.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point used in place of the constructor; each call returns a new factory around
   * the given module.
   */
  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModule_ContextFactory(module);
  }
}
