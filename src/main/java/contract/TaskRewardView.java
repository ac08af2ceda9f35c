/*
 * A single callback that hands the loaded task rewards to the reward screen.
 */
package contract;

import com.selnotor.cavalier.net.Response.ResponseTaskReward;

import app.contract.BaseView;

/**
 * View contract between ActivityRewardPresenter and ActivityTaskReward.
 */
public interface TaskRewardView extends BaseView {

    void showTaskReward(ResponseTaskReward awards);
}
