/*
 * Wires presenters into six fragment types. The Builder collects a FragmentModule and an
 * ActivityInjector, build() checks that both are set, and the constructor's initialize() then sets
 * up one chain per fragment. Each chain has a presenter provider, made by that presenter's
 * factory, and a MembersInjector that takes a presenter from that provider. Three of the factories
 * also receive a RetrofitApi provider backed by the ActivityInjector. All wiring happens once per
 * component, and every inject call only delegates to the matching injector.
 */
package app.component;

import com.selnotor.cavalier.module.mission.fragment.FragmentMissionDelivering;
import com.selnotor.cavalier.module.mission.fragment.FragmentMissionDelivering_MembersInjector;
import com.selnotor.cavalier.module.mission.fragment.FragmentMissionPicking;
import com.selnotor.cavalier.module.mission.fragment.FragmentMissionPicking_MembersInjector;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall;
import com.selnotor.cavalier.module.mission.fragment.FragmentOrderHall_MembersInjector;
import com.selnotor.cavalier.module.my.fragment.FragmentPersonal;
import com.selnotor.cavalier.module.my.fragment.FragmentPersonal_MembersInjector;
import com.selnotor.cavalier.module.wallet.fragment.FragmentIncomeDetail;
import com.selnotor.cavalier.module.wallet.fragment.FragmentIncomeDetail_MembersInjector;
import com.selnotor.cavalier.module.wallet.fragment.FragmentWithdrawDetail;
import com.selnotor.cavalier.module.wallet.fragment.FragmentWithdrawDetail_MembersInjector;
import com.selnotor.cavalier.net.RetrofitApi;

import app.account.TaskRewardPresenter;
import app.account.TaskRewardPresenterFactory;
import app.injection.FragmentModule;
import app.order.presenter.OrderFinishPresenter;
import app.order.presenter.OrderFinishPresenterFactory;
import app.order.presenter.OrderHallPresenter;
import app.order.presenter.OrderHallPresenterFactory;
import app.order.presenter.OrderPickPresenter;
import app.order.presenter.OrderPickPresenterFactory;
import app.wallet.IncomeListPresenter;
import app.wallet.IncomeListPresenterFactory;
import presenters.WithdrawListPresenter;
import presenters.WithdrawListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Fragment-level Dagger component (the generated implementation of FragmentComponent). It depends
 * on the host activity's ActivityInjector for RetrofitApi; each fragment type gets a presenter
 * Provider and a MembersInjector that puts that presenter into the fragment.
 */
public final class FragmentComponentBuilder implements FragmentComponent {
  /**
   * Shared by the task reward, income list and withdraw list presenter factories, the only three
   * that take a network dependency here.
   */
  private Provider<RetrofitApi> retrofitApiProvider;

  private Provider<TaskRewardPresenter> taskRewardPresenterProvider;

  /**
   * Each MembersInjector field is paired with the provider declared just above it and is read only
   * by the matching inject overload.
   */
  private MembersInjector<FragmentPersonal> fragmentPersonalInjector;

  private Provider<OrderFinishPresenter> orderFinishPresenterProvider;

  private MembersInjector<FragmentMissionDelivering> fragmentMissionDeliveringInjector;

  private Provider<OrderPickPresenter> orderPickPresenterProvider;

  private MembersInjector<FragmentMissionPicking> fragmentMissionPickingInjector;

  private Provider<OrderHallPresenter> orderHallPresenterProvider;

  private MembersInjector<FragmentOrderHall> fragmentOrderHallInjector;

  private Provider<IncomeListPresenter> incomeListPresenterProvider;

  private MembersInjector<FragmentIncomeDetail> fragmentIncomeDetailInjector;

  private Provider<WithdrawListPresenter> withdrawListPresenterProvider;

  private MembersInjector<FragmentWithdrawDetail> fragmentWithdrawDetailInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked both
   * dependencies; the assert runs only when assertions are enabled.
   */
  private FragmentComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both setters must be called before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw MembersInjector casts need the unchecked suppression. Statement order matters: each
   * presenter provider must be assigned before the fragment injector that captures it, or that
   * injector would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Forwards to the activity component on each get() and keeps no cached copy.
    this.retrofitApiProvider =
        new Factory<RetrofitApi>() {
          // Copied when initialize() runs, so calling a setter on the Builder after build() does
          // not change this provider.
          private final ActivityInjector activityInjector = builder.activityInjector;

          @Override
          public RetrofitApi get() {
            RetrofitApi provided = activityInjector.retrofitApi();
            // Turns a null from the activity component into an immediate failure here, instead of
            // a null that would surface later inside a presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // With the no-op injector the factory sets no fields on the presenter after creating it; the
    // presenter only receives the RetrofitApi provider.
    this.taskRewardPresenterProvider =
        TaskRewardPresenterFactory.create(
            MembersInjectors.<TaskRewardPresenter>noOp(), this.retrofitApiProvider);
    // The raw cast lets the untyped no-op injector stand in for the typed first argument of the
    // fragment injector's create method.
    this.fragmentPersonalInjector =
        FragmentPersonal_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.taskRewardPresenterProvider);

    // The order finish, pick and hall presenters are built from the no-op injector alone and get
    // no RetrofitApi provider.
    this.orderFinishPresenterProvider =
        OrderFinishPresenterFactory.create(MembersInjectors.<OrderFinishPresenter>noOp());
    this.fragmentMissionDeliveringInjector =
        FragmentMissionDelivering_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.orderFinishPresenterProvider);

    this.orderPickPresenterProvider =
        OrderPickPresenterFactory.create(MembersInjectors.<OrderPickPresenter>noOp());
    this.fragmentMissionPickingInjector =
        FragmentMissionPicking_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.orderPickPresenterProvider);

    this.orderHallPresenterProvider =
        OrderHallPresenterFactory.create(MembersInjectors.<OrderHallPresenter>noOp());
    this.fragmentOrderHallInjector =
        FragmentOrderHall_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.orderHallPresenterProvider);

    this.incomeListPresenterProvider =
        IncomeListPresenterFactory.create(
            MembersInjectors.<IncomeListPresenter>noOp(), this.retrofitApiProvider);
    this.fragmentIncomeDetailInjector =
        FragmentIncomeDetail_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.incomeListPresenterProvider);

    this.withdrawListPresenterProvider =
        WithdrawListPresenter_Factory.create(
            MembersInjectors.<WithdrawListPresenter>noOp(), this.retrofitApiProvider);
    this.fragmentWithdrawDetailInjector =
        FragmentWithdrawDetail_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.withdrawListPresenterProvider);
  }

  @Override
  public void inject(FragmentPersonal fragment) {
    // Only delegates; every inject overload below works the same way, each with the injector for
    // its own fragment type.
    fragmentPersonalInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FragmentMissionDelivering fragment) {
    fragmentMissionDeliveringInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FragmentMissionPicking fragment) {
    fragmentMissionPickingInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FragmentOrderHall fragment) {
    fragmentOrderHallInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FragmentIncomeDetail fragment) {
    fragmentIncomeDetailInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FragmentWithdrawDetail fragment) {
    fragmentWithdrawDetailInjector.injectMembers(fragment);
  }

  /**
   * Collects the two dependencies. The setters reject null at once and build() rejects a missing
   * one, so a half-set builder fails with the name of the missing part.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ActivityInjector activityInjector;

    private Builder() {}

    /**
     * Example: builder().activityInjector(a).build() without a fragmentModule call throws
     * IllegalStateException with "fragmentModule must be set".
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (activityInjector == null) {
        throw new IllegalStateException("activityInjector must be set");
      }
      return new FragmentComponentBuilder(this);
    }

    /**
     * Returns this so calls can chain, for example
     * builder().fragmentModule(m).activityInjector(a).build().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Like fragmentModule(..), this overwrites any earlier value and returns the same Builder.
     */
    public Builder activityInjector(ActivityInjector activityInjector) {
      if (activityInjector == null) {
        throw new NullPointerException("activityInjector");
      }
      this.activityInjector = activityInjector;
      return this;
    }
  }
}
