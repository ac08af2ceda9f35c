/*
 * Wraps one non-null XGRest and returns that same instance from every xgRest() call.
 */
package app.base;

import com.selnotor.common.network.XGRest;

/**
 * The BaseInjector "core" handed to DaggerAppComponent.Builder.coreAppComponent(..). It holds one
 * XGRest for the whole process, so every service the application component builds shares it.
 */
public final class RestCore implements BaseInjector {
  private final XGRest xgRest;

  public RestCore(XGRest xgRest) {
    // Rejecting null here means xgRest() can never return null later.
    if (xgRest == null) {
      throw new NullPointerException("xgRest");
    }
    this.xgRest = xgRest;
  }

  @Override
  public XGRest xgRest() {
    return xgRest;
  }
}
