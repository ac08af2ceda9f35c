/*
 * Turns replies and pushes from the long-lived connection into app-side results. List and
 * order-operation replies are matched to a waiting Callback by request id in the map given to the
 * constructor. Task dispatches, connect and disconnect, and login signals are posted on the
 * default EventBus. Dispatches are deduplicated by task number through a static set that every
 * instance shares.
 */
package com.selnotor.longlink;

import android.os.Build;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.longlink.event.Event;
import com.selnotor.longlink.event.OrderOperateResult;
import com.selnora.tubobo.msgprotocol.transfer.NotifyTaskDispatchPB;
import com.selnora.tubobo.msgprotocol.transfer.ResponseTaskListPB;

import debug.DebugLog;

import app.event.OrderOperationResult;
import event.RobbedLoginEvent;

import app.session.SessionManager;

import util.ConcurrentHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BussinessCodeHelper {

    // 已分发过的任务号，每个任务只发送一次
    private static final Set<String> mSet = new ConcurrentHashSet<String>();
    private Map<String, Callback> mCallbackMap;

    public BussinessCodeHelper(Map<String, Callback> mCallbackMap) {
        this.mCallbackMap = mCallbackMap;
    }

    /**
     * Converts each item of the reply to OrderInfo, in reply order, and hands the whole list to
     * the callback as a single argument. A null reply returns before any lookup, leaving any
     * waiting callback in the map.
     */
    public void handleRequestList(ResponseTaskListPB.ResponseTaskList list, String reqId) {
        if (list == null) {
            return;
        }
        List<OrderInfo> orderInfos = new ArrayList<>();
        for (NotifyTaskDispatchPB.NotifyTaskDispatch task : list.getItemsList()) {
            OrderInfo newOrder = convertToOrderInfo(task);
            orderInfos.add(newOrder);
        }
        Callback callback = mCallbackMap.get(reqId);
        XGLog.logger_d("orderInfos received " + orderInfos + " " + reqId + " callback " + callback);
        if (callback != null) {
            // Removed before onSuccess because the delayed timeout check in LongLinkManager only
            // reports a failure when the entry is still present.
            mCallbackMap.remove(reqId);

            // UI 反馈
            TbbTask.endUi(reqId);

            callback.onSuccess(orderInfos);
        }
    }

    /**
     * Answers a list request that could not go out: the waiting callback gets an empty list
     * through onSuccess rather than onFail.
     */
    public void handleRequestListNoNetwork(String reqId) {
        Callback callback = mCallbackMap.get(reqId);
        if (callback != null) {

            // UI 反馈
            TbbTask.endUi(reqId);

            callback.onSuccess(new ArrayList<OrderInfo>());
        }
    }

    /**
     * Packs the reply fields into OrderOperationResult in the order orderNo, resultCode,
     * expectedFinishTime, finishOvertime. With no callback under reqId, for example after the
     * timeout already removed it, the result is only logged.
     */
    public void handleOrderOperateResult(OrderOperateResult ooResult, String reqId) {
        String orderNo = ooResult.orderId;
        int resultCode = ooResult.resultCode;
        long finishOvertime = ooResult.finishOvertime;
        long expectedFinishTime = ooResult.expectedFinishTime;
        XGLog.logger_d("orderNo: " + orderNo + " resultCode: " + resultCode + "finishOvertime:" + finishOvertime);
        Callback callback = mCallbackMap.get(reqId);
        if (callback != null) {
            mCallbackMap.remove(reqId);

            // UI 反馈
            TbbTask.endUi(reqId);

            callback.onSuccess(new OrderOperationResult(orderNo, resultCode, expectedFinishTime, finishOvertime));
        }
    }

    public void reLogin() {
        DebugLog.log("relogin");
        SessionManager.getInstance().autoLogin();
    }

    public void robbedLogin() {
        XGLog.logger_d("robbedLogin");
        EventBus.getDefault().post(new RobbedLoginEvent());
    }

    public void onConnected() {
        XGLog.logger_d("websocket connection established " );

        EventBus.getDefault().post(Event.CONNECTED);
    }

    /**
     * Copies each dispatch field into a new OrderInfo. Pickup distance, tip, peekOverFee,
     * weatherOverFee and expected finish time become strings, so an expected finish time of 1234
     * becomes "1234". The shop URL list becomes an array.
     */
    private OrderInfo convertToOrderInfo(NotifyTaskDispatchPB.NotifyTaskDispatch protoTask) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setTaskNo(protoTask.getTaskNo());
        orderInfo.setSenderName(protoTask.getSenderName());
        orderInfo.setSenderAvatarUrl(protoTask.getSenderAvatarUrl());
        orderInfo.setSenderPhone(protoTask.getSenderPhone());
        orderInfo.setSenderAddressDistrict(protoTask.getSenderAddressDistrict());
        orderInfo.setSenderAddressStreet(protoTask.getSenderAddressStreet());
        orderInfo.setSenderAddressDetail(protoTask.getSenderAddressDetail());
        orderInfo.setSenderLatitude(protoTask.getSenderLatitude());
        orderInfo.setSenderLongitude(protoTask.getSenderLongitude());
        orderInfo.setReceiverName(protoTask.getReceiverName());
        orderInfo.setReceiverPhone(protoTask.getReceiverPhone());
        orderInfo.setReceiverAddressDistrict(protoTask.getReceiverAddressDistrict());
        orderInfo.setReceiverAddressStreet(protoTask.getReceiverAddressStreet());
        orderInfo.setReceiverAddressDetail(protoTask.getReceiverAddressDetail());
        orderInfo.setReceiverLatitude(protoTask.getReceiverLatitude());
        orderInfo.setReceiverLongitude(protoTask.getReceiverLongitude());
        orderInfo.setPlatformSubsidyFee(protoTask.getPlatformSubsidyFee());
        orderInfo.setDeliveryDistance(protoTask.getDeliveryDistance());
        orderInfo.setPickupDistance(String.valueOf(protoTask.getPickupDistance()));
        orderInfo.setDeliveryFee(protoTask.getDeliveryFee());
        orderInfo.setTipFee(String.valueOf(protoTask.getTipFee()));
        orderInfo.setPayAmount(protoTask.getPayAmount());
        orderInfo.setExpectFinishTime(Long.toString(protoTask.getExpectFinishTime()));
        orderInfo.setShopUrl(protoTask.getShopUrlsList().toArray(new String[] {}));
        orderInfo.setPeekOverFee(String.valueOf(protoTask.getPeekOverFee()));
        orderInfo.setWeatherOverFee(String.valueOf(protoTask.getWeatherOverFee()));
        orderInfo.setPlatformCode(protoTask.getPlatformCode());
        orderInfo.setOriginOrderViewId(protoTask.getOriginOrderViewId());
        return orderInfo;
    }

    /**
     * Posts each task number at most once per process. The number is recorded first; the converted
     * order is then posted only when no duty settings exist or the rider is on duty.
     */
    public void handleNotifyDispatchAndSend(NotifyTaskDispatchPB.NotifyTaskDispatch protoTask) {
        String taskNo = protoTask.getTaskNo();
        if (!mSet.contains(taskNo)) {
            mSet.add(taskNo);
            OrderInfo order = convertToOrderInfo(protoTask);

            // 没有 DutySettings 或骑手在岗时才分发
            if (CavalierApplication.getInstance().getDutySettings() == null || CavalierApplication.getInstance().getDutySettings().isOnDuty()) {
                EventBus.getDefault().post(order);
                XGLog.logger_d(order.toString());

            }
        }
    }

    public void handleDisconnected() {
        EventBus.getDefault().post(Event.DISCONNECTED);
    }

    /**
     * Joins the device serial and the current millisecond, so serial "abc" at 1234 ms gives
     * "abc_1234". Ids are distinct only across different milliseconds.
     */
    public static String getReqId() {
        return Build.SERIAL + "_" + System.currentTimeMillis();
    }
}
