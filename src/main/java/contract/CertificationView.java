/*
 * Callbacks that drive the first identification screen: submit success, per-field errors for name,
 * identity and phone, loaded certification data, and the two ID card image strings.
 */
package contract;

import com.selnotor.cavalier.net.Response.CertificationInfoResponse;

import app.contract.BaseView;

/**
 * View contract between CertificationPresenter and ActivityIdentificationFirst.
 */
public interface CertificationView extends BaseView {

    void onSubmitSuccess();

    void showRealNameError();

    void showIdentifyAuthError();

    void showPhoneError();

    void setCertificationInfo(CertificationInfoResponse info);

    void onIdCardImages(String behindIdCard, String backIdCard);
}
