/*
 * Turns the shared XGRest client into the three service interfaces. Each method only asks that one
 * client to create its interface, so all three services share whatever configuration the client
 * carries, including the envelope unwrapping that RxTransformers relies on.
 */
package app.module;

import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.XGRest;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

/**
 * Builds the three Retrofit service interfaces from XGRest. The application component scopes each
 * one, so every consumer shares a single instance.
 */
@Module
public class ServiceModule {

  public ServiceModule() {}

  @Provides
  @Singleton
  PublicCommonService publicCommonService(XGRest xgRest) {
    return xgRest.create(PublicCommonService.class);
  }

  @Provides
  @Singleton
  LoginRegisterService loginRegisterService(XGRest xgRest) {
    return xgRest.create(LoginRegisterService.class);
  }

  @Provides
  @Singleton
  RetrofitApi retrofitApi(XGRest xgRest) {
    return xgRest.create(RetrofitApi.class);
  }
}
