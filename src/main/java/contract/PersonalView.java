/*
 * Callbacks for the personal fragment: task rewards, loaded personal data, the logout dialog, and
 * a refresh.
 */
package contract;

import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.Response.ResponseTaskReward;

import app.contract.BaseView;

/**
 * View contract between TaskRewardPresenter and FragmentPersonal.
 */
public interface PersonalView extends BaseView {

    void showTaskReward(ResponseTaskReward responseTaskReward);

    void onPersonalDataLoaded(PersonalResponse response);

    void showLogoutDialog();

    void onRefresh();
}
