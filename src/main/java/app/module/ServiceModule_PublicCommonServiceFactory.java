/*
 * Does for PublicCommonService what the login factory does for its service. get() resolves XGRest
 * through the provider, hands it to ServiceModule.publicCommonService and returns the created
 * interface, refusing a null.
 */
package app.module;

import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.common.network.XGRest;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Calls ServiceModule.publicCommonService(XGRest) on each get(); the component wraps it in a ScopedProvider.
 */
public final class ServiceModule_PublicCommonServiceFactory implements Factory<PublicCommonService> {
  private final ServiceModule module;

  /**
   * Holding a Provider rather than the client itself means XGRest is looked up only when get()
   * runs, not at construction.
   */
  private final Provider<XGRest> xgRestProvider;

  public ServiceModule_PublicCommonServiceFactory(ServiceModule module, Provider<XGRest> xgRestProvider) {
    assert module != null;
    this.module = module;
    assert xgRestProvider != null;
    this.xgRestProvider = xgRestProvider;
  }

  @Override
  public PublicCommonService get() {
    // The argument is evaluated first, so any exception from building XGRest leaves the module
    // method uncalled.
    PublicCommonService provided = module.publicCommonService(xgRestProvider.get());
    // A null proxy would only fail at the first service call; this check moves the failure to
    // injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublicCommonService> create(ServiceModule module, Provider<XGRest> xgRestProvider) {
    return new ServiceModule_PublicCommonServiceFactory(module, xgRestProvider);
  }
}
