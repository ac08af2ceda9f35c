/*
 * Holds one WebHelper bridge, fixed at construction and never replaced.
 */
package et;

import app.web.WebHelper;

/**
 * Keeps the JS bridge of an H5 page together with the page: created once the bridge has its
 * plugins, released with it.
 */
public class BridgeHelper {
    private final WebHelper bridge;

    public BridgeHelper(WebHelper bridge) {
        this.bridge = bridge;
    }

}
