package com.selnotor.cavalier.module.wallet.activity;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.app.CavalierApplication;

import app.session.SessionManager;
import app.util.PasswordCipher;

/** Logs in as ActivityLogin.onLoginSuccess does, with a token from the server's login. */
final class WalletSession {
    static final String RIDER = "13800000000";
    static final String PASSWORD = "abc12345";

    private WalletSession() {
    }

    /** Logs in as the seeded rider and returns its user id. */
    static String logInSeededRider(Backend backend) {
        return logIn(backend, RIDER);
    }

    /** Registers a new rider (no withdraw account yet), logs in as it and returns its user id. */
    static String logInNewRider(Backend backend, String phone) {
        backend.state.sendSms(phone, "r");
        backend.state.register(phone, PasswordCipher.encrypt(PASSWORD), backend.state.lastSmsCode(phone, "r"));
        return logIn(backend, phone);
    }

    private static String logIn(Backend backend, String phone) {
        String token = backend.state.login(phone, PasswordCipher.encrypt(PASSWORD), "test-device");
        CavalierApplication.setToken(token);
        SessionManager.getInstance().saveLastLogin(token, phone, PASSWORD);
        return backend.state.userIdForPhone(phone);
    }
}
