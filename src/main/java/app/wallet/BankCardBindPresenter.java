/*
 * Binds a bank card to the user's capital account: bindBankCard checks the bank name, card number
 * and the two password entries, then requestCapitalAccountModify encrypts the password with
 * PasswordCipher and posts the request with the session token. checkBankCardInput is public too,
 * so a view can validate the card on its own and, on success, be told to show the password dialog.
 * Results come back through the attached BankCardBindView: a success calls onAddSuccess, and a
 * failure either opens the forgot-password path or closes the dialogs before the server message is
 * toasted.
 */
package app.wallet;

import android.text.TextUtils;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Request.CapitalAccountRequest;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import app.util.PasswordCipher;
import app.util.StringChecks;
import app.view.BankCardBindView;

public class BankCardBindPresenter extends BasePresenter<BankCardBindView> {
    private RetrofitApi api;

    public BankCardBindPresenter(RetrofitApi api) {
        this.api = api;
    }

    /**
     * With skipValidation set, the request goes out at once and no field is checked, not even an
     * empty password. Otherwise checkBankCardInput runs with notifyWhenValid false, so no dialog
     * opens from here. An empty password or a mismatched confirmation then stops the call with a
     * toast.
     */
    public void bindBankCard(String bankName, String bankCard, String password, String confirmPassword, String name, boolean skipValidation) {
        if (skipValidation) {
            requestCapitalAccountModify(bankName, bankCard, password, name);
        } else if (checkBankCardInput(bankName, bankCard, false)) {
            if (TextUtils.isEmpty(password)) {
                getView().showToast(R.string.setting_pay_pwd);
            } else if (UiUtil.isComparePwdSuccess(password, confirmPassword)) {
                requestCapitalAccountModify(bankName, bankCard, password, name);
            } else {
                getView().showToast(R.string.pwd_setting_diff, R.string.please_input_again);
            }
        }
    }

    /**
     * Returns true only when bankName and bankCard are both non-empty and
     * StringChecks.isValidOrderNo accepts the card. Each empty field gets its own error, so both
     * show when both are empty, and the format toast appears only for a non-empty card. Example:
     * name "" with a card that passes gives showBankTypeError and false; with notifyWhenValid true
     * and both fields good, showVerifyPwdDialog is called and true is returned.
     */
    public boolean checkBankCardInput(String bankName, String bankCard, boolean notifyWhenValid) {
        boolean filled;
        if (TextUtils.isEmpty(bankName)) {
            getView().showBankTypeError();
        }
        if (TextUtils.isEmpty(bankCard)) {
            getView().showCardNumError();
        }
        if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCard)) {
            filled = false;
        } else {
            filled = true;
        }
        boolean isValidOrderNo = StringChecks.isValidOrderNo(bankCard);
        if (!TextUtils.isEmpty(bankCard) && !isValidOrderNo) {
            getView().showToast(R.string.card_num_valid);
        }
        if (notifyWhenValid && filled && isValidOrderNo) {
            getView().showVerifyPwdDialog();
        }
        if (!filled || !isValidOrderNo) {
            return false;
        }
        return true;
    }

    private void requestCapitalAccountModify(String bankName, String bankCard, String password, String name) {
        CapitalAccountRequest capitalAccountRequest = new CapitalAccountRequest();
        capitalAccountRequest.bankCard = bankCard;
        capitalAccountRequest.bankName = bankName;
        // Only the encrypted form of the password is put on the request that is sent.
        capitalAccountRequest.pwd = PasswordCipher.encrypt(password);
        capitalAccountRequest.name = name;

        this.api.capitalAccountModify(CavalierApplication.getToken(), capitalAccountRequest)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(this, true) {
                    @Override
                    public void onNext(Object response) {
                        // The reply is handled after the request completes, when the view may no
                        // longer be attached, hence the null check.
                        if (getView() != null) {
                            getView().onAddSuccess();
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        if (getView() != null) {
                            // The code is compared as a string, so both numeric and text codes
                            // equal to "30400" match. That code marks the password as wrong; any
                            // other failure closes both password dialogs.
                            if ("30400".equals(String.valueOf(responseThrowable.code))) {
                                getView().onForgetPwd();
                            } else {
                                getView().dismissDialogs();
                            }
                            getView().showToast(responseThrowable.message);
                        }
                        return false;
                    }
                });
    }
}
