/*
 * Extends BaseView with one callback that delivers a CertificationInfoResponse; it has the same
 * signature as CertificationFailedView's, but the two types are unrelated.
 */
package app.contract;

import com.selnotor.cavalier.net.Response.CertificationInfoResponse;

import app.contract.BaseView;

/**
 * View contract between CertificationInfoPresenter and ActivityCertificationResult.
 */
public interface CertificationResultView extends BaseView {

    void showCertificationInfo(CertificationInfoResponse response);
}
