/*
 * Exposes one XGRest client that the components built on top of it read to create their network
 * services.
 */
package app.base;

import com.selnotor.common.network.XGRest;

/**
 * The network core component. It supplies the XGRest client from which the application component
 * builds its Retrofit services.
 */
public interface BaseInjector {
  XGRest xgRest();
}
