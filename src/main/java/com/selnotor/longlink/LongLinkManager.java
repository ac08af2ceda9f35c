/*
 * Process-wide entry point for the long-lived connection. init starts and binds GuardService,
 * registers NetworkReceiver and starts the token-refresh service; the other methods forward to a
 * TbbClient. Requests that expect a reply register a Callback under a fresh request id in a static
 * map shared with TbbClient, send through the client, and schedule a nine-second check.
 * getInstance copies the current session token into the client on every call.
 */
package com.selnotor.longlink;

import com.selnotor.common.network.exception.ExceptionHandle;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.net.LoginRegisterService;
import com.selnotor.longlink.event.GeoPosition;
import com.selnotor.longlink.event.OrderOperation;

import app.event.OrderOperationResult;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;


import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LongLinkManager implements ServiceConnection {

    private static volatile LongLinkManager mInstance;
    /**
     * Held weakly so the manager does not keep the context alive; startRemoteService does nothing
     * until init has set it.
     */
    private static WeakReference<Context> mContext;
    private static final int BLOCKING_QUEUE_SIZE = 4096;
    private static final String TAG = "LoginAccountManager";
    /**
     * Shared with TbbClient, while the timeout callbacks read and remove entries from other
     * threads.
     */
    private static final Map<String, Callback> mCallbackMap = new ConcurrentHashMap<>();
    private static final Map<String, String> mRequestIDs = new ConcurrentHashMap<>();
    private guard.service.GuardService mGuardService;
    private Intent mIntent; // 保活service
    LoginRegisterService mRegisterService;
    private Thread mThread;

    private Boolean mIsRider = true;

    /**
     * Built with the two static maps, so the client works on the same callbacks this class
     * registers.
     */
    private TbbClient mTbbClient = new TbbClient(LongLinkManager.mRequestIDs,
            LongLinkManager.mCallbackMap);



    // 当前Session's Token
    private String mToken;

    private AtomicBoolean mIsConnected = new AtomicBoolean(false);

    private interface TaskWrapper {
        void run() throws Exception;
    }

    private final BlockingQueue<TaskWrapper> mTaskQueue =
            new LinkedBlockingQueue<>(BLOCKING_QUEUE_SIZE);

    private LongLinkManager() {

    }

    /**
     * Stores the context, then starts the guard service, listens for CONNECTIVITY_ACTION and
     * starts LongLinkIntentService. Each call registers another receiver.
     */
    public static void init(Context context) {
        mContext = new WeakReference<>(context);

        LongLinkManager.getInstance().startRemoteService();

        NetworkReceiver mIntentReceiver = new NetworkReceiver();
        IntentFilter mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mIntentReceiver, mIntentFilter);
        context.startService(new Intent(context, LongLinkIntentService.class));
    }

    /**
     * Double-checked locking over the volatile field creates the instance once. The token is
     * copied into the client on every call, outside the lock.
     */
    public static LongLinkManager getInstance() {
        if (mInstance == null) {
            synchronized (LongLinkManager.class) { // 双重锁
                if (mInstance == null) {
                    mInstance = new LongLinkManager();
                }
            }
        }
        mInstance.mTbbClient.setToken(CavalierApplication.getToken());
        return mInstance;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Converts the binder into the service interface; a non-null value stops
        // startRemoteService from starting and binding again.
        mGuardService = guard.service.GuardService.GuardServiceStub.asInterface(service);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mGuardService = null;
    }

    /**
     * Starts the service and then binds with BIND_AUTO_CREATE. Synchronized, so two callers cannot
     * both pass the null check.
     */
    public synchronized void startRemoteService() {
        if (mGuardService == null && mContext != null) {
            Context context = mContext.get();

            mIntent = new Intent(context, GuardService.class);
            context.startService(mIntent);
            XGLog.logger_d("try to start service");
            context.bindService(mIntent, this, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Registers the callback before sending so that a fast reply can find it, marks the request in
     * TbbTask, then asks the client for the task list.
     */
    public void refreshList(final Callback callback) {
        String reqId = BussinessCodeHelper.getReqId();
        mCallbackMap.put(reqId, callback);
        TbbTask.init(reqId);
        mTbbClient.refreshList(reqId);

        // After nine seconds, reports failure with TIMEOUT_ERROR unless a reply has already removed
        // the callback.
        Flowable.just(reqId)
                .delay(9L, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Callback callback = mCallbackMap.get(s);
                        if (callback != null) {

                            mCallbackMap.remove(s);

                            callback.onFail(ExceptionHandle.TIMEOUT_ERROR, "time out");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When the delayed stream itself errors, the callback captured by
                        // refreshList is told TIMEOUT_ERROR directly, without consulting the map.
                        throwable.printStackTrace();
                        callback.onFail(ExceptionHandle.TIMEOUT_ERROR, "time out");
                    }
                });
    }

    public void connect() {
        mTbbClient.connect();
    }

    public void sendGeoPosition(double latitude, double longitude) {
        mTbbClient.subscribeGeoPosition(new GeoPosition(latitude, longitude));
    }

    /**
     * A null token falls back to the application's current token.
     */
    void setToken(String token) {
        if (token != null) {
            mToken = token;
        } else {
            mToken = CavalierApplication.getToken();
        }
    }

    /**
     * 订单操作，使用当前定位信息；定位不可用时不做操作
     * @param orderNo 订单号
     * @param orderOperateType 订单操作方式
     * @param callback 处理回调
     */
    @Deprecated
    public void operateOrder(final String orderNo, final int orderOperateType,
                                final Callback callback) {
        // If no location is available nothing is sent, and the callback gets the same default
        // result as after a timeout.
        if (CavalierApplication.getInstance().getLocationInfo().isAvailable()) {

            // Latitude and longitude are read from the application's location info after its
            // availability check.
            operateOrder(orderNo,
                    orderOperateType,
                    CavalierApplication.getInstance().getLocationInfo().getLatitude(),
                    CavalierApplication.getInstance().getLocationInfo().getLongitude(),
                    callback);
        } else {
            callback.onSuccess(new OrderOperationResult(orderNo, OrderOperationResult.FAILURE, 0L, 0L));
        }
    }

    /**
     * 订单操作
     * @param orderNo 订单号
     * @param orderOperateType 订单操作方式
     * @param orderOperatePlaceLat 订单操作纬度
     * @param orderOperatePlaceLon 订单操作经度
     * @param callback 处理回调
     */
    public void operateOrder(final String orderNo, final int orderOperateType,
                             double orderOperatePlaceLat, double orderOperatePlaceLon,
                             final Callback callback) {

        XGLog.logger_i("order no: " + orderNo + " operate type: " + orderOperateType +
                " operate latitude: " + orderOperatePlaceLat +
                " operate longitude: " + orderOperatePlaceLon);
        // The callback is registered before the operation is sent, so a reply that arrives at once
        // still finds it.
        String reqId = BussinessCodeHelper.getReqId();
        mCallbackMap.put(reqId, callback);


        OrderOperation operation = new OrderOperation(orderNo,
                orderOperateType,
                orderOperatePlaceLat,
                orderOperatePlaceLon);

        mTbbClient.subscribeOrderOperation(operation, reqId);

        TbbTask.init(reqId);

        Flowable.just(reqId)
                .delay(9L, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Callback callback = mCallbackMap.get(s);
                        if (callback != null) {
                            mCallbackMap.remove(s);

                            callback.onFail(ExceptionHandle.TIMEOUT_ERROR, "time out");

                            // 超时后仍回调一个默认结果
                            callback.onSuccess(new OrderOperationResult(orderNo,
                                    OrderOperationResult.FAILURE,
                                    0L,
                                    0L));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the delay are only printed; the callback is not notified
                        // here.
                        throwable.printStackTrace();
                    }
                });
    }


    public void close() {
        mTbbClient.close();
    }


    public void setIsRider(boolean isRider) {
        mIsRider = isRider;
    }


    public boolean isActive() {
        return mTbbClient.isConnected();
    }

    /**
     * Synchronized. The queue is cleared only while it holds fewer than 4096 tasks, so a full
     * queue keeps its contents.
     */
    public synchronized void clearEnqueue() {
        if (mTaskQueue.remainingCapacity() > 0) {
            mTaskQueue.clear();
        }
    }
}
