package app.route;

import model.RouteEntry;

import java.util.Map;

@SuppressWarnings("unused")
public interface ServiceGroup {
    /**
     * Adds provider route entries to the given String-keyed map.
     */
    void loadInto(Map<String, RouteEntry> providers);
}
