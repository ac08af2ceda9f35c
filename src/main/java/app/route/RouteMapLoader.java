package app.route;

import model.RouteEntry;

import java.util.Map;

@SuppressWarnings("unused")
public interface RouteMapLoader {

    /**
     * Adds route entries to the given map, keyed by String.
     */
    void loadInto(Map<String, RouteEntry> atlas);

}
