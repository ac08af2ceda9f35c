/*
 * Adds one callback beyond the base view: onSuccess, which carries no data.
 */
package app.view;

import app.contract.BaseView;

/**
 * View contract between PhoneVerifyPresenter and ActivityRenewalPhoneNumber.
 */
public interface RenewalPhoneNumberView extends BaseView {

    void onSuccess();
}
