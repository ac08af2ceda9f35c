/*
 * Hands the one application instance to the graph both as its own type and as a plain Context, so
 * consumers that need only a Context receive the application-wide one rather than an activity.
 */
package app.module;

import android.content.Context;

import com.selnotor.cavalier.app.CavalierApplication;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

/**
 * Supplies the application object and its Context to the application component.
 */
@Module
public class ApplicationModule {
  private final CavalierApplication application;

  public ApplicationModule(CavalierApplication application) {
    this.application = application;
  }

  @Provides
  @Singleton
  CavalierApplication application() {
    return application;
  }

  @Provides
  @Singleton
  Context context() {
    return application;
  }
}
