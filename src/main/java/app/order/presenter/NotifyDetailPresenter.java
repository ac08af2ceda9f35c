/*
 * Shows one notification and tells the server it has been processed. showNotifyDetail displays a
 * detail already in hand and, only when it is not yet processed, sends a "PROCESS" operate request
 * whose outcome is just logged. processNotify sends the same operate request and then, through
 * flatMap, fetches the detail for the same id, so the view gets the server's copy only after the
 * operate call succeeds. Every request is built from AppConfig's base URL plus a path, carries the
 * application token and goes through the injected service.
 */
package app.order.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.util.Log;

import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.Request.NotifyDetailRequest;
import com.selnotor.cavalier.net.Request.NotifyOperateRequest;
import com.selnotor.cavalier.net.Response.NotifyListDetail;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import contract.NoticeDetailView;

import java.util.ArrayList;
import java.util.List;

public class NotifyDetailPresenter extends BasePresenter<NoticeDetailView> {

    /**
     * Single service for both the operate and the detail endpoints, supplied through the
     * constructor.
     */
    private PublicCommonService commonService;

    public NotifyDetailPresenter(PublicCommonService commonService) {
        this.commonService = commonService;
    }

    /**
     * A null detail is ignored, but getView() is used without a null check, so a view must already
     * be attached.
     */
    public void showNotifyDetail(NotifyListDetail detail) {
        if (detail != null) {
            getView().showNotifyDetail(detail);
            // Only unprocessed notifications reach the server, so reopening a processed one sends
            // no request.
            if (!detail.processed) {
                markNotifyProcessed(detail.id);
            }
        }
    }

    /**
     * A null or empty id does nothing: no request and no view call.
     */
    public void processNotify(final String id) {
        if (!TextUtils.isEmpty(id)) {
            // The operate endpoint takes a list of ids, so the single id is wrapped in a
            // one-element list.
            List<String> ids = new ArrayList<>();
            ids.add(id);
            final NotifyOperateRequest operateRequest = new NotifyOperateRequest();
            operateRequest.ids = ids;
            operateRequest.operate = "PROCESS";
            commonService.notifyStatusChange(AppConfig.getBaseUrl() + "common/notify/operate",
                    CavalierApplication.getToken(), operateRequest)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<Object, ObservableSource<NotifyListDetail>>() {
                        @Override
                        public ObservableSource<NotifyListDetail> apply(Object t) throws Exception {
                            NotifyDetailRequest detailRequest = new NotifyDetailRequest();
                            detailRequest.id = id;
                            return commonService.notifyDetail(AppConfig.getBaseUrl() + "common/notify/detail",
                                    CavalierApplication.getToken(), detailRequest);
                        }
                    }).compose(RxTransformers.applySchedulers())
                    .subscribe(new ApiSubscriber<Object>(NotifyDetailPresenter.this, true) {
                        @Override
                        public void onNext(Object o) {
                            // The stream's result is cast to NotifyListDetail, the type the detail
                            // call returns.
                            showDetail((NotifyListDetail) o);
                        }

                        @Override
                        public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                            if (getView() != null) {
                                getView().showToast(throwable.message);
                            }
                            return false;
                        }

                        // A null detail or a detached view skips all three calls, including
                        // hideLoading.
                        public void showDetail(NotifyListDetail detail) {
                            if (getView() != null && detail != null) {
                                getView().showNotifyDetail(detail);
                                getView().hideLoading();
                                // Called only after the fresh detail is shown.
                                getView().postRefreshEvent();
                            }
                        }
                    });
        }
    }

    /**
     * 将通知标为已读
     */
    private void markNotifyProcessed(String id) {
        // Same "PROCESS" request as processNotify, but with no detail fetch after it and no view
        // updates.
        List<String> ids = new ArrayList<>();
        ids.add(id);
        NotifyOperateRequest operateRequest = new NotifyOperateRequest();
        operateRequest.ids = ids;
        operateRequest.operate = "PROCESS";
        commonService.notifyStatusChange(AppConfig.getBaseUrl() + "common/notify/operate",
                CavalierApplication.getToken(), operateRequest)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(NotifyDetailPresenter.this, false) {
                    @Override
                    public void onNext(Object o) {
                        // Success is only logged, so the view never learns the outcome.
                        Log.e("notify", "success");
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Errors are dropped without a toast, so a failed mark leaves the screen
                        // unchanged.
                        return false;
                    }
                });
    }
}
