/*
 * Callbacks for the login screen: opening registration with a mode byte, and a successful login
 * with token, credentials and personal data.
 */
package contract;

import com.selnotor.cavalier.net.Response.PersonalResponse;

import app.contract.BaseView;

/**
 * View contract between LoginPresenter and ActivityLogin.
 */
public interface LoginView extends BaseView {

    void openRegisterScreen(byte mode);

    void onLoginSuccess(String token, String username, String password, PersonalResponse response);
}
