/*
 * Binds the order detail screen's views to fields of an ActivityOrderDetail and sends clicks on
 * five of those views to its handler methods. Each view is looked up by id in the given source
 * view, or in the window's decor view when only the activity is passed. A required lookup throws
 * if its id is absent or has the wrong type. The five clickable views are kept in fields so that
 * unbind can detach their listeners; unbind also clears the activity's fields and may run only
 * once.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.amap.api.maps2d.MapView;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.DistanceView;
import com.selnotor.cavalier.view.OrderInfoBottomBar;
import com.selnotor.cavalier.view.TimeView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityOrderDetail_ViewBinding implements Unbinder 
{
  /**
   * Non-null from construction until unbind, which sets it to null to mark that the bindings are
   * cleared.
   */
  private ActivityOrderDetail target;

  private View storeNameView;

  private View receiverPhoneView;

  private View mapLayoutView;

  private View navigationView;

  /**
   * The store phone image has no matching field on the activity, so this is the only reference to
   * it here.
   */
  private View storePhoneView;

  public ActivityOrderDetail_ViewBinding(ActivityOrderDetail target) 
  {
    // Using the decor view as the lookup root means every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderDetail_ViewBinding(final ActivityOrderDetail target, View source) 
  {
    this.target = target;

    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'mTimeView'", TimeView.class);
    target.mTextOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextOrderNo'", TextView.class);
    target.mTextPlatformTag = Utils.findRequiredViewAsType(source, R.id.text_platform_tag, "field 'mTextPlatformTag'", TextView.class);
    target.mDistanceView = Utils.findRequiredViewAsType(source, R.id.distanceView, "field 'mDistanceView'", DistanceView.class);
    // The store name view is both a field and a click source, so it is found once as a plain View
    // and then cast to TextView. The message names both uses for the error thrown if the id is
    // missing.
    View view
            = Utils.findRequiredView(source, R.id.text_store_name, "field 'mTextStoreName' and method 'clickStoreLogo'");
    target.mTextStoreName = Utils.castView(view, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    storeNameView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // clickStoreLogo only once.
    view.setOnClickListener(new DebouncingOnClickListener() 
    {
      @Override
      public void doClick(View source) 
      {
        target.clickStoreLogo();
      }
    });
    target.mTextReceiverName = Utils.findRequiredViewAsType(source, R.id.text_receiver_name, "field 'mTextReceiverName'", TextView.class);
    target.mTextStoreAddress = Utils.findRequiredViewAsType(source, R.id.text_store_address, "field 'mTextStoreAddress'", TextView.class);
    target.mTextReceiverAddress = Utils.findRequiredViewAsType(source, R.id.text_receiver_address, "field 'mTextReceiverAddress'", TextView.class);
    target.mOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'mOverTime'", TextView.class);
    // Bound as a plain View, so no type cast or check is made.
    target.mLayoutOverTime = Utils.findRequiredView(source, R.id.ll_over_time, "field 'mLayoutOverTime'");
    view
            = Utils.findRequiredView(source, R.id.image_receiver_phone, "field 'mImageReceiverPhone' and method 'onCallReceiverPhone'");
    target.mImageReceiverPhone = Utils.castView(view, R.id.image_receiver_phone, "field 'mImageReceiverPhone'", ImageView.class);
    receiverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() 
    {
      @Override
      public void doClick(View source) 
      {
        target.onCallReceiverPhone();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // The map container is kept as a plain View, and its clicks go to clickFullButton.
    view = Utils.findRequiredView(source, R.id.layout_map, "field 'mMapLayout' and method 'clickFullButton'");
    target.mMapLayout = view;
    mapLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() 
    {
      @Override
      public void doClick(View source) 
      {
        target.clickFullButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_navigation_map, "field 'mNavigation' and method 'clickNavigationButton'");
    target.mNavigation = view;
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() 
    {
      @Override
      public void doClick(View source) 
      {
        target.clickNavigationButton();
      }
    });
    target.mOrderInfoBottomBar = Utils.findRequiredViewAsType(source, R.id.order_info_bottomBar, "field 'mOrderInfoBottomBar'", OrderInfoBottomBar.class);
    // No field is bound here; only the listener is attached, so this view is reachable only
    // through storePhoneView.
    view = Utils.findRequiredView(source, R.id.image_store_phone, "method 'onCallStorePhone'");
    storePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() 
    {
      @Override
      public void doClick(View source) 
      {
        target.onCallStorePhone();
      }
    });
  }

  @Override
  public void unbind() 
  {
    ActivityOrderDetail target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) 
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before any other step, so a repeated call is detected even if a later step
    // throws.
    this.target = null;

    target.mTimeView = null;
    target.mTextOrderNo = null;
    target.mTextPlatformTag = null;
    target.mDistanceView = null;
    target.mTextStoreName = null;
    target.mTextReceiverName = null;
    target.mTextStoreAddress = null;
    target.mTextReceiverAddress = null;
    target.mOverTime = null;
    target.mLayoutOverTime = null;
    target.mImageReceiverPhone = null;
    target.mMapView = null;
    target.mMapLayout = null;
    target.mNavigation = null;
    target.mOrderInfoBottomBar = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captures the
    // activity. The view reference is then released from this binding.
    storeNameView.setOnClickListener(null);
    storeNameView = null;
    receiverPhoneView.setOnClickListener(null);
    receiverPhoneView = null;
    mapLayoutView.setOnClickListener(null);
    mapLayoutView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    storePhoneView.setOnClickListener(null);
    storePhoneView = null;
  }
}
