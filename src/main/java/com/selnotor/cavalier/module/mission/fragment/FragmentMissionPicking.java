/*
 * Runs the picking page of the mission list with status PICKING. Picking goes through the injected
 * pickPresenter, and the OrderPickView methods here show the waiting indicator, success and
 * failure toasts, the cancel dialog and the withdraw-account dialog. A cancelled order leaves the
 * list through onOrderHandled and a FINISHED status posted with postOrderStatus. pickPresenter
 * must be injected via injectComponent before any order action or result arrives, and
 * createPresenter hands it to the base class through getPresenter.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.component.FragmentComponent;
import app.event.OrderOperationResult;
import app.order.presenter.OrderPickPresenter;
import app.util.DialogHelper;
import app.util.FrozenAccountHelper;
import app.util.PermissionHelper;
import app.base.BasePresenter;
import contract.OrderPickView;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.module.wallet.activity.ActivityAddAccount;

/**
 * List of orders awaiting pickup; the order action asks pickPresenter to pick the order.
 */
public class FragmentMissionPicking extends FragmentMissionListBase implements OrderPickView {

    private static final String TAG = FragmentMissionPicking.class.getSimpleName();

    /**
     * Filled by injection through injectComponent; null until then.
     */
    OrderPickPresenter pickPresenter;

    /**
     * Kept so a new cancel dialog can first dismiss the previous one.
     */
    Dialog cancelOrderDialog;

    @Override
    public BasePresenter createPresenter() {
        // Returns the injected presenter; null if injection has not run yet.
        return getPresenter();
    }

    public static FragmentMissionPicking newInstance() {
        Bundle bundle = new Bundle();
        FragmentMissionPicking frag = new FragmentMissionPicking();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected OrderInfo.OrderStatus getMissionType() {
        return OrderInfo.OrderStatus.PICKING;
    }

    @Override
    protected void initContentView(View v) {
        // Only delegates, so the base layout setup is unchanged.
        super.initContentView(v);
    }

    @Override
    protected void injectComponent(FragmentComponent builder) {
        // Injection here is what sets pickPresenter.
        builder.inject(this);
    }

    @Override
    public void handleOrderOperateResult(final OrderOperationResult result) {

        // Handling is moved onto the UI thread because the presenter's callbacks touch views;
        // getActivity() must be non-null when this is called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the resumed field directly; results that arrive before the page is ready
                // are dropped.
                if (resumed) {
                    XGLog.d(TAG, "handleOrderOperateResult");
                    pickPresenter.onPickResult(result);
                }
            }
        });

    }

    @Override
    public void onOrderAction(final OrderInfo orderInfo) {
        // Only delegates; the outcome comes back through this view's callbacks.
        pickPresenter.pickOrder(orderInfo);
    }

    /**
     * 拨打电话
     */
    @Override
    public void onPhoneCall(String phone) {
        // Uses the store-phone prompt, where the delivering page uses the receiver-phone prompt.
        UiUtil.showConfirmCallDialog(context, R.string.call_store_phone, phone);
    }

    @Override
    public void showWaiting(boolean show) {
        // true shows the waiting indicator, false hides it.
        if (show) {
            showLoading(R.string.waiting, true);
        } else {
            hideLoading();
        }
    }

    /**
     * 提现账户设置提示框
     */
    Dialog withdrawAccountDialog;

    @Override
    public void showWithdrawAccountDialog() {
        // Built on the first call and reused, so later calls only show the same dialog again.
        if (withdrawAccountDialog == null) {
            withdrawAccountDialog = DialogHelper.buildWithdrawAccountDialog(context, R.string.no_setting_withdraw_account, R.string.withdraw_account_des1, R.string
                    .withdraw_account_des2, R.string.withdraw_account_btn_left, R.string.withdraw_account_btn_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    withdrawAccountDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    withdrawAccountDialog.dismiss();
                    // Opens the add-account screen with the name stored under "real_name" in
                    // shared preferences.
                    String realName = HelperSharedPreferences.getInstance(context).getString("real_name");
                    ActivityAddAccount.start(context, realName, false, 1);
                }
            });
        }
        withdrawAccountDialog.show();

    }

    @Override
    public void showOrderPicked() {
        // isAdded guards these callbacks because getString and the fragment's context are unusable
        // once it is detached.
        if (isAdded()) {
            PermissionHelper.showOrderTip(context);
        }
    }

    @Override
    public void showPickSuccess() {
        if (isAdded()) {
            UiUtil.showToast(context, R.string.confirm_pick_success);
            // The pick time is marked only after a success, never on failure.
            pickPresenter.markPickTime();
        }
    }

    @Override
    public void showPickFailed(String reason) {
        if (isAdded()) {
            UiUtil.showToast(context, getString(R.string.confirm_pick_failed), reason);
        }
    }

    @Override
    public void showCancelOrderDialog(final OrderInfo info) {
        if (isAdded()) {

            // Only one cancel dialog stays open, and the field always points at the visible one.
            if (cancelOrderDialog != null) {
                cancelOrderDialog.dismiss();
            }

            cancelOrderDialog = DialogHelper.buildOrderCancelDialog(getContext(),
                    getString(R.string.order_cancel_title),
                    getString(R.string.order_cancel_tip),
                    "取消", "呼叫", new View.OnClickListener() {
                        // Both buttons remove the order, post FINISHED and close the dialog; the
                        // second one also dials the service phone number.
                        @Override
                        public void onClick(View v) {

                            onOrderHandled(info);
                            //修改订单状态刷新adapter
                            postOrderStatus(OrderInfo.OrderStatus.FINISHED,true);
                            cancelOrderDialog.dismiss();

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            onOrderHandled(info);
                            //修改订单状态刷新adapter
                            postOrderStatus(OrderInfo.OrderStatus.FINISHED,true);
                            FrozenAccountHelper.dialPhone(v.getContext(),
                                    getString(R.string.service_phone));
                            cancelOrderDialog.dismiss();
                        }
                    });

            cancelOrderDialog.show();
        }
    }

    /**
     * Also called from both cancel dialog buttons, so removal happens in one place.
     */
    @Override
    public void onOrderHandled(OrderInfo info) {

        if (isAdded()) {
            // Flags the list for refresh; the order has left this list's status, so its card goes.
            needsRefresh = true;
            adapter.removeOrder(info);
        }

    }

    /**
     * Public accessor for the injected presenter, also used by createPresenter.
     */
    public OrderPickPresenter getPresenter() {

        return pickPresenter;
    }

}
