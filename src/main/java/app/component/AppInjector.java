/*
 * Extends BaseInjector with injection for the application object and SessionManager, and with
 * accessors for the application, an Android Context and three network service objects.
 */
package app.component;

import android.content.Context;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;

import app.base.BaseInjector;
import app.session.SessionManager;

public interface AppInjector extends BaseInjector {

  void injectApplication(CavalierApplication component);
  void inject(SessionManager component);

  CavalierApplication application();
  Context context();
  PublicCommonService publicCommonService();
  LoginRegisterService loginRegisterService();
  RetrofitApi retrofitApi();
}
