package app.route;

import app.callback.NavigationCallback2;

import app.router.Postcard;

/**
 * An Initializer that also processes postcards and reports through NavigationCallback2.
 */
@SuppressWarnings("unused")
public interface InterceptorGroup extends Initializer {
    /**
     * The operation of this interceptor.
     *
     * @param postcard meta
     * @param callback cb
     */
    void process(Postcard postcard, NavigationCallback2 callback);
}
