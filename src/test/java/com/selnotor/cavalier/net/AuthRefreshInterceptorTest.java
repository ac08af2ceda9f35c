/*
 * Checks the token refresh from end to end. A saved login and an expired token go in, and a normal
 * wallet call comes back with the balance. Afterwards the client's current token, the server's
 * token map and the saved login all hold one new token.
 */
package com.selnotor.cavalier.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.WalletInfoRequest;
import com.selnotor.cavalier.net.Response.WalletInfo;

import app.session.SessionManager;
import app.util.PasswordCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call made with an expired token logs in again with the saved account and is retried with the new token. */
@RunWith(RobolectricTestRunner.class)
public class AuthRefreshInterceptorTest extends BackendTest {

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        String riderId = backend.state.userIdForPhone("13800000000");
        String old = backend.state.login("13800000000", PasswordCipher.encrypt("abc12345"), CavalierApplication.deviceSerial);
        CavalierApplication.setToken(old);
        // The saved phone and plain password are what the refresh logs in with, so the expired
        // token alone is not enough.
        SessionManager.getInstance().saveLastLogin(old, "13800000000", "abc12345");
        backend.state.expireToken(old);

        WalletInfo wallet = CavalierApplication.getInstance().createApi()
                .loadWalletInfo(CavalierApplication.getToken(), new WalletInfoRequest()).blockingFirst();

        assertEquals(12000, wallet.getBalance());
        String fresh = CavalierApplication.getToken();
        assertNotEquals(old, fresh);
        assertEquals(riderId, backend.state.userIdForToken(fresh));
        // The new token maps to the same rider, while the server no longer knows the old one.
        assertNull(backend.state.userIdForToken(old));
        // The saved login's getUserId field ends up holding the fresh token.
        assertEquals(fresh, SessionManager.getInstance().getLastLogin().getUserId());
    }
}
