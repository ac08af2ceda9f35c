/*
 * Fills a PersonalView from two independent requests: the rider profile, and the task rewards
 * without reward details. Each result goes to its own view method, and a failure of either is
 * toasted. reloadRewardPage sends nothing itself and only asks the view to refresh.
 */
package app.account;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.CommonRequest;
import com.selnotor.cavalier.net.Request.RequestTaskReward;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.Response.ResponseTaskReward;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import contract.PersonalView;

import java.util.concurrent.TimeUnit;

/**
 * Presenter that loads task reward data together with personal info for the me tab.
 */
public class TaskRewardPresenter extends BasePresenter<PersonalView> {
    private RetrofitApi retrofitApi;


    public TaskRewardPresenter(RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

//    处理reload
    public void reloadRewardPage(){
        // Sends no request; what a reload does is left to the view's onRefresh.
        getView().onRefresh();
    }

    public void loadTaskReward() {
        // The profile request is started first and runs alongside the reward request; neither
        // waits for the other.
        loadPersonalInfo();
        RequestTaskReward request = new RequestTaskReward();
        // false here, whereas ActivityRewardPresenter sends true in the same request type.
        request.needRewardInfo = false;
        // delay holds the reward result back by 200 ms before it reaches the transformer and the
        // view; with this overload, RxJava does not delay error notifications.
        retrofitApi.getInfoReward(CavalierApplication.getToken(), request)
                .delay(200, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.<ResponseTaskReward>defaultTransformer())
                .subscribe(new ApiSubscriber<ResponseTaskReward>(TaskRewardPresenter.this, true) {
                    @Override
                    public void onNext(ResponseTaskReward reward) {
                        if (getView() != null){
                            // Unlike ActivityRewardPresenter, isTurnOn is not checked here, so any
                            // non-null reward is shown.
                            if (reward != null){
                                getView().showTaskReward(reward);
                            }
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        if (getView() != null) {
                            getView().showToast(error.message);
                        }
                        return false;
                    }
                });
    }

    /**
     * Loads the rider profile for the header; a failure is toasted, as for the reward request.
     */
    public void loadPersonalInfo(){
        CommonRequest request = new CommonRequest();
        // Same profile query as PersonalInfoPresenter and HeadImagePresenter; here the response
        // goes to onPersonalDataLoaded.
        retrofitApi.queryCavalierInfo(CavalierApplication.getToken(), request).compose(RxTransformers.<PersonalResponse>defaultTransformer())
                .subscribe(new ApiSubscriber<PersonalResponse>(TaskRewardPresenter.this, true) {
                    @Override
                    public void onNext(PersonalResponse response) {
                        if (getView() != null){
                            // A null response leaves the header unchanged.
                            if (response != null){
                                getView().onPersonalDataLoaded(response);
                            }
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        if (getView() != null) {
                            getView().showToast(error.message);
                        }
                        return false;
                    }
                });
    }
}
