package app.order.presenter;

import injector.InstanceInjector;
import provider.InstanceProvider;

/**
 * Builds OrderHallPresenter instances and runs member injection on each before handing it out.
 */
public final class OrderHallPresenterFactory implements InstanceProvider {

    private final InstanceInjector<OrderHallPresenter> membersInjector;

    @Override
    public Object provide() {
        return newInstance();
    }

    public OrderHallPresenterFactory(InstanceInjector<OrderHallPresenter> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public OrderHallPresenter newInstance() {
        OrderHallPresenter presenter = new OrderHallPresenter();
        // Injection runs after construction, so injected members are not available inside the
        // constructor.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static InstanceProvider<OrderHallPresenter> create(InstanceInjector<OrderHallPresenter> membersInjector) {
        return new OrderHallPresenterFactory(membersInjector);
    }
}
