/*
 * Fills the caller's map of String keys to ServiceGroup classes.
 */
package app.route;

import java.util.Map;

@SuppressWarnings("unused")
public interface ServiceGroupLoader {
    void loadInto(Map<String, Class<? extends ServiceGroup>> providers);
}
