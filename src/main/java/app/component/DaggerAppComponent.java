/*
 * Builds the app-level set of providers: a Builder collects an ApplicationModule and a
 * BaseInjector, creating a ServiceModule when none is set, and the constructor wires providers
 * from them. XGRest is fetched from the BaseInjector on each request, while the application, its
 * Context and the three network services are wrapped in ScopedProvider, so each is kept once per
 * component. The services are built over the XGRest provider, and the accessor and inject methods
 * only read these stored providers.
 */
package app.component;

import android.content.Context;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.app.CavalierApplication_MembersInjector;
import app.session.SessionManager;
import app.session.SessionManagerMembersInjector;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.XGRest;
import com.selnotor.longlink.LongLinkManager;
import com.selnotor.longlink.LongLinkManager_MembersInjector;

import app.module.ApplicationModule;
import app.module.ApplicationModule_ApplicationFactory;
import app.module.ApplicationModule_ContextFactory;
import app.module.ServiceModule;
import app.module.ServiceModule_LoginRegisterServiceFactory;
import app.module.ServiceModule_PublicCommonServiceFactory;
import app.module.ServiceModule_RetrofitApiFactory;
import app.base.BaseInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppInjector {
  private Provider<XGRest> xgRestProvider;

  private Provider<CavalierApplication> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<PublicCommonService> publicCommonServiceProvider;

  private Provider<LoginRegisterService> loginRegisterServiceProvider;

  private Provider<RetrofitApi> retrofitApiProvider;

  private MembersInjector<SessionManager> appMembersInjector;

  private MembersInjector<CavalierApplication> applicationInjector;

  private MembersInjector<LongLinkManager> longLinkManagerInjector;

  /**
   * Reached only from Builder.build(), which has already checked the required inputs.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Unscoped: each get() asks coreAppComponent again and throws NullPointerException on null, so
    // each scoped service below is built with the XGRest returned when that service is first
    // requested.
    this.xgRestProvider =
        new Factory<XGRest>() {
          private final BaseInjector coreAppComponent = builder.coreAppComponent;

          @Override
          public XGRest get() {
            XGRest provided = coreAppComponent.xgRest();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped, so ApplicationModule's application and Context are produced once and then returned
    // from the cache.
    this.applicationProvider = ScopedProvider.create(ApplicationModule_ApplicationFactory.create(builder.applicationModule));

    this.contextProvider = ScopedProvider.create(ApplicationModule_ContextFactory.create(builder.applicationModule));

    // Each service is created once per component from ServiceModule and the XGRest provider, and
    // later calls return the cached instance; an activity component whose parent is this component
    // therefore sees one shared service.
    this.publicCommonServiceProvider =
        ScopedProvider.create(ServiceModule_PublicCommonServiceFactory.create(builder.module, this.xgRestProvider));

    this.loginRegisterServiceProvider =
        ScopedProvider.create(
            ServiceModule_LoginRegisterServiceFactory.create(
                builder.module, this.xgRestProvider));

    this.retrofitApiProvider =
        ScopedProvider.create(ServiceModule_RetrofitApiFactory.create(builder.module, this.xgRestProvider));

    // SessionManager receives the scoped LoginRegisterService, so every injected SessionManager
    // shares it.
    this.appMembersInjector =
        SessionManagerMembersInjector.create(this.loginRegisterServiceProvider);

    this.applicationInjector =
        CavalierApplication_MembersInjector.create(
            MembersInjectors.<CavalierApplication>noOp(), this.xgRestProvider);

    this.longLinkManagerInjector =
        LongLinkManager_MembersInjector.create(this.loginRegisterServiceProvider);
  }

  @Override
  public XGRest xgRest() {
    return xgRestProvider.get();
  }

  @Override
  public CavalierApplication application() {
    return applicationProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public PublicCommonService publicCommonService() {
    return publicCommonServiceProvider.get();
  }

  @Override
  public LoginRegisterService loginRegisterService() {
    return loginRegisterServiceProvider.get();
  }

  @Override
  public RetrofitApi retrofitApi() {
    return retrofitApiProvider.get();
  }

  @Override
  public void inject(SessionManager sessionManager) {
    appMembersInjector.injectMembers(sessionManager);
  }

  @Override
  public void injectApplication(CavalierApplication cavalierApplication) {
    applicationInjector.injectMembers(cavalierApplication);
  }

  public static final class Builder {
    private ServiceModule module;

    private ApplicationModule applicationModule;

    private BaseInjector coreAppComponent;

    private Builder() {}

    public AppInjector build() {
      // No setter for the ServiceModule appears on this Builder, so build() always supplies a new
      // default one.
      if (module == null) {
        this.module = new ServiceModule();
      }
      // The other two inputs have no default; a missing one throws IllegalStateException before
      // any provider is built.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (coreAppComponent == null) {
        throw new IllegalStateException("coreAppComponent must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Rejects null at once with NullPointerException; build() still requires this call.
     */
    public Builder coreAppComponent(BaseInjector coreAppComponent) {
      if (coreAppComponent == null) {
        throw new NullPointerException("coreAppComponent");
      }
      this.coreAppComponent = coreAppComponent;
      return this;
    }
  }
}
