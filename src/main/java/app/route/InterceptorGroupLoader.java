/*
 * Fills the caller's map of Integer keys to InterceptorGroup classes.
 */
package app.route;

import java.util.Map;

public interface InterceptorGroupLoader {
    void loadInto(Map<Integer, Class<? extends InterceptorGroup>> interceptors);
}
