/*
 * Finds the map view and the navigation button in ActivityMap's view tree and stores them in its
 * fields, throwing if either is missing or has the wrong type; unbind nulls them again.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.amap.api.maps2d.MapView;
import com.selnotor.cavalier.R;

import butterknife.internal.Utils;

public class ActivityMap_ViewBinding implements Unbinder {
  private ActivityMap target;

  public ActivityMap_ViewBinding(ActivityMap target) {
    // Without a source view, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMap_ViewBinding(ActivityMap target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTxNavitation = Utils.findRequiredViewAsType(source, R.id.txNavigation, "field 'mTxNavitation'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityMap target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTxNavitation = null;
  }
}
