/*
 * Binds the store image screen's back button, view pager and circle indicator to
 * ActivityStoreImage, and sends back-button clicks to onBackButtonClick. Lookups start at the
 * window's decor view unless another view is passed, and each one throws if its id is missing or
 * has the wrong type. unbind clears the three fields, detaches the listener, and may run only
 * once.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.circleindicator.CircleIndicator;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityStoreImage_ViewBinding implements Unbinder 
{
  private ActivityStoreImage target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View backButtonView;

  public ActivityStoreImage_ViewBinding(ActivityStoreImage target) 
  {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityStoreImage_ViewBinding(final ActivityStoreImage target, View source) 
  {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onBackButtonClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    backButtonView = view;
    // Debouncing ignores quick repeat taps, so one gesture calls onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() 
    {
      @Override
      public void doClick(View source) 
      {
        target.onBackButtonClick();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() 
  {
    ActivityStoreImage target = this.target;
    if (target == null) 
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageBack = null;
    target.mViewPager = null;
    target.mIndicator = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
