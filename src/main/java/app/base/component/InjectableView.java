/*
 * Contract for a host that exposes the ActivityInjector it holds.
 */
package app.base.component;

import app.component.ActivityInjector;

public interface InjectableView {
    ActivityInjector getComponent();
}
