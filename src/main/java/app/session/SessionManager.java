/*
 * Keeps one process-wide manager that stores the most recent login in the default Realm and
 * replays it to log in automatically. Every lookup finds the record flagged isLastLogin.
 * saveLastLogin inserts a flagged record, and updateUserId and clearLastLogin change the flagged
 * record inside transactions. autoLogin reads that record and posts its phone and stored password,
 * with the device serial, to the login endpoint. A response that carries a token is pushed to the
 * application, the record, the long link and account binding. The constructor needs the
 * application instance and its injection component.
 */
package app.session;

import android.content.Context;
import android.text.TextUtils;

import app.session.model.LoginAccount;
import app.util.PasswordCipher;

import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.Request.LoginRequest;
import com.selnotor.cavalier.net.Response.LoginResponse;
import com.selnotor.longlink.LongLinkManager;

import app.net.RxTransformers;
import reactive.SimpleSubscriber;

import io.realm.Realm;

public class SessionManager {
    private Context context = CavalierApplication.getInstance();
    /**
     * Set by the component injection in the constructor; autoLogin calls it directly.
     */
    LoginRegisterService loginService;

    /**
     * Synchronized so that concurrent first calls build a single instance, because construction
     * also runs the injection.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private SessionManager() {
        injectMembers();
    }


    /**
     * Returns the first flagged record or null; the object is bound to the Realm opened on the
     * calling thread.
     */
    public LoginAccount getLastLogin() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(LoginAccount.class).equalTo("isLastLogin", true).findFirst();
    }

    /**
     * Always inserts a new record and leaves any previously flagged one as it is. With an empty
     * token the fill step returns early, and the unfilled record is still copied in.
     */
    public void saveLastLogin(final String token, final String phone, final String password) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LoginAccount loginAccount = new LoginAccount();
                fillLoginRecord(loginAccount, token, phone, password);
                realm.copyToRealm(loginAccount);
            }
        });
    }

    /**
     * Same query as getLastLogin, reduced to a null check.
     */
    public boolean hasLastLogin() {
        Realm realm = Realm.getDefaultInstance();
        LoginAccount lastLoginRecord = realm.where(LoginAccount.class).equalTo("isLastLogin", true).findFirst();
        return null != lastLoginRecord;
    }

    /**
     * Unflags the record and blanks userId; does nothing when no record is flagged.
     */
    public void clearLastLogin() {
        Realm realm = Realm.getDefaultInstance();
        final LoginAccount account = realm.where(LoginAccount.class).equalTo("isLastLogin", true).findFirst();
        if (account != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    account.setLastLogin(false);
                    account.setUserId("");
                }
            });
        }
    }

    /**
     * Writes the token into the userId column of the flagged record; does nothing when none is
     * flagged.
     */
    public void updateUserId(final String token) {
        Realm realm = Realm.getDefaultInstance();
        final LoginAccount account = realm.where(LoginAccount.class).equalTo("isLastLogin", true).findFirst();
        if (account != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    account.setUserId(token);
                }
            });
        }
    }


    // Logs in again with the last saved account and keeps the returned token.
    public void autoLogin() {
        LoginRequest loginRequest = null;
        try {
            SessionManager instance = getInstance();
            LoginAccount account = instance.getLastLogin();
            if (!instance.hasLastLogin() || account != null) {
                loginRequest = new LoginRequest();
                // This is the value stored by fillLoginRecord, which is the PasswordCipher output
                // rather than the typed password.
                loginRequest.password = account.getPassword();
                loginRequest.phone = account.getPhone();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (null != loginRequest) {
            // The URL is the configured base plus account/login; RxTransformers sets the threads
            // used for the call and the callbacks.
            loginService.login(AppConfig.getBaseUrl() + "account/login", CavalierApplication.deviceSerial, loginRequest)
                    .compose(RxTransformers.<LoginResponse>applySchedulers())
                    .subscribe(new SimpleSubscriber<LoginResponse>() {

                        @Override
                        public void onNext(LoginResponse loginResponse) {
                            // Only a response carrying a token causes any change. The application
                            // token and the stored record are updated before the long link
                            // connects.
                            if (null != loginResponse && null != loginResponse.token) {
                                CavalierApplication.setToken(loginResponse.token);
                                SessionManager.getInstance().updateUserId(loginResponse.token);
                                LongLinkManager.getInstance().connect();
                                // Binds with the "useId" shared-preferences value, not with the
                                // new token.
                                CavalierApplication.getInstance().bindAccount(HelperSharedPreferences.getInstance(context).getString("useId"));
                                XGLog.logger_e("fuck qa token %s", "***");
                            }
                        }

                        // Errors are dropped, so the saved record and the application token stay
                        // as they were.
                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        }
    }

    /**
     * The application component fills the injected fields, loginService among them.
     */
    private void injectMembers() {
        CavalierApplication.getInstance().getComponent().inject(this);
    }

    private void fillLoginRecord(LoginAccount account, String token, String phone, String password) {
        // A null account or an empty token leaves the record with no values set.
        if (account == null || TextUtils.isEmpty(token)) {
            return;
        }
        account.setPhone(phone);
        // Only the digest sent at login is kept, so the plain password never reaches the store.
        account.setPassword(PasswordCipher.encrypt(password));
        // The session token is kept in the userId column, as updateUserId does; token stays empty.
        account.setToken(null);
        account.setUserId(token);
        // This flag is the key that every isLastLogin query in this class matches on.
        account.setLastLogin(true);
    }

    /**
     * Holds the singleton; it is read and written only inside the synchronized getInstance.
     */
    private static SessionManager instance = null;
}
