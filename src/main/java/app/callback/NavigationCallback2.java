/*
 * Two callbacks: onArrival receives the Postcard, onLost receives a Throwable.
 */
package app.callback;

import app.router.Postcard;

@SuppressWarnings("unused")
public interface NavigationCallback2 {

    void onArrival(Postcard postcard);

    void onLost(Throwable e);
}
