/*
 * Fills the caller's map of String keys to RouteMeta route entries.
 */
package app.route;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

@SuppressWarnings("unused")
public interface RouteMapLoader {

    void loadInto(Map<String, RouteMeta> atlas);

}
