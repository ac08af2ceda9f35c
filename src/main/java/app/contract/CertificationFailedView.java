/*
 * Adds one callback that hands the screen a CertificationInfoResponse to display, on top of the
 * shared BaseView calls.
 */
package app.contract;

import com.selnotor.cavalier.net.Response.CertificationInfoResponse;

import app.contract.BaseView;

/**
 * View contract between CertificationResultPresenter and ActivityCertificationFailed.
 */
public interface CertificationFailedView extends BaseView {

    void showCertificationInfo(CertificationInfoResponse response);
}
