/*
 * Declares one void injection method per activity class, 29 in all, grouped as in the imports into
 * account, mission, my, setting and wallet screens. Because the interface extends AppInjector, any
 * concrete implementation must also provide the application-level accessors, the application and
 * SessionManager injection methods, and whatever BaseInjector declares. It holds no state and sets
 * no call order.
 */
package app.component;

import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import com.selnotor.cavalier.module.account.activity.ActivityRegister;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetail;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeList;
import com.selnotor.cavalier.module.mission.activity.ActivityOrderDetail;
import com.selnotor.cavalier.module.my.activity.ActivityBDInviteCode;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationFailed;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationResult;
import com.selnotor.cavalier.module.my.activity.ActivityHelpCenter;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirst;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationSecond;
import com.selnotor.cavalier.module.my.activity.ActivityPersonalProfile;
import com.selnotor.cavalier.module.my.activity.ActivityRenewalPhoneNumber;
import com.selnotor.cavalier.module.my.activity.ActivitySelectIdentity;
import com.selnotor.cavalier.module.my.activity.ActivityTaskReward;
import com.selnotor.cavalier.module.setting.activity.ActivityAbout;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;
import com.selnotor.cavalier.module.setting.activity.ActivityModifyLoginPwd;
import com.selnotor.cavalier.module.setting.activity.ActivityModifyPwd;
import com.selnotor.cavalier.module.setting.activity.ActivitySetting;
import com.selnotor.cavalier.module.wallet.activity.ActivityAddAccount;
import com.selnotor.cavalier.module.wallet.activity.ActivityCardModify;
import com.selnotor.cavalier.module.wallet.activity.ActivityDeposit;
import com.selnotor.cavalier.module.wallet.activity.ActivityDepositGear;
import com.selnotor.cavalier.module.wallet.activity.ActivityMyWallet;
import com.selnotor.cavalier.module.wallet.activity.ActivityRecharge;
import com.selnotor.cavalier.module.wallet.activity.ActivityTradeDetail;
import com.selnotor.cavalier.module.wallet.activity.ActivityWithdraw;

/**
 * Most methods carry a screen-specific name, so callers choose them by name; the bare inject
 * overloads below are instead picked by the compiler from the argument's static type.
 */
public interface ActivityInjector extends AppInjector {

  void injectLogin(ActivityLogin component);
  void injectRegister(ActivityRegister component);

  void injectMain(ActivityMain component);
  void injectNoticeDetail(ActivityNoticeDetail component);
  void injectNoticeList(ActivityNoticeList component);
  void injectOrderDetail(ActivityOrderDetail component);

  /**
   * The my-module group is the largest, with ten methods; its last three use the overloaded name
   * inject rather than a screen-specific name.
   */
  void injectBdInviteCode(ActivityBDInviteCode component);
  void injectCertificationFailed(ActivityCertificationFailed component);
  void injectCertificationResult(ActivityCertificationResult component);
  void injectHelpCenter(ActivityHelpCenter component);
  void injectIdentificationFirst(ActivityIdentificationFirst component);
  void injectIdentificationSecond(ActivityIdentificationSecond component);
  void injectPersonalProfile(ActivityPersonalProfile component);
  /**
   * These three share one overload set with AppInjector's inject(SessionManager); passing a bare
   * null literal to inject would not compile, because no single overload is most specific.
   */
  void inject(ActivityRenewalPhoneNumber component);
  void inject(ActivitySelectIdentity component);
  void inject(ActivityTaskReward component);

  /**
   * Setting screens: five methods, all with screen-specific names.
   */
  void injectAbout(ActivityAbout component);
  void injectForgetPayPwd(ActivityForgetPayPwd component);
  void injectModifyLoginPwd(ActivityModifyLoginPwd component);
  void injectModifyPwd(ActivityModifyPwd component);
  void injectSetting(ActivitySetting component);

  /**
   * Wallet screens: eight methods, each with a distinct parameter type.
   */
  void injectAddAccount(ActivityAddAccount component);
  void injectCardModify(ActivityCardModify component);
  void injectDeposit(ActivityDeposit component);
  void injectDepositGear(ActivityDepositGear component);
  void injectMyWallet(ActivityMyWallet component);
  void injectRecharge(ActivityRecharge component);
  void injectTradeDetail(ActivityTradeDetail component);
  void injectWithdraw(ActivityWithdraw component);
}
