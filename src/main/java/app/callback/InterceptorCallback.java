/*
 * Declares four Postcard callbacks named for navigation stages: start, continue, interrupt, found.
 */
package app.callback;

import app.router.Postcard;

@SuppressWarnings("unused")
public interface InterceptorCallback {

    void onStart(Postcard postcard);

    void onContinue(Postcard postcard);

    void onInterrupt(Postcard postcard);

    void onFound(Postcard postcard);
}
