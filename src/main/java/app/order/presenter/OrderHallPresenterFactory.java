/*
 * Dagger factory that creates an OrderHallPresenter with its no-argument constructor and then runs
 * the members injector on it, so each get() returns a new, injected instance.
 */
package app.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderHallPresenterFactory implements Factory<OrderHallPresenter> {

    private final MembersInjector<OrderHallPresenter> membersInjector;

    @Override
    public OrderHallPresenter get() {
        return newInstance();
    }

    public OrderHallPresenterFactory(MembersInjector<OrderHallPresenter> membersInjector) {
        // The assert runs only when JVM assertions are enabled; otherwise a null injector fails
        // later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public OrderHallPresenter newInstance() {
        OrderHallPresenter presenter = new OrderHallPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<OrderHallPresenter> create(MembersInjector<OrderHallPresenter> membersInjector) {
        return new OrderHallPresenterFactory(membersInjector);
    }
}
