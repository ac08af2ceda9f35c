/*
 * Supplies the RetrofitApi binding. Each get() pulls XGRest from the provider, lets
 * ServiceModule.retrofitApi create the interface from it and throws if the result is null, so
 * consumers never see a null service.
 */
package app.module;

import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.XGRest;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Calls ServiceModule.retrofitApi(XGRest) on each get(); the component wraps it in a ScopedProvider.
 */
public final class ServiceModule_RetrofitApiFactory implements Factory<RetrofitApi> {
  private final ServiceModule module;

  /**
   * The Provider is held rather than an XGRest, so constructing this factory needs no client yet.
   */
  private final Provider<XGRest> xgRestProvider;

  public ServiceModule_RetrofitApiFactory(ServiceModule module, Provider<XGRest> xgRestProvider) {
    assert module != null;
    this.module = module;
    assert xgRestProvider != null;
    this.xgRestProvider = xgRestProvider;
  }

  @Override
  public RetrofitApi get() {
    // Resolving XGRest happens on the calling thread at get() time; a failure there surfaces to
    // the caller before the module method is reached.
    RetrofitApi provided = module.retrofitApi(xgRestProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RetrofitApi> create(ServiceModule module, Provider<XGRest> xgRestProvider) {
    return new ServiceModule_RetrofitApiFactory(module, xgRestProvider);
  }
}
