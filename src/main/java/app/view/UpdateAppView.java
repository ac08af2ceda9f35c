/*
 * The presenter passes the update-check response to the screen as one object to show.
 */
package app.view;

import com.selnotor.cavalier.net.Response.UpdateAppResponse;

import app.contract.BaseView;

/**
 * View contract between UpdateAppPresenter and ActivityAbout.
 */
public interface UpdateAppView extends BaseView {

    void showUpdateInfo(UpdateAppResponse response);
}
