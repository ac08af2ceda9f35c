/*
 * Splash screen reachable through the "/rider/splash" route. It shows a text stamped with the
 * current year and requests runtime permissions. Once the permission flow calls
 * leaveSplashAfterDelay, it opens either the login screen or ActivityMain and closes itself. It
 * creates no presenter and injects nothing. The way ActivityMain is started depends on the intent
 * extras that PopupPushActivity sets: a "bundle" extra is used before an "AUTH" extra, and with
 * neither it is a plain start.
 */
package com.selnotor.cavalier.module.mission.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import app.component.ActivityInjector;
import app.session.SessionManager;
import app.base.BasePresenter;
import permission.request.PermissionRequester;

import java.util.Calendar;

@Route(path = "/rider/splash")
public class ActivitySplash extends TbbBaseBindPresentActivity 
{
  @BindView(R.id.text_right)
  TextView mTextRight;

  @Override
  protected void onCreate(Bundle savedInstanceState) 
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_splash;
  }

  @Override
  protected void initView(View view) 
  {
    ButterKnife.bind(this, view);
    setToolbarVisible(false);

    // The current year from Calendar is the format argument of splash_right, so the shown year
    // follows the device clock without changing the resource.
    mTextRight.setText(
            UiUtil.checkString(
                    getString(
                            R.string.splash_right,
                            Calendar.getInstance()
                                    .get(Calendar.YEAR))));

    // Navigation is not started here; it waits for the permission result, which reaches
    // leaveSplashAfterDelay() through ActivitySplashGen.
    PermissionRequester.requestPermissions(this);

  }

  @Override
  public BasePresenter createPresenter() 
  {
    return null;
  }

  @Override
  public void onDestroy() 
  {
    super.onDestroy();
  }

  /**
   * Routes away from the splash one second after it is called and then finishes the splash.
   */
  public void leaveSplashAfterDelay() 
  {
    new Handler().postDelayed(new Runnable() 
    {
      public void run() 
      {
        // With no previous login, every intent extra is ignored and the login screen opens.
        if (!SessionManager.getInstance().hasLastLogin()) 
        {
          ActivityLogin.launch(ActivitySplash.this);
        } 
        else 
        {
          // Example: tapping a public notice arrives with a bundle holding name "NoticeDetail" and
          // an id, and that bundle is passed on to ActivityMain unchanged.
          if (getIntent().getBundleExtra("bundle") != null) 
          {
            ActivityMain.start(ActivitySplash.this, true, getIntent().getBundleExtra("bundle"));
          } 
          else if (getIntent().getStringExtra("AUTH") != null) 
          {
            ActivityMain.start(ActivitySplash.this, getIntent().getStringExtra("AUTH"));
          } 
          else 
          {
            ActivityMain.start(ActivitySplash.this, true);
          }
        }
        // finish runs on every branch, so the splash does not stay on the back stack after the
        // delay.
        finish();
      }
    }, 1000);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) 
  {
    super.onActivityResult(requestCode, resultCode, data);

  }

  @Override
  protected void inject(ActivityInjector injector) 
  {
  }

}
