/*
 * Binds ActivityCertificationFailed's reason text and sends taps on the retry view to
 * onViewClicked through a debouncing listener. The retry view is kept so that unbind can detach
 * its listener. unbind clears everything and may run only once.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.selnotor.cavalier.R;

public class ActivityCertificationFailed_ViewBinding implements Unbinder {
  private ActivityCertificationFailed target;

  private View retryView;

  public ActivityCertificationFailed_ViewBinding(ActivityCertificationFailed target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCertificationFailed_ViewBinding(final ActivityCertificationFailed target, View source) {
    this.target = target;

    View view;
    target.mTvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'mTvFailedReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etv_retry_commit, "method 'onViewClicked'");
    retryView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCertificationFailed target = this.target;
    // Guards against a second unbind, which would otherwise reach a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFailedReason = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
