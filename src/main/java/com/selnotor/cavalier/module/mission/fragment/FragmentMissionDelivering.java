/*
 * Runs the delivering page of the mission list: getMissionType fixes the status to DELIVERING, and
 * the injected finishPresenter carries out order completion. A tap on an order goes to
 * confirmFinish, and the OrderDeliveringView methods here show the waiting indicator, toasts and
 * dialogs. Each way out of the list (success, overtime acknowledged, cancel dialog) drops the card
 * through onOrderHandled and announces a new status with postOrderStatus. finishPresenter must be
 * injected through injectComponent before any order action or result arrives.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.component.FragmentComponent;
import app.event.OrderOperationResult;
import app.order.presenter.OrderFinishPresenter;
import app.util.DialogHelper;
import app.util.FrozenAccountHelper;
import app.util.PermissionHelper;
import app.base.BasePresenter;
import contract.OrderDeliveringView;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.module.wallet.activity.ActivityAddAccount;

/**
 * List of orders in delivery; confirming an order asks finishPresenter to finish it and shows the
 * result dialogs.
 */
public class FragmentMissionDelivering extends FragmentMissionListBase implements OrderDeliveringView {

    private static final String TAG = FragmentMissionDelivering.class.getSimpleName();

    /**
     * Filled by injection through injectComponent; null until then, and createPresenter returns it
     * as is.
     */
    OrderFinishPresenter finishPresenter;

    /**
     * Kept so a new cancel dialog can first dismiss the previous one.
     */
    Dialog cancelOrderDialog;
    /**
     * Kept so handleFinishResult can see whether an overtime dialog is still on screen.
     */
    Dialog overTimeDialog;

    /**
     * The bundle is empty; the page's status comes from getMissionType, not from arguments.
     */
    public static FragmentMissionDelivering newInstance() {
        Bundle bundle = new Bundle();
        FragmentMissionDelivering frag = new FragmentMissionDelivering();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected OrderInfo.OrderStatus getMissionType() {
        return OrderInfo.OrderStatus.DELIVERING;
    }

    @Override
    protected void injectComponent(FragmentComponent builder) {
        // Injection here is what sets finishPresenter, which the order action and the result
        // handlers depend on.
        builder.inject(this);
    }

    @Override
    public void handleOrderOperateResult(final OrderOperationResult result) {

        // Handling is moved onto the UI thread because the presenter's callbacks touch views;
        // getActivity() must be non-null when this is called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Results that arrive while the page is not resumed are dropped, not queued.
                if (resumed) {
                    Log.d(TAG, getClass().getName() + "handleOrderOperateResult");
                    finishPresenter.handleOperateResponse(result);
                }

            }
        });

    }

    @Override
    public void onOrderAction(final OrderInfo info) {
        // Only delegates; what the user sees next comes back through this view's callbacks.
        finishPresenter.confirmFinish(info);
    }

    @Override
    public void showWaiting(boolean show) {
        // true shows the waiting indicator, false hides it; repeated calls simply repeat the same
        // show or hide.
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
                    // The second button closes the dialog, then opens the add-account screen with
                    // the name stored under "real_name" in shared preferences.
                    withdrawAccountDialog.dismiss();

                    String realName = HelperSharedPreferences.getInstance(context).getString("real_name");
                    ActivityAddAccount.start(context, realName, false,1);
                }
            });
        }
        withdrawAccountDialog.show();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns the injected presenter; null if injection has not run yet.
        return finishPresenter;
    }

    @Override
    public void showOrderFinished() {
        // isAdded guards these callbacks because getString and the fragment's context are unusable
        // once it is detached.
        if (isAdded()) {
            PermissionHelper.showOrderTip(context);
        }
    }

    @Override
    public void showConfirmFinishedFailed(String reason) {
        if (isAdded()) {
            UiUtil.showToast(context, getString(R.string.confirm_finished_failed), reason);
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
                            //修改订单状态刷新adapter
                            postOrderStatus(OrderInfo.OrderStatus.FINISHED, true);
                            onOrderHandled(info);
                            cancelOrderDialog.dismiss();

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOrderHandled(info);
                            //修改订单状态刷新adapter
                            postOrderStatus(OrderInfo.OrderStatus.FINISHED, true);
                            FrozenAccountHelper.dialPhone(v.getContext(),
                                    getString(R.string.service_phone));
                            cancelOrderDialog.dismiss();
                        }
                    });

            cancelOrderDialog.show();
        }
    }

    @Override
    public void handleFinishResult(final long timeState, final OrderInfo orderInfo) {
        if (isAdded()) {
            // A timeState of 0 takes the success path; any other value is put into the overtime
            // message, e.g. 5 formats order_over_time_detail with "5".
            if (timeState == 0) {
                UiUtil.showToast(context, R.string.confirm_finished_success);
                onOrderHandled(orderInfo);
                //修改订单状态刷新adapter
                postOrderStatus(orderInfo.getStatus(), true);
                // The click time is recorded only after a successful finish, not when the overtime
                // dialog is shown.
                finishPresenter.recordClickTime();
            } else if (overTimeDialog == null || !overTimeDialog.isShowing()) {
                // A new dialog is built only when none is showing, so the field keeps pointing at
                // the open dialog until it is closed.
                overTimeDialog = DialogHelper.buildOverTimeDialog(getContext(),
                        getString(R.string.order_over_time),
                        getString(R.string.order_over_time_detail, Long.toString(timeState)), getString(R.string.i_know),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onOrderHandled(orderInfo);
                                //修改订单状态刷新adapter
                                postOrderStatus(orderInfo.getStatus(), true);
                                overTimeDialog.dismiss();
                            }
                        });

//one click ,multi_dialog
                if (!overTimeDialog.isShowing()) {
                    overTimeDialog.show();
                    // Non-cancelable, so back and outside taps cannot close it; only the button,
                    // which also removes the order, does.
                    overTimeDialog.setCancelable(false);
                }
            }
        }
    }

    /**
     * Also called from the cancel and overtime dialog buttons, so removal happens in one place.
     */
    public void onOrderHandled(OrderInfo info) {
        if (isAdded()) {
            // Flags the list for refresh; the order has left this list's status, so its card goes.
            needsRefresh = true;
            adapter.removeOrder(info);
        }

    }

    /**
     * 拨打电话
     */
    @Override
    public void onPhoneCall(String phone) {
        // The user confirms before the receiver's number is called.
        UiUtil.showConfirmCallDialog(context, R.string.call_receiver_phone, phone);
    }


}
