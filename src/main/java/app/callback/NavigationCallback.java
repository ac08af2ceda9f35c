/*
 * Abstract adapter with empty onContinue, onFound and onInterrupt bodies, so subclasses need only
 * implement onStart.
 */
package app.callback;

import app.router.Postcard;

@SuppressWarnings("unused")
public abstract class NavigationCallback implements InterceptorCallback {
    @Override
    public void onContinue(Postcard postcard) {
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
