/*
 * Creates EmptyPresenter instances for injection. The presenter has no constructor dependencies,
 * so only the members injector is needed, and it fills the new presenter's injected members in
 * get().
 */
package app.account;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EmptyPresenterFactory implements Factory<EmptyPresenter> {
  private final MembersInjector<EmptyPresenter> membersInjector;

  public EmptyPresenterFactory(MembersInjector<EmptyPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EmptyPresenter get() {
    EmptyPresenter presenter = new EmptyPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<EmptyPresenter> create(MembersInjector<EmptyPresenter> membersInjector) {
    return new EmptyPresenterFactory(membersInjector);
  }
}
