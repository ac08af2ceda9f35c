/*
 * Binds the one text view of the splash layout to ActivitySplash.mTextRight and clears it again on
 * unbind. Nothing here is clickable, so there are no listeners to detach.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import butterknife.internal.Utils;

public class ActivitySplash_ViewBinding implements Unbinder 
{
  private ActivitySplash target;

  public ActivitySplash_ViewBinding(ActivitySplash target) 
  {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySplash_ViewBinding(ActivitySplash target, View source) 
  {
    this.target = target;

    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
  }

  @Override
  public void unbind() 
  {
    ActivitySplash target = this.target;
    // unbind may be called only once; a second call throws IllegalStateException.
    if (target == null) 
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextRight = null;
  }
}
