package app.order.presenter;

/**
 * Builds a new OrderFinishPresenter on every call and runs member injection before returning it.
 */
public final class OrderFinishPresenterFactory implements fp.a_2 {
  private final fo.a_2<OrderFinishPresenter> membersInjector;

  public OrderFinishPresenterFactory(fo.a_2<OrderFinishPresenter> membersInjector) {
    // Only checked when assertions are enabled. Otherwise a null injector fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  public OrderFinishPresenter get() {
    OrderFinishPresenter presenter = new OrderFinishPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static fp.a_2<OrderFinishPresenter> create(fo.a_2<OrderFinishPresenter> membersInjector) {
    return new OrderFinishPresenterFactory(membersInjector);
  }
}
