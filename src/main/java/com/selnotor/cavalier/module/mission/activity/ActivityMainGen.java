/*
 * Lists two permission names, external storage write and fine location, for ActivityMain;
 * doGranted takes no action when one is granted.
 */
package com.selnotor.cavalier.module.mission.activity;

public final class ActivityMainGen {

  private String[] mPermissions = {
      "android.permission.WRITE_EXTERNAL_STORAGE",
      "android.permission.ACCESS_FINE_LOCATION"
  };

  public String[] getPermissions() {
    return mPermissions;
  }

  public void doGranted(ActivityMain activity, String permission) {
  }
}
