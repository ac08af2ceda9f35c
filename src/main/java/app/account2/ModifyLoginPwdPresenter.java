/*
 * Validates an old password, a new password and its confirmation, then sends the encrypted
 * passwords to the login service and reports the result to a ModifyLoginPwdView. modifyLoginPwd
 * runs its checks in a fixed order and stops at the first failure with one toast, so each attempt
 * shows at most one message. The request is subscribed on the io scheduler and observed on the
 * Android main thread. On success the view shows a message and is told to close.
 */
package app.account2;

import android.text.TextUtils;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.Request.ModifyPasswordRequest;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.session.SessionManager;
import app.util.PasswordCipher;
import app.view.ModifyLoginPwdView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyLoginPwdPresenter extends BasePresenter<ModifyLoginPwdView> {
    private LoginRegisterService loginService;

    public ModifyLoginPwdPresenter(LoginRegisterService loginService) {
        this.loginService = loginService;
    }

    public void modifyLoginPwd(String oldPwd, String newPwd, String confirmPwd) {
        // The emptiness checks for all three fields run before any format rule. For example, an
        // empty new password together with a malformed old one reports the empty new password.
        if (TextUtils.isEmpty(oldPwd)) {
            getView().showToast(R.string.old_pwd_is_empty);
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            getView().showToast(R.string.new_pwd_is_empty);
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            getView().showToast(R.string.new_pwd_confirm_is_empty);
            return;
        }
        if (!UiUtil.isPasswordValid(oldPwd)) {
            getView().showToast(R.string.old_pwd_type_error, R.string.password_non_conformity_rule);
            return;
        }
        if (!UiUtil.isPasswordValid(newPwd)) {
            getView().showToast(R.string.new_pwd_type_error, R.string.password_non_conformity_rule);
            return;
        }
        if (!UiUtil.comparePwd(newPwd, confirmPwd)) {
            getView().showToast(R.string.password_differ);
            return;
        }
        // confirmPwd is only checked by UiUtil.comparePwd and is never sent. repeatNewPassword is
        // filled from newPwd, which has passed that comparison.
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.oldPassword = PasswordCipher.encrypt(oldPwd);
        request.newPassword = PasswordCipher.encrypt(newPwd);
        // The phone comes from the last stored login session, not from anything the user typed.
        request.phone = SessionManager.getInstance().getLastLogin().getPhone();
        request.repeatNewPassword = PasswordCipher.encrypt(newPwd);
        loginService
                .modifyPassword(getToken(),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(this, true) {
                    @Override
                    public int getLoadingMessageRes() {
                        return R.string.modify_pwd_ing;
                    }

                    // These callbacks run on the main thread once the request ends. They skip all
                    // view work when getView() returns null.
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().showToast(R.string.modify_pwd_success);
                            getView().close();
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                        if (getView() != null) {
                            getView().showToast(throwable.message);
                        }
                        return false;
                    }
                });
    }

    /**
     * The token is read from the application on each call, so a refreshed token is used by the
     * next request.
     */
    private String getToken() {
        return CavalierApplication.getToken();
    }


}
