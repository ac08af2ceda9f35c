/*
 * A single callback reporting that the chosen identity was saved.
 */
package contract;

import app.contract.BaseView;

/**
 * View contract between PersonalInfoPresenter and ActivitySelectIdentity.
 */
public interface SelectIdentityView extends BaseView {

    void onSuccess();
}
