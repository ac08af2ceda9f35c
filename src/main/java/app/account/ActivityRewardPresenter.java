/*
 * Fetches the rider's activity rewards with reward details requested and routes the result to a
 * TaskRewardView. When the activity is on, the rewards are shown; when it is off, an empty state
 * is shown; on failure, a toast and an error state are shown. Each callback checks getView()
 * first, so a result that arrives after the view is gone is dropped.
 */
package app.account;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.net.Request.RequestTaskReward;
import com.selnotor.cavalier.net.Response.ResponseTaskReward;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.net.ApiSubscriber;
import app.net.RxTransformers;
import contract.TaskRewardView;

public class ActivityRewardPresenter extends BasePresenter<TaskRewardView> {

    private RetrofitApi retrofitApi;

    public ActivityRewardPresenter(RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
    }

    public void loadActivityReward() {
        RequestTaskReward request = new RequestTaskReward();
        // Asks for reward info to be included; TaskRewardPresenter sends the same request type
        // with this set to false.
        request.needRewardInfo = true;
        retrofitApi.getInfoReward(CavalierApplication.getToken(), request)
                .compose(RxTransformers.<ResponseTaskReward>defaultTransformer())
                .subscribe(new ApiSubscriber<ResponseTaskReward>(ActivityRewardPresenter.this, true) {
                    @Override
                    public void onNext(ResponseTaskReward reward) {
                        if (getView() != null) {
                            if (reward != null) {
                                // isTurnOn picks the branch: true shows the rewards, false shows
                                // the empty image with the no-activity text. A null response shows
                                // nothing at all.
                                if (reward.isTurnOn) {
                                    getView().showTaskReward(reward);
                                } else {
                                    getView().showEmpty(R.mipmap.task_reward_empty, R.string.no_activity);
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onError(ExceptionHandle.ResponseThrowable error) {
                        if (getView() != null) {
                            // The message is toasted, then the view shows the error state.
                            getView().showToast(error.message);
                            getView().showError(error);
                        }
                        return false;
                    }
                });
    }


}
