/*
 * Callbacks for the notice detail screen: showing one loaded notice, and posting a refresh event.
 */
package contract;

import com.selnotor.cavalier.net.Response.NotifyListDetail;

import app.contract.BaseView;

/**
 * View contract between NotifyDetailPresenter and ActivityNoticeDetail.
 */
public interface NoticeDetailView extends BaseView {

    void showNotifyDetail(NotifyListDetail notifyListDetail);

    void postRefreshEvent();
}
