/*
 * Callbacks for the register screen: closing it, and showing the protocol.
 */
package contract;

import app.contract.BaseView;

/**
 * View contract between AccountCodePresenter and ActivityRegister.
 */
public interface RegisterView extends BaseView {

    void close();

    void showProtocol();
}
