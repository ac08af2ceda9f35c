/*
 * Creates OrderDetailPresenter instances for Dagger. The presenter needs no constructor arguments,
 * so each get() calls the no-argument constructor and then runs the members injector on the new
 * object.
 */
package app.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  @Override
  public OrderDetailPresenter get() {
    return newInstance();
  }

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> membersInjector) {
    // Enforced only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public OrderDetailPresenter newInstance() {
    OrderDetailPresenter orderDetailPresenter =
        new OrderDetailPresenter();
    // Injection runs after construction on each new instance.
    membersInjector.injectMembers(orderDetailPresenter);
    return orderDetailPresenter;
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector) {
    return new OrderDetailPresenter_Factory(membersInjector);
  }
}
