/*
 * Hands the fragment and its host activity to the injection graph. activity() asks the fragment on
 * every call, so it returns null while the fragment is not attached.
 */
package app.injection;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the fragment and its host activity to the fragment component.
 */
@Module
public class FragmentModule {
  private final Fragment fragment;

  public FragmentModule(Fragment fragment) {
    this.fragment = fragment;
  }

  @Provides
  Fragment fragment() {
    return fragment;
  }

  @Provides
  Activity activity() {
    return fragment.getActivity();
  }
}
