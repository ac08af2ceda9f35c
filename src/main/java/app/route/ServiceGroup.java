/*
 * Fills the caller's map of String keys to RouteMeta provider entries.
 */
package app.route;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

@SuppressWarnings("unused")
public interface ServiceGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
