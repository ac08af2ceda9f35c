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

import reactive.RxTransformers;
import reactive.SimpleSubscriber;

import io.realm.Realm;

public class SessionManager {
    private Context context = CavalierApplication.getInstance();
    LoginRegisterService loginService;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private SessionManager() {
        registerBus();
    }


    public LoginAccount getLastLogin() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(LoginAccount.class).a("isLastLogin", true).a();
    }

    public void saveLastLogin(final String userId, final String phone, final String password) {
        Realm realm = Realm.getDefaultInstance();
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LoginAccount loginAccount = new LoginAccount();
                fillLoginRecord(loginAccount, userId, phone, password);
                realm.b(loginAccount);
            }
        });
    }

    public boolean hasLastLogin() {
        Realm realm = Realm.getDefaultInstance();
        LoginAccount lastLoginRecord = realm.where(LoginAccount.class).a("isLastLogin", true).a();
        return null != lastLoginRecord;
    }

    public void clearLastLogin() {
        Realm realm = Realm.getDefaultInstance();
        final LoginAccount account = realm.where(LoginAccount.class).a("isLastLogin", true).a();
        if (account != null) {
            realm.a(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    account.a(false);
                    account.d("");
                }
            });
        }
    }

    public void updateUserId(final String userId) {
        Realm realm = Realm.getDefaultInstance();
        final LoginAccount account = realm.where(LoginAccount.class).a("isLastLogin", true).a();
        if (account != null) {
            realm.a(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    account.d(userId);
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
                loginRequest.password = PasswordCipher.encrypt(account.d());
                loginRequest.phone = account.ae_();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (null != loginRequest) {
            loginService.login(AppConfig.getBaseUrl() + "account/login", CavalierApplication.deviceSerial, loginRequest)
                    .compose(RxTransformers.<LoginResponse>applySchedulers())
                    .subscribe(new SimpleSubscriber<LoginResponse>() {

                        @Override
                        public void onNext(LoginResponse loginResponse) {
                            if (null != loginResponse && null != loginResponse.token) {
                                CavalierApplication.setToken(loginResponse.token);
                                SessionManager.getInstance().updateUserId(loginResponse.token);
                                LongLinkManager.getInstance().connect();
                                CavalierApplication.getInstance().bindAccount(HelperSharedPreferences.getInstance(context).getString("useId"));
                                XGLog.logger_e("fuck qa token %s", "***");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        }
    }

    private void registerBus() {
        CavalierApplication.getInstance().getComponent().inject(this);
    }

    private void fillLoginRecord(LoginAccount account, String userId, String phone, String password) {
        if (account == null || TextUtils.isEmpty(userId)) {
            return;
        }
        account.b(phone);
        account.c(password);
        account.setToken(null);
        account.d(userId);
        account.a(true);
    }

    private static SessionManager instance = null;
}
