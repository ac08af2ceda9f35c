/*
 * Creates a new OrderFinishPresenter on each get() through its no-argument constructor, then runs
 * the members injector on it so field injection follows construction.
 */
package app.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderFinishPresenterFactory implements Factory<OrderFinishPresenter> {
  private final MembersInjector<OrderFinishPresenter> membersInjector;

  public OrderFinishPresenterFactory(MembersInjector<OrderFinishPresenter> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrderFinishPresenter get() {
    OrderFinishPresenter presenter = new OrderFinishPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<OrderFinishPresenter> create(MembersInjector<OrderFinishPresenter> membersInjector) {
    return new OrderFinishPresenterFactory(membersInjector);
  }
}
