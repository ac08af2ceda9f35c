package app.component;

import android.content.Context;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.app.CavalierApplication_MembersInjector;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import com.selnotor.cavalier.module.account.activity.ActivityLogin_MembersInjector;
import com.selnotor.cavalier.module.account.activity.ActivityRegister;
import com.selnotor.cavalier.module.account.activity.ActivityRegister_MembersInjector;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.module.mission.activity.ActivityMain_MembersInjector;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetail;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetail_MembersInjector;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeList;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeList_MembersInjector;
import com.selnotor.cavalier.module.mission.activity.ActivityOrderDetail;
import com.selnotor.cavalier.module.mission.activity.ActivityOrderDetail_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityBDInviteCode;
import com.selnotor.cavalier.module.my.activity.ActivityBDInviteCode_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationFailed;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationFailed_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationResult;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationResult_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityHelpCenter;
import com.selnotor.cavalier.module.my.activity.ActivityHelpCenter_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirst;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirst_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationSecond;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationSecond_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityPersonalProfile;
import com.selnotor.cavalier.module.my.activity.ActivityPersonalProfile_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityRenewalPhoneNumber;
import com.selnotor.cavalier.module.my.activity.ActivityRenewalPhoneNumber_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivitySelectIdentity;
import com.selnotor.cavalier.module.my.activity.ActivitySelectIdentity_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityTaskReward;
import com.selnotor.cavalier.module.my.activity.ActivityTaskReward_MembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivityAbout;
import com.selnotor.cavalier.module.setting.activity.ActivityAbout_MembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd_MembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivityModifyLoginPwd;
import com.selnotor.cavalier.module.setting.activity.ActivityModifyLoginPwd_MembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivityModifyPwd;
import com.selnotor.cavalier.module.setting.activity.ActivityModifyPwd_MembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivitySetting;
import com.selnotor.cavalier.module.setting.activity.ActivitySetting_MembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityAddAccount;
import com.selnotor.cavalier.module.wallet.activity.ActivityAddAccount_MembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityCardModify;
import com.selnotor.cavalier.module.wallet.activity.ActivityCardModify_MembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityDeposit;
import com.selnotor.cavalier.module.wallet.activity.ActivityDepositGear;
import com.selnotor.cavalier.module.wallet.activity.ActivityDepositGear_MembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityDeposit_MembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityMyWallet;
import com.selnotor.cavalier.module.wallet.activity.ActivityMyWallet_MembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityRecharge;
import com.selnotor.cavalier.module.wallet.activity.ActivityRecharge_MembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityTradeDetail;
import com.selnotor.cavalier.module.wallet.activity.ActivityTradeDetail_MembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityWithdraw;
import com.selnotor.cavalier.module.wallet.activity.ActivityWithdraw_MembersInjector;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.XGRest;
import com.selnotor.longlink.LongLinkManager;
import com.selnotor.longlink.LongLinkManager_MembersInjector;

import app.order.presenter.CertificationPresenter;
import app.order.presenter.CertificationPresenter_Factory;
import app.order.presenter.NotifyDetailPresenter;
import app.order.presenter.NotifyDetailPresenter_Factory;
import app.order.presenter.NotifyListPresenter;
import app.order.presenter.NotifyListPresenter_Factory;
import app.order.presenter.OrderDetailPresenter;
import app.order.presenter.OrderDetailPresenter_Factory;
import app.order.presenter.VehicleCertificationPresenter;
import app.order.presenter.VehicleCertificationPresenter_Factory;

import app.account.ActivityRewardPresenter;
import app.account.ActivityRewardPresenter_Factory;
import app.account.BindBdCodePresenter;
import app.account.BindBdCodePresenter_Factory;
import app.account.CertificationInfoPresenter;
import app.account.CertificationInfoPresenter_Factory;
import app.account.CertificationResultPresenter;
import app.account.CertificationResultPresenter_Factory;
import app.account.EmptyPresenter;
import app.account.EmptyPresenter_Factory;
import app.account.PersonalInfoPresenter;
import app.account.PersonalInfoPresenter_Factory;
import app.account.PhoneVerifyPresenter;
import app.account.PhoneVerifyPresenter_Factory;
import app.account.SelectIdentityPresenter;
import app.account.SelectIdentityPresenter_Factory;

import app.account2.ModifyLoginPwdPresenter;
import app.account2.ModifyLoginPwdPresenter_Factory;
import app.account2.PayPwdPresenter;
import app.account2.PayPwdPresenter_Factory;
import app.account2.UpdateAppPresenter;
import app.account2.UpdateAppPresenter_Factory;
import app.account2.VoiceSettingPresenter;
import app.account2.VoiceSettingPresenter_Factory;
import app.account2.WalletPresenter;
import app.account2.WalletPresenter_Factory;

import app.wallet.BankCardBindPresenter;
import app.wallet.BankCardBindPresenter_Factory;
import app.wallet.BankInfoUpdatePresenter;
import app.wallet.BankInfoUpdatePresenter_Factory;
import app.wallet.RechargePresenter;
import app.wallet.RechargePresenter_Factory;
import app.wallet.TradeDetailPresenter;
import app.wallet.TradeDetailPresenter_Factory;
import app.wallet.WalletDepositPresenter;
import app.wallet.WalletDepositPresenter_Factory;
import app.wallet.WalletInfoPresenter;
import app.wallet.WalletInfoPresenter_Factory;
import app.wallet.WalletOverviewPresenter;
import app.wallet.WalletOverviewPresenter_Factory;
import app.wallet.WalletWithdrawPresenter;
import app.wallet.WalletWithdrawPresenter_Factory;

import app.session.SessionManager;
import app.session.SessionManager_MembersInjector;
import app.account.presenter.AccountCodePresenter;
import app.account.presenter.AccountCodePresenter_Factory;
import app.account.presenter.LoginPresenter;
import app.account.presenter.LoginPresenter_Factory;
import app.module.ActivityModule;
import app.module.ActivityModule_ContextFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

/**
 * Activity-level Dagger component. It builds nothing app-wide itself: every shared service comes
 * from the AppInjector passed to the Builder. Each activity type gets a presenter Provider and a
 * MembersInjector that puts that presenter into the activity.
 */
public final class DaggerActivityComponent implements ActivityInjector {
  private Provider<Context> activityContextProvider;

  private Provider<CertificationPresenter> identificationFirstProvider;

  private MembersInjector<ActivityIdentificationFirst> identificationFirstInjector;

  private MembersInjector<ActivityMain> mainInjector;

  private Provider<PayPwdPresenter> certificationProvider;

  private MembersInjector<ActivityForgetPayPwd> forgetPayPwdInjector;

  private Provider<PhoneVerifyPresenter> phoneVerifyPresenterProvider;

  private MembersInjector<ActivityRenewalPhoneNumber> renewalPhoneNumberInjector;

  private Provider<CertificationInfoPresenter> certificationInfoPresenterProvider;

  private MembersInjector<ActivityCertificationResult> certificationResultInjector;

  private Provider<ModifyLoginPwdPresenter> modifyLoginPwdPresenterProvider;

  private MembersInjector<ActivityModifyLoginPwd> modifyLoginPwdInjector;

  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<ActivityModifyPwd> modifyPwdInjector;

  private Provider<PersonalInfoPresenter> personalInfoPresenterProvider;

  private MembersInjector<ActivityPersonalProfile> personalProfileInjector;

  private Provider<VehicleCertificationPresenter> vehicleCertificationPresenterProvider;

  private MembersInjector<ActivityIdentificationSecond> identificationSecondInjector;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private MembersInjector<ActivityRecharge> rechargeInjector;

  private Provider<WalletDepositPresenter> walletDepositPresenterProvider;

  private MembersInjector<ActivityDeposit> depositInjector;

  private Provider<BankInfoUpdatePresenter> bankInfoUpdatePresenterProvider;

  private MembersInjector<ActivityCardModify> cardModifyInjector;

  private Provider<WalletWithdrawPresenter> walletWithdrawPresenterProvider;

  private MembersInjector<ActivityWithdraw> withdrawInjector;

  private Provider<SelectIdentityPresenter> selectIdentityPresenterProvider;

  private MembersInjector<ActivitySelectIdentity> selectIdentityInjector;

  private Provider<WalletOverviewPresenter> walletOverviewPresenterProvider;

  private MembersInjector<ActivityMyWallet> myWalletInjector;

  private Provider<TradeDetailPresenter> tradeDetailPresenterProvider;

  private MembersInjector<ActivityTradeDetail> tradeDetailInjector;

  private Provider<BankCardBindPresenter> bankCardBindPresenterProvider;

  private MembersInjector<ActivityAddAccount> addAccountInjector;

  private Provider<BindBdCodePresenter> bindBdCodePresenterProvider;

  private MembersInjector<ActivityBDInviteCode> bdInviteCodeInjector;

  private Provider<NotifyListPresenter> notifyListPresenterProvider;

  private MembersInjector<ActivityNoticeList> noticeListInjector;

  private Provider<NotifyDetailPresenter> notifyDetailPresenterProvider;

  private MembersInjector<ActivityNoticeDetail> noticeDetailInjector;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<ActivityOrderDetail> orderDetailInjector;

  private Provider<ActivityRewardPresenter> activityRewardPresenterProvider;

  private MembersInjector<ActivityTaskReward> taskRewardInjector;

  private Provider<EmptyPresenter> emptyPresenterProvider;

  private MembersInjector<ActivityHelpCenter> helpCenterInjector;

  private Provider<UpdateAppPresenter> updateAppPresenterProvider;

  private MembersInjector<ActivityAbout> aboutInjector;

  private Provider<CertificationResultPresenter> certificationResultPresenterProvider;

  private MembersInjector<ActivityCertificationFailed> certificationFailedInjector;

  private Provider<VoiceSettingPresenter> voiceSettingPresenterProvider;

  private MembersInjector<ActivitySetting> settingInjector;

  private Provider<AccountCodePresenter> accountCodePresenterProvider;

  private MembersInjector<ActivityRegister> registerInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<ActivityLogin> loginInjector;

  private Provider<WalletInfoPresenter> walletInfoPresenterProvider;

  private MembersInjector<ActivityDepositGear> depositGearInjector;

  private Provider<XGRest> xgRestProvider;

  private Provider<CavalierApplication> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<PublicCommonService> publicCommonServiceProvider;

  private Provider<LoginRegisterService> loginRegisterServiceProvider;

  private Provider<RetrofitApi> retrofitApiProvider;

  private MembersInjector<SessionManager> appMembersInjector;

  private MembersInjector<CavalierApplication> applicationInjector;

  private MembersInjector<LongLinkManager> longLinkManagerInjector;

  /**
   * The assert does nothing unless assertions are enabled, which Android apps normally leave off.
   * Builder.build() is the real guard, because it refuses to construct the component until both
   * inputs are set.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    // initialize must run before configureMore. Several providers created in configureMore read
    // retrofitApiProvider, publicCommonServiceProvider and loginRegisterServiceProvider, and those
    // fields are only assigned in initialize. If the calls are swapped, those factories receive
    // null providers.
    initialize(builder);
    configureMore(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This adapter forwards to the parent component on each get() and keeps no cached copy. Any
    // scoping of XGRest therefore belongs to the AppInjector, not to this class.
    this.xgRestProvider =
        new Factory<XGRest>() {
          // The parent is captured from the builder once, when the factory is created. Changing
          // the builder afterwards has no effect on this factory.
          private final AppInjector appComponent = builder.appComponent;

          @Override
          public XGRest get() {
            XGRest provided = appComponent.xgRest();
            // The parent method is not marked @Nullable, so a null result is treated as a broken
            // contract. The call fails here, at the point of lookup, instead of handing null to an
            // activity.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This works the same way as xgRestProvider: every call goes to appComponent.application().
    this.applicationProvider =
        new Factory<CavalierApplication>() {
          private final AppInjector appComponent = builder.appComponent;

          @Override
          public CavalierApplication get() {
            CavalierApplication provided = appComponent.application();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This context comes from the app component. It is separate from activityContextProvider,
    // which holds the activity's own Context.
    this.contextProvider =
        new Factory<Context>() {
          private final AppInjector appComponent = builder.appComponent;

          @Override
          public Context get() {
            Context provided = appComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Many presenters below use this provider. Each get() goes back to the parent, so this
    // component sees the same instance the parent returns.
    this.publicCommonServiceProvider =
        new Factory<PublicCommonService>() {
          private final AppInjector appComponent = builder.appComponent;

          @Override
          public PublicCommonService get() {
            PublicCommonService provided = appComponent.publicCommonService();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This provider is shared by the session, long-link and login/register injectors and by
    // several presenters.
    this.loginRegisterServiceProvider =
        new Factory<LoginRegisterService>() {
          private final AppInjector appComponent = builder.appComponent;

          @Override
          public LoginRegisterService get() {
            LoginRegisterService provided = appComponent.loginRegisterService();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // RetrofitApi is the most widely used dependency here. Most presenter factories in both init
    // methods take this provider.
    this.retrofitApiProvider =
        new Factory<RetrofitApi>() {
          private final AppInjector appComponent = builder.appComponent;

          @Override
          public RetrofitApi get() {
            RetrofitApi provided = appComponent.retrofitApi();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // These three injectors repeat the app component's own wiring. They let this component satisfy
    // the parts of AppInjector it inherits.
    this.appMembersInjector =
        SessionManager_MembersInjector.create(this.loginRegisterServiceProvider);

    this.applicationInjector =
        CavalierApplication_MembersInjector.create(
            MembersInjectors.<CavalierApplication>noOp(), this.xgRestProvider);

    this.longLinkManagerInjector =
        LongLinkManager_MembersInjector.create(this.loginRegisterServiceProvider);

    // ScopedProvider caches the first Context it creates for the life of this component. Every
    // later get() returns that same activity context.
    this.activityContextProvider = ScopedProvider.create(ActivityModule_ContextFactory.create(builder.activityModule));

    // The field name does not match the type. This provider builds CertificationPresenter, which
    // is handed to ActivityIdentificationFirst. The factory is not scoped, so each get() creates a
    // new presenter.
    this.identificationFirstProvider =
        CertificationPresenter_Factory.create(
            MembersInjectors.<CertificationPresenter>noOp(),
            this.retrofitApiProvider);
    this.identificationFirstInjector =
        ActivityIdentificationFirst_MembersInjector.create(
            MembersInjectors.<ActivityIdentificationFirst>noOp(), this.identificationFirstProvider);
    // ActivityMain receives PublicCommonService directly, not through a presenter.
    this.mainInjector =
        ActivityMain_MembersInjector.create(
            MembersInjectors.<ActivityMain>noOp(), this.publicCommonServiceProvider);
    // The name certificationProvider is misleading. It actually builds PayPwdPresenter for
    // ActivityForgetPayPwd, from three services.
    this.certificationProvider =
        PayPwdPresenter_Factory.create(
            MembersInjectors.<PayPwdPresenter>noOp(),
            this.publicCommonServiceProvider,
            this.loginRegisterServiceProvider,
            this.retrofitApiProvider);
    this.forgetPayPwdInjector =
        ActivityForgetPayPwd_MembersInjector.create(
            MembersInjectors.<ActivityForgetPayPwd>noOp(), this.certificationProvider);

    this.phoneVerifyPresenterProvider =
        PhoneVerifyPresenter_Factory.create(
            MembersInjectors.<PhoneVerifyPresenter>noOp(),
            this.publicCommonServiceProvider,
            this.retrofitApiProvider);
    this.renewalPhoneNumberInjector =
        ActivityRenewalPhoneNumber_MembersInjector.create(
            MembersInjectors.<ActivityRenewalPhoneNumber>noOp(), this.phoneVerifyPresenterProvider);

    this.certificationInfoPresenterProvider =
        CertificationInfoPresenter_Factory.create(
            MembersInjectors.<CertificationInfoPresenter>noOp(), this.retrofitApiProvider);
    this.certificationResultInjector =
        ActivityCertificationResult_MembersInjector.create(
            MembersInjectors.<ActivityCertificationResult>noOp(), this.certificationInfoPresenterProvider);

    this.modifyLoginPwdPresenterProvider =
        ModifyLoginPwdPresenter_Factory.create(
            MembersInjectors.<ModifyLoginPwdPresenter>noOp(), this.loginRegisterServiceProvider);
    this.modifyLoginPwdInjector =
        ActivityModifyLoginPwd_MembersInjector.create(
            MembersInjectors.<ActivityModifyLoginPwd>noOp(), this.modifyLoginPwdPresenterProvider);

    // WalletPresenter is the presenter used by ActivityModifyPwd, whatever its name suggests.
    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            MembersInjectors.<WalletPresenter>noOp(), this.retrofitApiProvider);
    this.modifyPwdInjector =
        ActivityModifyPwd_MembersInjector.create(
            MembersInjectors.<ActivityModifyPwd>noOp(), this.walletPresenterProvider);

    this.personalInfoPresenterProvider =
        PersonalInfoPresenter_Factory.create(
            MembersInjectors.<PersonalInfoPresenter>noOp(), this.retrofitApiProvider);
    this.personalProfileInjector =
        ActivityPersonalProfile_MembersInjector.create(
            MembersInjectors.<ActivityPersonalProfile>noOp(), this.personalInfoPresenterProvider);

    this.vehicleCertificationPresenterProvider =
        VehicleCertificationPresenter_Factory.create(
            MembersInjectors.<VehicleCertificationPresenter>noOp(),
            this.retrofitApiProvider,
            this.publicCommonServiceProvider);
    this.identificationSecondInjector =
        ActivityIdentificationSecond_MembersInjector.create(
            MembersInjectors.<ActivityIdentificationSecond>noOp(), this.vehicleCertificationPresenterProvider);

    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(
            MembersInjectors.<RechargePresenter>noOp(), this.retrofitApiProvider);
    this.rechargeInjector =
        ActivityRecharge_MembersInjector.create(MembersInjectors.<ActivityRecharge>noOp(), this.rechargePresenterProvider);

    this.walletDepositPresenterProvider =
        WalletDepositPresenter_Factory.create(
            MembersInjectors.<WalletDepositPresenter>noOp(), this.retrofitApiProvider);
    this.depositInjector =
        ActivityDeposit_MembersInjector.create(
            MembersInjectors.<ActivityDeposit>noOp(), this.walletDepositPresenterProvider);

    this.bankInfoUpdatePresenterProvider =
        BankInfoUpdatePresenter_Factory.create(
            MembersInjectors.<BankInfoUpdatePresenter>noOp(), this.retrofitApiProvider);
    this.cardModifyInjector =
        ActivityCardModify_MembersInjector.create(
            MembersInjectors.<ActivityCardModify>noOp(), this.bankInfoUpdatePresenterProvider);

    this.walletWithdrawPresenterProvider =
        WalletWithdrawPresenter_Factory.create(
            MembersInjectors.<WalletWithdrawPresenter>noOp(),
            this.retrofitApiProvider);
    this.withdrawInjector =
        ActivityWithdraw_MembersInjector.create(
            MembersInjectors.<ActivityWithdraw>noOp(), this.walletWithdrawPresenterProvider);
  }

  @SuppressWarnings("unchecked")
  private void configureMore(final Builder builder) {
    this.selectIdentityPresenterProvider =
        SelectIdentityPresenter_Factory.create(
            MembersInjectors.<SelectIdentityPresenter>noOp(), this.retrofitApiProvider);
    this.selectIdentityInjector =
        ActivitySelectIdentity_MembersInjector.create(
            MembersInjectors.<ActivitySelectIdentity>noOp(), this.selectIdentityPresenterProvider);

    this.walletOverviewPresenterProvider =
        WalletOverviewPresenter_Factory.create(
            MembersInjectors.<WalletOverviewPresenter>noOp(), this.retrofitApiProvider);
    this.myWalletInjector =
        ActivityMyWallet_MembersInjector.create(
            MembersInjectors.<ActivityMyWallet>noOp(), this.walletOverviewPresenterProvider);

    this.tradeDetailPresenterProvider =
        TradeDetailPresenter_Factory.create(
            MembersInjectors.<TradeDetailPresenter>noOp(), this.retrofitApiProvider);
    this.tradeDetailInjector =
        ActivityTradeDetail_MembersInjector.create(
            MembersInjectors.<ActivityTradeDetail>noOp(), this.tradeDetailPresenterProvider);

    this.bankCardBindPresenterProvider =
        BankCardBindPresenter_Factory.create(
            MembersInjectors.<BankCardBindPresenter>noOp(), this.retrofitApiProvider);
    this.addAccountInjector =
        ActivityAddAccount_MembersInjector.create(
            MembersInjectors.<ActivityAddAccount>noOp(), this.bankCardBindPresenterProvider);

    this.bindBdCodePresenterProvider =
        BindBdCodePresenter_Factory.create(
            MembersInjectors.<BindBdCodePresenter>noOp(), this.retrofitApiProvider);
    this.bdInviteCodeInjector =
        ActivityBDInviteCode_MembersInjector.create(
            MembersInjectors.<ActivityBDInviteCode>noOp(), this.bindBdCodePresenterProvider);

    this.notifyListPresenterProvider =
        NotifyListPresenter_Factory.create(
            MembersInjectors.<NotifyListPresenter>noOp(), this.publicCommonServiceProvider);
    this.noticeListInjector =
        ActivityNoticeList_MembersInjector.create(
            MembersInjectors.<ActivityNoticeList>noOp(), this.notifyListPresenterProvider);

    this.notifyDetailPresenterProvider =
        NotifyDetailPresenter_Factory.create(
            MembersInjectors.<NotifyDetailPresenter>noOp(), this.publicCommonServiceProvider);
    this.noticeDetailInjector =
        ActivityNoticeDetail_MembersInjector.create(
            MembersInjectors.<ActivityNoticeDetail>noOp(), this.notifyDetailPresenterProvider);

    // OrderDetailPresenter_Factory takes no service providers, only the no-op supertype injector.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(MembersInjectors.<OrderDetailPresenter>noOp());
    this.orderDetailInjector =
        ActivityOrderDetail_MembersInjector.create(
            MembersInjectors.<ActivityOrderDetail>noOp(), this.orderDetailPresenterProvider);

    this.activityRewardPresenterProvider =
        ActivityRewardPresenter_Factory.create(
            MembersInjectors.<ActivityRewardPresenter>noOp(), this.retrofitApiProvider);
    this.taskRewardInjector =
        ActivityTaskReward_MembersInjector.create(
            MembersInjectors.<ActivityTaskReward>noOp(), this.activityRewardPresenterProvider);

    // EmptyPresenter is built with no dependencies. ActivityHelpCenter still receives an instance
    // of it.
    this.emptyPresenterProvider =
        EmptyPresenter_Factory.create(MembersInjectors.<EmptyPresenter>noOp());
    this.helpCenterInjector =
        ActivityHelpCenter_MembersInjector.create(
            MembersInjectors.<ActivityHelpCenter>noOp(), this.emptyPresenterProvider);

    this.updateAppPresenterProvider =
        UpdateAppPresenter_Factory.create(
            MembersInjectors.<UpdateAppPresenter>noOp(), this.publicCommonServiceProvider);
    this.aboutInjector =
        ActivityAbout_MembersInjector.create(
            MembersInjectors.<ActivityAbout>noOp(), this.updateAppPresenterProvider);

    // CertificationResultPresenter goes to ActivityCertificationFailed.
    // ActivityCertificationResult uses CertificationInfoPresenter instead.
    this.certificationResultPresenterProvider =
        CertificationResultPresenter_Factory.create(
            MembersInjectors.<CertificationResultPresenter>noOp(), this.retrofitApiProvider);
    this.certificationFailedInjector =
        ActivityCertificationFailed_MembersInjector.create(
            MembersInjectors.<ActivityCertificationFailed>noOp(), this.certificationResultPresenterProvider);

    this.voiceSettingPresenterProvider =
        VoiceSettingPresenter_Factory.create(
            MembersInjectors.<VoiceSettingPresenter>noOp(), this.retrofitApiProvider);
    this.settingInjector =
        ActivitySetting_MembersInjector.create(
            MembersInjectors.<ActivitySetting>noOp(), this.voiceSettingPresenterProvider);

    this.accountCodePresenterProvider =
        AccountCodePresenter_Factory.create(
            MembersInjectors.<AccountCodePresenter>noOp(), this.loginRegisterServiceProvider);
    this.registerInjector =
        ActivityRegister_MembersInjector.create(
            MembersInjectors.<ActivityRegister>noOp(), this.accountCodePresenterProvider);

    // LoginPresenter is the only scoped presenter. One instance is reused for every ActivityLogin
    // injected through this component, while every other presenter is created fresh on each
    // injection.
    this.loginPresenterProvider =
        ScopedProvider.create(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                this.retrofitApiProvider,
                this.loginRegisterServiceProvider));
    this.loginInjector =
        ActivityLogin_MembersInjector.create(MembersInjectors.<ActivityLogin>noOp(), this.loginPresenterProvider);

    this.walletInfoPresenterProvider =
        WalletInfoPresenter_Factory.create(
            MembersInjectors.<WalletInfoPresenter>noOp(), this.retrofitApiProvider);
    this.depositGearInjector =
        ActivityDepositGear_MembersInjector.create(
            MembersInjectors.<ActivityDepositGear>noOp(), this.walletInfoPresenterProvider);
  }

  @Override
  public XGRest xgRest() {
    return xgRestProvider.get();
  }

  @Override
  public CavalierApplication application() {
    return applicationProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public PublicCommonService publicCommonService() {
    return publicCommonServiceProvider.get();
  }

  @Override
  public LoginRegisterService loginRegisterService() {
    return loginRegisterServiceProvider.get();
  }

  @Override
  public RetrofitApi retrofitApi() {
    return retrofitApiProvider.get();
  }

  /**
   * The method name refers to the component, but it injects a SessionManager, which receives the
   * LoginRegisterService provider.
   */
  @Override
  public void injectComponent(SessionManager sessionManager) {
    appMembersInjector.injectMembers(sessionManager);
  }

  @Override
  public void injectApplication(CavalierApplication application) {
    applicationInjector.injectMembers(application);
  }

  @Override
  public void injectIdentificationFirst(ActivityIdentificationFirst activity) {
    identificationFirstInjector.injectMembers(activity);
  }

  @Override
  public void injectMain(ActivityMain activityMain) {
    mainInjector.injectMembers(activityMain);
  }

  @Override
  public void injectForgetPayPwd(ActivityForgetPayPwd activityForgetPayPwd) {
    forgetPayPwdInjector.injectMembers(activityForgetPayPwd);
  }

  @Override
  public void injectRenewalPhoneNumber(ActivityRenewalPhoneNumber activity) {
    renewalPhoneNumberInjector.injectMembers(activity);
  }

  @Override
  public void injectCertificationResult(ActivityCertificationResult activity) {
    certificationResultInjector.injectMembers(activity);
  }

  @Override
  public void injectModifyLoginPwd(ActivityModifyLoginPwd activity) {
    modifyLoginPwdInjector.injectMembers(activity);
  }

  @Override
  public void injectModifyPwd(ActivityModifyPwd activityModifyPwd) {
    modifyPwdInjector.injectMembers(activityModifyPwd);
  }

  @Override
  public void injectPersonalProfile(ActivityPersonalProfile activityPersonalProfile) {
    personalProfileInjector.injectMembers(activityPersonalProfile);
  }

  @Override
  public void injectIdentificationSecond(ActivityIdentificationSecond activity) {
    identificationSecondInjector.injectMembers(activity);
  }

  @Override
  public void injectRecharge(ActivityRecharge activity) {
    rechargeInjector.injectMembers(activity);
  }

  @Override
  public void injectDeposit(ActivityDeposit depositActivity) {
    depositInjector.injectMembers(depositActivity);
  }

  @Override
  public void injectCardModify(ActivityCardModify activityCardModify) {
    cardModifyInjector.injectMembers(activityCardModify);
  }

  @Override
  public void injectWithdraw(ActivityWithdraw activityWithdraw) {
    withdrawInjector.injectMembers(activityWithdraw);
  }

  @Override
  public void injectSelectIdentity(ActivitySelectIdentity activity) {
    selectIdentityInjector.injectMembers(activity);
  }

  @Override
  public void injectMyWallet(ActivityMyWallet activity) {
    myWalletInjector.injectMembers(activity);
  }

  @Override
  public void injectTradeDetail(ActivityTradeDetail activityTradeDetail) {
    tradeDetailInjector.injectMembers(activityTradeDetail);
  }

  @Override
  public void injectAddAccount(ActivityAddAccount addAccountActivity) {
    addAccountInjector.injectMembers(addAccountActivity);
  }

  @Override
  public void injectBdInviteCode(ActivityBDInviteCode bDInviteCodeActivity) {
    bdInviteCodeInjector.injectMembers(bDInviteCodeActivity);
  }

  @Override
  public void injectNoticeList(ActivityNoticeList activity) {
    noticeListInjector.injectMembers(activity);
  }

  @Override
  public void injectNoticeDetail(ActivityNoticeDetail activity) {
    noticeDetailInjector.injectMembers(activity);
  }

  @Override
  public void injectOrderDetail(ActivityOrderDetail activity) {
    orderDetailInjector.injectMembers(activity);
  }

  @Override
  public void injectTaskReward(ActivityTaskReward activityTaskReward) {
    taskRewardInjector.injectMembers(activityTaskReward);
  }

  @Override
  public void injectHelpCenter(ActivityHelpCenter activity) {
    helpCenterInjector.injectMembers(activity);
  }

  @Override
  public void injectAbout(ActivityAbout activity) {
    aboutInjector.injectMembers(activity);
  }

  @Override
  public void injectCertificationFailed(ActivityCertificationFailed activity) {
    certificationFailedInjector.injectMembers(activity);
  }

  @Override
  public void injectSetting(ActivitySetting activitySetting) {
    settingInjector.injectMembers(activitySetting);
  }

  @Override
  public void injectRegister(ActivityRegister activityRegister) {
    registerInjector.injectMembers(activityRegister);
  }

  @Override
  public void injectLogin(ActivityLogin loginActivity) {
    loginInjector.injectMembers(loginActivity);
  }

  @Override
  public void injectDepositGear(ActivityDepositGear activity) {
    depositGearInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppInjector appComponent;

    private Builder() {}

    /**
     * Both inputs are required and neither has a default. Leaving either unset fails here with
     * IllegalStateException, before any wiring runs.
     */
    public ActivityInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is rejected immediately, so a later failure in build() can only mean the setter was
     * never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder appComponent(AppInjector appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
