/*
 * Beyond the base view, the presenter can only ask the screen to close.
 */
package app.view;

import app.contract.BaseView;

/**
 * View contract between ModifyLoginPwdPresenter and ActivityModifyLoginPwd.
 */
public interface ModifyLoginPwdView extends BaseView {

    void close();
}
