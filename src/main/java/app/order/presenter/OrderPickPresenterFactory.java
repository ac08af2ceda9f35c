package app.order.presenter;

import injector.InstanceInjector;
import provider.InstanceProvider;

/**
 * Builds OrderPickPresenter instances and runs member injection on each before handing it out.
 */
public final class OrderPickPresenterFactory implements InstanceProvider {

    private final InstanceInjector<OrderPickPresenter> membersInjector;

    @Override
    public Object provide() {
        return newInstance();
    }

    public OrderPickPresenterFactory(InstanceInjector<OrderPickPresenter> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public OrderPickPresenter newInstance() {
        OrderPickPresenter presenter = new OrderPickPresenter();
        // Injection runs after construction, so injected members are not available inside the
        // constructor.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static InstanceProvider<OrderPickPresenter> create(InstanceInjector<OrderPickPresenter> membersInjector) {
        return new OrderPickPresenterFactory(membersInjector);
    }
}
