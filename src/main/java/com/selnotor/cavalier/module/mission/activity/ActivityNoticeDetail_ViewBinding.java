/*
 * Looks up ActivityNoticeDetail's four text views by id and stores them in its fields, throwing if
 * a view is missing or has the wrong type; unbind nulls them so the activity no longer holds them.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

import butterknife.internal.Utils;

public class ActivityNoticeDetail_ViewBinding implements Unbinder {
  private ActivityNoticeDetail target;

  public ActivityNoticeDetail_ViewBinding(ActivityNoticeDetail target) {
    // Without a source view, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNoticeDetail_ViewBinding(ActivityNoticeDetail target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvYyd = Utils.findRequiredViewAsType(source, R.id.tv_yyd, "field 'mTvYyd'", TextView.class);
    target.mTvHms = Utils.findRequiredViewAsType(source, R.id.tv_hms, "field 'mTvHms'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityNoticeDetail target = this.target;
    // Clearing target before the fields makes any later unbind fail with IllegalStateException,
    // not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvYyd = null;
    target.mTvHms = null;
    target.mTvContent = null;
  }
}
