/*
 * Feeds ServiceModule.loginRegisterService with an XGRest taken from the injected provider. The
 * client is fetched anew on every get(), so this factory keeps no instance of its own, and the
 * module is consulted once per call.
 */
package app.module;

import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.common.network.XGRest;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Calls ServiceModule.loginRegisterService(XGRest) on each get(); the component wraps it in a ScopedProvider.
 */
public final class ServiceModule_LoginRegisterServiceFactory implements Factory<LoginRegisterService> {
  private final ServiceModule module;

  /**
   * Holding a Provider rather than an XGRest defers resolving the client until the service is
   * first requested, not when the factory is built.
   */
  private final Provider<XGRest> xgRestProvider;

  public ServiceModule_LoginRegisterServiceFactory(ServiceModule module, Provider<XGRest> xgRestProvider) {
    assert module != null;
    this.module = module;
    assert xgRestProvider != null;
    this.xgRestProvider = xgRestProvider;
  }

  @Override
  public LoginRegisterService get() {
    // The client is resolved before the module method runs, so a failure inside
    // xgRestProvider.get() propagates unchanged and the module is never called.
    LoginRegisterService provided = module.loginRegisterService(xgRestProvider.get());
    // Keeps the non-null contract of the binding: a null from create fails here, not in the
    // consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginRegisterService> create(ServiceModule module, Provider<XGRest> xgRestProvider) {
    return new ServiceModule_LoginRegisterServiceFactory(module, xgRestProvider);
  }
}
