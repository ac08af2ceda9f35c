/*
 * Wires activity-level dependencies: a Builder takes an ActivityModule and an AppInjector, and the
 * private constructor turns them into a set of providers and members-injectors stored in fields.
 * App-level objects (XGRest, the application, its Context and the three network services) are not
 * built here; each is fetched from the AppInjector through a small delegating provider on every
 * request. Each presenter provider is built over those delegating providers, and each activity's
 * members-injector is built over its presenter provider. The inject methods only hand an activity
 * to its stored injector, so all wiring is finished in the constructor before any inject call can
 * happen.
 */
package app.component;

import android.content.Context;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.app.CavalierApplication_MembersInjector;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import com.selnotor.cavalier.module.account.activity.ActivityLoginMembersInjector;
import com.selnotor.cavalier.module.account.activity.ActivityRegister;
import com.selnotor.cavalier.module.account.activity.ActivityRegisterMembersInjector;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.module.mission.activity.ActivityMainMembersInjector;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetail;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetailMembersInjector;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeList;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeListMembersInjector;
import com.selnotor.cavalier.module.mission.activity.ActivityOrderDetail;
import com.selnotor.cavalier.module.mission.activity.ActivityOrderDetailMembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityBDInviteCode;
import com.selnotor.cavalier.module.my.activity.ActivityBDInviteCodeInjector;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationFailed;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationFailedInjector;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationResult;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationResultInjector;
import com.selnotor.cavalier.module.my.activity.ActivityHelpCenter;
import com.selnotor.cavalier.module.my.activity.ActivityHelpCenterInjector;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirst;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirstInjector;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationSecond;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationSecondInjector;
import com.selnotor.cavalier.module.my.activity.ActivityPersonalProfile;
import com.selnotor.cavalier.module.my.activity.ActivityPersonalProfile_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityRenewalPhoneNumber;
import com.selnotor.cavalier.module.my.activity.ActivityRenewalPhoneNumber_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivitySelectIdentity;
import com.selnotor.cavalier.module.my.activity.ActivitySelectIdentity_MembersInjector;
import com.selnotor.cavalier.module.my.activity.ActivityTaskReward;
import com.selnotor.cavalier.module.my.activity.ActivityTaskReward_MembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivityAbout;
import com.selnotor.cavalier.module.setting.activity.AboutMembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivityForgetPayPwd;
import com.selnotor.cavalier.module.setting.activity.ForgetPayPwdMembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivityModifyLoginPwd;
import com.selnotor.cavalier.module.setting.activity.ModifyLoginPwdMembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivityModifyPwd;
import com.selnotor.cavalier.module.setting.activity.ModifyPwdMembersInjector;
import com.selnotor.cavalier.module.setting.activity.ActivitySetting;
import com.selnotor.cavalier.module.setting.activity.SettingMembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityAddAccount;
import com.selnotor.cavalier.module.wallet.activity.AddAccountMembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityCardModify;
import com.selnotor.cavalier.module.wallet.activity.CardModifyMembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityDeposit;
import com.selnotor.cavalier.module.wallet.activity.ActivityDepositGear;
import com.selnotor.cavalier.module.wallet.activity.DepositGearMembersInjector;
import com.selnotor.cavalier.module.wallet.activity.DepositMembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityMyWallet;
import com.selnotor.cavalier.module.wallet.activity.MyWalletMembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityRecharge;
import com.selnotor.cavalier.module.wallet.activity.RechargeMembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityTradeDetail;
import com.selnotor.cavalier.module.wallet.activity.TradeDetailMembersInjector;
import com.selnotor.cavalier.module.wallet.activity.ActivityWithdraw;
import com.selnotor.cavalier.module.wallet.activity.WithdrawMembersInjector;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.cavalier.net.PublicCommonService;
import com.selnotor.cavalier.net.RetrofitApi;
import com.selnotor.common.network.XGRest;
import com.selnotor.longlink.LongLinkManager;
import com.selnotor.longlink.LongLinkManager_MembersInjector;

import app.order.presenter.CertificationPresenter;
import app.order.presenter.CertificationPresenterFactory;
import app.order.presenter.NotifyDetailPresenter;
import app.order.presenter.NotifyDetailPresenter_Factory;
import app.order.presenter.NotifyListPresenter;
import app.order.presenter.NotifyListPresenter_Factory;
import app.order.presenter.OrderDetailPresenter;
import app.order.presenter.OrderDetailPresenter_Factory;
import app.order.presenter.VehicleCertificationPresenter;
import app.order.presenter.VehicleCertificationPresenterFactory;

import app.account.ActivityRewardPresenter;
import app.account.ActivityRewardPresenterFactory;
import app.account.BindBdCodePresenter;
import app.account.BindBdCodePresenterFactory;
import app.account.CertificationInfoPresenter;
import app.account.CertificationInfoPresenterFactory;
import app.account.CertificationResultPresenter;
import app.account.CertificationResultPresenterFactory;
import app.account.EmptyPresenter;
import app.account.EmptyPresenterFactory;
import app.account.HeadImagePresenter;
import app.account.HeadImagePresenterFactory;
import app.account.PersonalInfoPresenter;
import app.account.PersonalInfoPresenterFactory;
import app.account.PhoneVerifyPresenter;
import app.account.PhoneVerifyPresenterFactory;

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
import app.wallet.BankCardBindPresenterFactory;
import app.wallet.BankInfoUpdatePresenter;
import app.wallet.BankInfoUpdatePresenterFactory;
import app.wallet.RechargePresenter;
import app.wallet.RechargePresenterFactory;
import app.wallet.WalletPresenterFactory;
import app.wallet.WalletDepositPresenter;
import app.wallet.WalletDepositPresenterFactory;
import app.wallet.WalletInfoPresenter;
import app.wallet.WalletInfoPresenterFactory;
import app.wallet.WalletOverviewPresenter;
import app.wallet.WalletOverviewPresenterFactory;
import app.wallet.WalletWithdrawPresenter;
import app.wallet.WalletWithdrawPresenter_Factory;

import app.session.SessionManager;
import app.session.SessionManagerMembersInjector;
import app.account.presenter.AccountCodePresenter;
import app.account.presenter.AccountCodePresenterFactory;
import app.account.presenter.LoginPresenter;
import app.account.presenter.LoginPresenterFactory;
import app.module.ActivityModule;
import app.module.ActivityModule_ContextFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

/**
 * Implements ActivityInjector by holding one stored provider or members-injector per binding; the
 * constructor is private, so instances come only from builder() followed by Builder.build().
 */
public final class DaggerActivityComponent implements ActivityInjector {
  /**
   * Wrapped in ScopedProvider during initialize, so the first Context produced by ActivityModule
   * is kept and returned for the whole life of this component.
   */
  private Provider<Context> activityContextProvider;

  /**
   * Supplies CertificationPresenter to ActivityIdentificationFirst. Like most presenter providers
   * here it is not wrapped in ScopedProvider, so this component keeps no presenter instance of its
   * own.
   */
  private Provider<CertificationPresenter> identificationFirstProvider;

  /**
   * Each activity's MembersInjector field is read only by its matching inject method and is built
   * over the presenter provider declared just above it, except ActivityMain's, which has no
   * presenter.
   */
  private MembersInjector<ActivityIdentificationFirst> identificationFirstInjector;

  /**
   * Built directly over publicCommonServiceProvider, so ActivityMain receives the service itself
   * rather than a presenter.
   */
  private MembersInjector<ActivityMain> mainInjector;

  /**
   * Holds a PayPwdPresenter provider, which feeds ActivityForgetPayPwd.
   */
  private Provider<PayPwdPresenter> certificationProvider;

  private MembersInjector<ActivityForgetPayPwd> forgetPayPwdInjector;

  private Provider<PhoneVerifyPresenter> phoneVerifyPresenterProvider;

  private MembersInjector<ActivityRenewalPhoneNumber> renewalPhoneNumberInjector;

  private Provider<CertificationInfoPresenter> certificationInfoPresenterProvider;

  private MembersInjector<ActivityCertificationResult> certificationResultInjector;

  private Provider<ModifyLoginPwdPresenter> modifyLoginPwdPresenterProvider;

  private MembersInjector<ActivityModifyLoginPwd> modifyLoginPwdInjector;

  /**
   * The simple name WalletPresenter resolves to the imported app.account2.WalletPresenter; it
   * serves ActivityModifyPwd and is a different type from the app.wallet.WalletPresenter held by
   * tradeDetailPresenterProvider.
   */
  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<ActivityModifyPwd> modifyPwdInjector;

  private Provider<HeadImagePresenter> headImagePresenterProvider;

  private MembersInjector<ActivityPersonalProfile> personalProfileInjector;

  /**
   * ActivityIdentificationSecond is served by VehicleCertificationPresenter, while the first
   * identification step uses CertificationPresenter.
   */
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

  /**
   * Yields PersonalInfoPresenter, which ActivitySelectIdentity receives.
   */
  private Provider<PersonalInfoPresenter> selectIdentityPresenterProvider;

  private MembersInjector<ActivitySelectIdentity> selectIdentityInjector;

  private Provider<WalletOverviewPresenter> walletOverviewPresenterProvider;

  private MembersInjector<ActivityMyWallet> myWalletInjector;

  /**
   * Written fully qualified because the simple name WalletPresenter already refers to
   * app.account2; this provider comes from WalletPresenterFactory in app.wallet and serves
   * ActivityTradeDetail.
   */
  private Provider<app.wallet.WalletPresenter> tradeDetailPresenterProvider;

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

  /**
   * EmptyPresenter is created without any service provider and is what ActivityHelpCenter
   * receives.
   */
  private Provider<EmptyPresenter> emptyPresenterProvider;

  private MembersInjector<ActivityHelpCenter> helpCenterInjector;

  /**
   * UpdateAppPresenter backs ActivityAbout and depends only on PublicCommonService.
   */
  private Provider<UpdateAppPresenter> updateAppPresenterProvider;

  private MembersInjector<ActivityAbout> aboutInjector;

  /**
   * CertificationResultPresenter backs ActivityCertificationFailed; ActivityCertificationResult is
   * served by CertificationInfoPresenter instead.
   */
  private Provider<CertificationResultPresenter> certificationResultPresenterProvider;

  private MembersInjector<ActivityCertificationFailed> certificationFailedInjector;

  private Provider<VoiceSettingPresenter> voiceSettingPresenterProvider;

  private MembersInjector<ActivitySetting> settingInjector;

  /**
   * AccountCodePresenter, built over LoginRegisterService, is what ActivityRegister receives.
   */
  private Provider<AccountCodePresenter> accountCodePresenterProvider;

  private MembersInjector<ActivityRegister> registerInjector;

  /**
   * The only presenter provider wrapped in ScopedProvider, so every ActivityLogin injected through
   * one component instance receives the same LoginPresenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<ActivityLogin> loginInjector;

  private Provider<WalletInfoPresenter> walletInfoPresenterProvider;

  private MembersInjector<ActivityDepositGear> depositGearInjector;

  /**
   * These six providers forward to the AppInjector given to the Builder and never return null: a
   * null from the parent becomes a NullPointerException at the point of request.
   */
  private Provider<XGRest> xgRestProvider;

  private Provider<CavalierApplication> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<PublicCommonService> publicCommonServiceProvider;

  private Provider<LoginRegisterService> loginRegisterServiceProvider;

  private Provider<RetrofitApi> retrofitApiProvider;

  /**
   * Built over this component's delegating loginRegisterService provider, so injecting a
   * SessionManager here draws the service from the parent at injection time.
   */
  private MembersInjector<SessionManager> appMembersInjector;

  /**
   * Injects CavalierApplication with the XGRest fetched from the parent; the noOp argument means
   * no supertype members are injected first.
   */
  private MembersInjector<CavalierApplication> applicationInjector;

  private MembersInjector<LongLinkManager> longLinkManagerInjector;

  private DaggerActivityComponent(Builder builder) {
    // Only Builder.build() calls this constructor, passing itself after checking both inputs; the
    // assert runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
    // Must follow initialize, because configureMore reads retrofitApiProvider,
    // publicCommonServiceProvider and loginRegisterServiceProvider, which initialize assigns; in
    // the reverse order the factories would receive null providers.
    configureMore(builder);
  }

  /**
   * The returned Builder needs both activityModule and applicationComponent set before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unchecked warnings are suppressed because the raw (MembersInjector) casts pass the untyped
   * noOp injector where a typed supertype injector is expected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each delegating Factory captures builder.appComponent when it is created, so a later setter
    // call on the same Builder does not change this component; every get() calls the parent again,
    // with no caching at this level.
    this.xgRestProvider =
        new Factory<XGRest>() {
          private final AppInjector appComponent = builder.appComponent;

          @Override
          public XGRest get() {
            XGRest provided = appComponent.xgRest();
            // The parent method is not marked @Nullable, so a null result is reported here at once
            // instead of being handed on into a presenter or activity.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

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

    // The parent's context(), used by the context() accessor; it is separate from
    // activityContextProvider, which comes from ActivityModule.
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

    // These three members-injectors mirror the app-level ones but are built over this component's
    // delegating providers, so their services come from the parent each time they are used.
    this.appMembersInjector =
        SessionManagerMembersInjector.create(this.loginRegisterServiceProvider);

    this.applicationInjector =
        CavalierApplication_MembersInjector.create(
            MembersInjectors.<CavalierApplication>noOp(), this.xgRestProvider);

    this.longLinkManagerInjector =
        LongLinkManager_MembersInjector.create(this.loginRegisterServiceProvider);

    // The only provider here that reads ActivityModule; it must be built from
    // builder.activityModule, which build() has already checked for null.
    this.activityContextProvider = ScopedProvider.create(ActivityModule_ContextFactory.create(builder.activityModule));

    // Each block from here on follows one pattern: a presenter provider built from the service
    // providers it needs, then the activity's members-injector built over it. The presenter
    // provider must be assigned first, because the injector factory receives the field's current
    // value, and a still-unassigned field would hand it null.
    this.identificationFirstProvider =
        CertificationPresenterFactory.create(
            MembersInjectors.<CertificationPresenter>noOp(),
            this.retrofitApiProvider);
    // The raw cast lets the untyped noOp stand in for the activity's supertype injector, so no
    // superclass fields are injected before the presenter is set.
    this.identificationFirstInjector =
        ActivityIdentificationFirstInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.identificationFirstProvider);
    this.mainInjector =
        ActivityMainMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.publicCommonServiceProvider);
    // The only presenter in this component that takes all three network services:
    // PublicCommonService, LoginRegisterService and RetrofitApi, in that order.
    this.certificationProvider =
        PayPwdPresenter_Factory.create(
            MembersInjectors.<PayPwdPresenter>noOp(),
            this.publicCommonServiceProvider,
            this.loginRegisterServiceProvider,
            this.retrofitApiProvider);
    this.forgetPayPwdInjector =
        ForgetPayPwdMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.certificationProvider);

    // Arguments go PublicCommonService then RetrofitApi; the order must match the factory's create
    // parameters.
    this.phoneVerifyPresenterProvider =
        PhoneVerifyPresenterFactory.create(
            MembersInjectors.<PhoneVerifyPresenter>noOp(),
            this.publicCommonServiceProvider,
            this.retrofitApiProvider);
    this.renewalPhoneNumberInjector =
        ActivityRenewalPhoneNumber_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.phoneVerifyPresenterProvider);

    this.certificationInfoPresenterProvider =
        CertificationInfoPresenterFactory.create(
            MembersInjectors.<CertificationInfoPresenter>noOp(), this.retrofitApiProvider);
    this.certificationResultInjector =
        ActivityCertificationResultInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.certificationInfoPresenterProvider);

    this.modifyLoginPwdPresenterProvider =
        ModifyLoginPwdPresenter_Factory.create(
            MembersInjectors.<ModifyLoginPwdPresenter>noOp(), this.loginRegisterServiceProvider);
    this.modifyLoginPwdInjector =
        ModifyLoginPwdMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.modifyLoginPwdPresenterProvider);

    // This app.account2 WalletPresenter depends on RetrofitApi alone and is used only by
    // ActivityModifyPwd.
    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            MembersInjectors.<WalletPresenter>noOp(), this.retrofitApiProvider);
    this.modifyPwdInjector =
        ModifyPwdMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.walletPresenterProvider);

    // ActivityPersonalProfile shows and uploads the head image, so it gets HeadImagePresenter.
    this.headImagePresenterProvider =
        HeadImagePresenterFactory.create(
            MembersInjectors.<HeadImagePresenter>noOp(), this.retrofitApiProvider);
    this.personalProfileInjector =
        ActivityPersonalProfile_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.headImagePresenterProvider);

    // Argument order here is RetrofitApi first, then PublicCommonService, the reverse of
    // PhoneVerifyPresenterFactory above.
    this.vehicleCertificationPresenterProvider =
        VehicleCertificationPresenterFactory.create(
            MembersInjectors.<VehicleCertificationPresenter>noOp(),
            this.retrofitApiProvider,
            this.publicCommonServiceProvider);
    this.identificationSecondInjector =
        ActivityIdentificationSecondInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.vehicleCertificationPresenterProvider);

    this.rechargePresenterProvider =
        RechargePresenterFactory.create(
            MembersInjectors.<RechargePresenter>noOp(), this.retrofitApiProvider);
    this.rechargeInjector =
        RechargeMembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.rechargePresenterProvider);

    this.walletDepositPresenterProvider =
        WalletDepositPresenterFactory.create(
            MembersInjectors.<WalletDepositPresenter>noOp(), this.retrofitApiProvider);
    this.depositInjector =
        DepositMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.walletDepositPresenterProvider);

    this.bankInfoUpdatePresenterProvider =
        BankInfoUpdatePresenterFactory.create(
            MembersInjectors.<BankInfoUpdatePresenter>noOp(), this.retrofitApiProvider);
    this.cardModifyInjector =
        CardModifyMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.bankInfoUpdatePresenterProvider);

    // Withdraw and deposit screens get different presenters, each built over RetrofitApi only.
    this.walletWithdrawPresenterProvider =
        WalletWithdrawPresenter_Factory.create(
            MembersInjectors.<WalletWithdrawPresenter>noOp(),
            this.retrofitApiProvider);
    this.withdrawInjector =
        WithdrawMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.walletWithdrawPresenterProvider);
  }

  /**
   * Second half of the same wiring, run by the constructor after initialize; every provider it
   * reads from the parent side is already assigned at that point.
   */
  @SuppressWarnings("unchecked")
  private void configureMore(final Builder builder) {
    this.selectIdentityPresenterProvider =
        PersonalInfoPresenterFactory.create(
            MembersInjectors.<PersonalInfoPresenter>noOp(), this.retrofitApiProvider);
    this.selectIdentityInjector =
        ActivitySelectIdentity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.selectIdentityPresenterProvider);

    this.walletOverviewPresenterProvider =
        WalletOverviewPresenterFactory.create(
            MembersInjectors.<WalletOverviewPresenter>noOp(), this.retrofitApiProvider);
    this.myWalletInjector =
        MyWalletMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.walletOverviewPresenterProvider);

    // Uses WalletPresenterFactory from app.wallet, not the WalletPresenter_Factory from
    // app.account2 used in initialize.
    this.tradeDetailPresenterProvider =
        WalletPresenterFactory.create(
            MembersInjectors.<app.wallet.WalletPresenter>noOp(), this.retrofitApiProvider);
    this.tradeDetailInjector =
        TradeDetailMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.tradeDetailPresenterProvider);

    this.bankCardBindPresenterProvider =
        BankCardBindPresenterFactory.create(
            MembersInjectors.<BankCardBindPresenter>noOp(), this.retrofitApiProvider);
    this.addAccountInjector =
        AddAccountMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.bankCardBindPresenterProvider);

    this.bindBdCodePresenterProvider =
        BindBdCodePresenterFactory.create(
            MembersInjectors.<BindBdCodePresenter>noOp(), this.retrofitApiProvider);
    this.bdInviteCodeInjector =
        ActivityBDInviteCodeInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.bindBdCodePresenterProvider);

    this.notifyListPresenterProvider =
        NotifyListPresenter_Factory.create(
            MembersInjectors.<NotifyListPresenter>noOp(), this.publicCommonServiceProvider);
    this.noticeListInjector =
        ActivityNoticeListMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.notifyListPresenterProvider);

    this.notifyDetailPresenterProvider =
        NotifyDetailPresenter_Factory.create(
            MembersInjectors.<NotifyDetailPresenter>noOp(), this.publicCommonServiceProvider);
    this.noticeDetailInjector =
        ActivityNoticeDetailMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.notifyDetailPresenterProvider);

    // OrderDetailPresenter is created with no service provider at all; its factory receives only
    // the noOp injector.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(MembersInjectors.<OrderDetailPresenter>noOp());
    this.orderDetailInjector =
        ActivityOrderDetailMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.orderDetailPresenterProvider);

    // Here the supertype injector is passed as a raw cast rather than a typed noOp, as the
    // activity injectors do; either way it injects nothing.
    this.activityRewardPresenterProvider =
        ActivityRewardPresenterFactory.create(
            (MembersInjector) MembersInjectors.noOp(), this.retrofitApiProvider);
    this.taskRewardInjector =
        ActivityTaskReward_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.activityRewardPresenterProvider);

    this.emptyPresenterProvider =
        EmptyPresenterFactory.create(MembersInjectors.<EmptyPresenter>noOp());
    this.helpCenterInjector =
        ActivityHelpCenterInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.emptyPresenterProvider);

    this.updateAppPresenterProvider =
        UpdateAppPresenter_Factory.create(
            MembersInjectors.<UpdateAppPresenter>noOp(), this.publicCommonServiceProvider);
    this.aboutInjector =
        AboutMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.updateAppPresenterProvider);

    this.certificationResultPresenterProvider =
        CertificationResultPresenterFactory.create(
            MembersInjectors.<CertificationResultPresenter>noOp(), this.retrofitApiProvider);
    this.certificationFailedInjector =
        ActivityCertificationFailedInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.certificationResultPresenterProvider);

    this.voiceSettingPresenterProvider =
        VoiceSettingPresenter_Factory.create(
            MembersInjectors.<VoiceSettingPresenter>noOp(), this.retrofitApiProvider);
    this.settingInjector =
        SettingMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.voiceSettingPresenterProvider);

    this.accountCodePresenterProvider =
        AccountCodePresenterFactory.create(
            MembersInjectors.<AccountCodePresenter>noOp(), this.loginRegisterServiceProvider);
    this.registerInjector =
        ActivityRegisterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.accountCodePresenterProvider);

    // Scoped, so the first get() builds the LoginPresenter and every later get() on this component
    // returns it: two ActivityLogin instances passed to injectLogin both receive the same
    // presenter.
    this.loginPresenterProvider =
        ScopedProvider.create(
            LoginPresenterFactory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                this.retrofitApiProvider,
                this.loginRegisterServiceProvider));
    this.loginInjector =
        ActivityLoginMembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.loginPresenterProvider);

    this.walletInfoPresenterProvider =
        WalletInfoPresenterFactory.create(
            MembersInjectors.<WalletInfoPresenter>noOp(), this.retrofitApiProvider);
    // ActivityDepositGear is served by WalletInfoPresenter.
    this.depositGearInjector =
        DepositGearMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.walletInfoPresenterProvider);
  }

  /**
   * The six accessors re-expose the parent's objects through this component; each goes through its
   * delegating Factory, so a null from the parent throws NullPointerException.
   */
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
   * Inject methods do no work of their own: for example injectForgetPayPwd(a) runs
   * forgetPayPwdInjector, which takes a PayPwdPresenter from certificationProvider, built over the
   * three delegating service providers, and sets it on a.
   */
  @Override
  public void inject(SessionManager sessionManager) {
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

  /**
   * One of several overloads named inject; the call is chosen by parameter type, here
   * ActivityRenewalPhoneNumber.
   */
  @Override
  public void inject(ActivityRenewalPhoneNumber activity) {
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
  public void inject(ActivitySelectIdentity activity) {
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
  public void inject(ActivityTaskReward activityTaskReward) {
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

  /**
   * Collects the two required inputs; both setters reject null immediately and return this for
   * chaining, while build() rejects any input left unset.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppInjector appComponent;

    private Builder() {}

    public ActivityInjector build() {
      // Checked before construction so that initialize never reads a missing module or parent; for
      // example builder().activityModule(m).build() passes this check and fails at the next one
      // with "applicationComponent must be set".
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is refused here with NullPointerException instead of being left for build() to report.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * The setter is named applicationComponent but stores into appComponent, and its null message
     * uses the field name.
     */
    public Builder applicationComponent(AppInjector appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
