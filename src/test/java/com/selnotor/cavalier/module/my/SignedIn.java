package com.selnotor.cavalier.module.my;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.app.CavalierApplication;

import app.session.SessionManager;
import app.util.PasswordCipher;

/** What ActivityLogin.onLoginSuccess keeps of a login, for the seeded rider, with the server's own token. */
public final class SignedIn {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";

    private SignedIn() {
    }

    /** Logs the seeded rider in on the server and returns its user id. */
    public static String rider(Backend backend) {
        String token = backend.state.login(PHONE, PasswordCipher.encrypt(PASSWORD), "test-device");
        CavalierApplication.setToken(token);
        SessionManager.getInstance().saveLastLogin(token, PHONE, PASSWORD);
        return backend.state.userIdForPhone(PHONE);
    }
}
