/*
 * Provides the wrapped activity as its Context, so anything injected with this Context keeps a
 * reference to the activity itself.
 */
package app.module;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity's own Context to the activity component. It is kept apart from the
 * application Context that ApplicationModule provides.
 */
@Module
public class ActivityModule {
  private final Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  @Provides
  Context context() {
    return activity;
  }
}
