/*
 * ButterKnife binding for ActivityMain: the constructors find the bottom bar in the decor view or
 * a given view and assign mBottomBar, and unbind clears it.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.view.View;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.BottomBar;

import butterknife.internal.Utils;

public class ActivityMain_ViewBinding implements Unbinder {
  private ActivityMain target;

  public ActivityMain_ViewBinding(ActivityMain target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMain_ViewBinding(ActivityMain target, View source) {
    this.target = target;

    // Optional lookup, so mBottomBar is left null when the layout lacks this id.
    target.mBottomBar = Utils.findOptionalViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    ActivityMain target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
