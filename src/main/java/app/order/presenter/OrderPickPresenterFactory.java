/*
 * Dagger factory that creates an OrderPickPresenter with its no-argument constructor and then runs
 * the members injector on it, so each get() returns a new, injected instance.
 */
package app.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderPickPresenterFactory implements Factory<OrderPickPresenter> {

    private final MembersInjector<OrderPickPresenter> membersInjector;

    @Override
    public OrderPickPresenter get() {
        return newInstance();
    }

    public OrderPickPresenterFactory(MembersInjector<OrderPickPresenter> membersInjector) {
        // The assert runs only when JVM assertions are enabled; otherwise a null injector fails
        // later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public OrderPickPresenter newInstance() {
        OrderPickPresenter presenter = new OrderPickPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<OrderPickPresenter> create(MembersInjector<OrderPickPresenter> membersInjector) {
        return new OrderPickPresenterFactory(membersInjector);
    }
}
