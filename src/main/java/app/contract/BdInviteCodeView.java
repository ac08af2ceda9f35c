/*
 * Adds one success callback, for when the invite code is bound, to the shared BaseView calls.
 */
package app.contract;

import app.contract.BaseView;

/**
 * View contract between BindBdCodePresenter and ActivityBDInviteCode.
 */
public interface BdInviteCodeView extends BaseView {

    void onBindSuccess();
}
