package app.order.presenter;

/**
 * Builds an OrderDetailPresenter with no constructor arguments, then runs member injection on it.
 */
public final class OrderDetailPresenter_Factory implements fp.a_2<OrderDetailPresenter> {
  private final fo.a_2<OrderDetailPresenter> membersInjector;

  @Override
  public OrderDetailPresenter b() {
    return newInstance();
  }

  public OrderDetailPresenter_Factory(
      fo.a_2<OrderDetailPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public OrderDetailPresenter newInstance() {
    // The presenter has no order until bindOrder is called, so callers must bind one before using
    // other methods.
    OrderDetailPresenter orderDetailPresenter =
        new OrderDetailPresenter();
    membersInjector.injectMembers(orderDetailPresenter);
    return orderDetailPresenter;
  }

  public static fp.a_2<OrderDetailPresenter> create(
      fo.a_2<OrderDetailPresenter> membersInjector) {
    return new OrderDetailPresenter_Factory(membersInjector);
  }
}
