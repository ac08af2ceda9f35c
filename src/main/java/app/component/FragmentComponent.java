/*
 * Declares one inject overload per fragment type that receives a presenter. Java picks the
 * overload from the argument's static type, so each fragment must pass itself with its own
 * concrete type for the right injector to run.
 */
package app.component;

import com.selnotor.cavalier.module.mission.fragment.FragmentMissionDelivering;
import com.selnotor.cavalier.module.mission.fragment.FragmentMissionPicking;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;
import com.selnotor.cavalier.module.my.fragment.FragmentPersonal;
import com.selnotor.cavalier.module.wallet.fragment.FragmentIncomeDetail;
import com.selnotor.cavalier.module.wallet.fragment.FragmentWithdrawDetail;

/**
 * Fragment-level injection contract. Each fragment's injectComponent hook calls inject(this); the
 * fragments with no injected presenter (FragmentMissionFinished, FragmentMyMission) leave it empty.
 */
public interface FragmentComponent {
  /**
   * FragmentComponentBuilder implements each overload by passing the fragment to the
   * MembersInjector built for that type.
   */
  void inject(FragmentPersonal fragment);

  void inject(FragmentMissionDelivering fragment);

  void inject(FragmentMissionPicking fragment);

  void inject(FragmentOrderHall fragment);

  void inject(FragmentIncomeDetail fragment);

  void inject(FragmentWithdrawDetail fragment);
}
