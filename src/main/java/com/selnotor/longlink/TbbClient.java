/*
 * Keeps one WebSocket long connection for a rider client over Netty and builds the protobuf
 * MCProtocol messages sent on it: GPS reports, task operations and task list requests. connect()
 * lets only one attempt run at a time, on the single-thread mExecutorService.
 * nettyWebSocketConnect builds the pipeline, blocks until the channel closes, then schedules
 * connect() again two seconds later while a token is set. sendMessage hands a message to the
 * current TbbClientHandler when the channel is active, and otherwise only starts a connect. The
 * token from setToken decides whether connecting happens at all, and getToken embeds it in
 * outgoing messages.
 */
package com.selnotor.longlink;

import android.os.Build;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.longlink.event.GeoPosition;
import com.selnotor.longlink.event.OrderOperateResult;
import com.selnotor.longlink.event.OrderOperation;
import com.selnora.msgprotocol.client.transfer.DirectionPB;
import com.selnora.msgprotocol.client.transfer.GeoPB;
import com.selnora.msgprotocol.client.transfer.MCProtocolPB;
import com.selnora.msgprotocol.client.transfer.MsgTypePB;
import com.selnora.msgprotocol.client.transfer.UserTypePB;
import com.selnora.tubobo.msgprotocol.transfer.CommandPB;
import com.selnora.tubobo.msgprotocol.transfer.RequestTaskListPB;
import com.selnora.tubobo.msgprotocol.transfer.RequestTaskOperatePB;
import com.selnora.tubobo.msgprotocol.transfer.TaskOperateEnumPB;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;

import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpClientCodec;

import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.timeout.IdleStateHandler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TbbClient {
    /**
     * Read once at class load. The host and port become the socket address and the full URI goes
     * to the handshaker, so the URL needs an explicit port: URI.getPort() returns -1 when none is
     * given.
     */
    private static final URI sURI = URI.create(AppConfig.getLongLinkUrl());
    /**
     * Device serial from the Android Build class, sent as clientSN in every message built here.
     */
    private static final String CLIENT_SN = Build.SERIAL;
    private static final String APP_RIDER_CLIENT_ID = "tubobo-rider";
    private static final String PLATFORM_ID = "tubobo";
    private static final int MAX_CONTENT_LENGTH = 16384;
    /**
     * The one thread that runs connection attempts. Because nettyWebSocketConnect blocks until the
     * channel closes, this thread stays busy for the whole life of each connection.
     */
    private final ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    private final ExecutorService mWorkService = Executors.newFixedThreadPool(1);
    /**
     * Counts every connection attempt that got past the token check. The counter is static, so it
     * is shared by all instances.
     */
    public static final AtomicInteger sReconnecTimes = new AtomicInteger(0);
    /**
     * True from the moment connect() claims an attempt until that attempt ends, including the
     * whole time a connection stays open; each path through connect's chain resets it.
     */
    private final AtomicBoolean mConnectPending = new AtomicBoolean(false);
    /**
     * Created once in the constructor and reused for every Bootstrap and for scheduling
     * reconnects.
     */
    private EventLoopGroup mWorkGroup;
    /**
     * Last coordinates passed to fetchGeo. createRequestList reads them, so a list request made
     * before any GPS report carries 0.0 and 0.0, the default double values.
     */
    private double mLatitude, mLongitude;
    private final Map<String, String> mHashMap;
    private final Map<String, Callback> mCallbackMap;
    private Bootstrap mBootStrap;
    private TbbMessageHandler mTbbMessageHandler;
    /**
     * Replaced on each successful connect. It stays null until the first connect completes.
     */
    private Channel mChannel;
    /**
     * A new handler is made on each attempt. Both sendMessage and getToken read whichever one is
     * current.
     */
    private TbbClientHandler mTbbClientHandler;
    private final BussinessCodeHelper mBussinessCodeHelper;

    /**
     * tbb client
     *
     * @param map         req reqCallBack map
     * @param callbackMap business callback map
     */
    public TbbClient(Map<String, String> map, Map<String, Callback> callbackMap) {
        // Stores the given map references as they are. The same maps reach every TbbMessageHandler
        // and the BussinessCodeHelper.
        mHashMap = map;
        mWorkGroup = new NioEventLoopGroup();
        mCallbackMap = callbackMap;
        mBussinessCodeHelper = new BussinessCodeHelper(mCallbackMap);
    }

    /**
     * Maps 0 to GRAB and 1 to PICK; every other value, negative ones included, gives FINISH, so 2
     * or -1 gives FINISH. TbbClientHandler.getType uses the same mapping.
     */
    public static TaskOperateEnumPB.TaskOperateEnum getType(int type) {
        final TaskOperateEnumPB.TaskOperateEnum operateEnum;
        switch (type) {
            case 0:
                operateEnum = TaskOperateEnumPB.TaskOperateEnum.GRAB;
                break;
            case 1:
                operateEnum = TaskOperateEnumPB.TaskOperateEnum.PICK;
                break;
            default:
                operateEnum = TaskOperateEnumPB.TaskOperateEnum.FINISH;
                break;
        }
        return operateEnum;
    }

    /**
     * initial method
     *
     * @param bootstrap Bootstrap
     */
    public void nettyWebSocketConnect(final Bootstrap bootstrap) {
        // With no token nothing is attempted. This also ends the reconnect chain, because the
        // scheduled connect() lands back here.
        if (TextUtils.isEmpty(mToken))
            return;
        sReconnecTimes.incrementAndGet();
        XGLog.logger_i("nettyWebSocketConnect");
        // Fresh handlers per attempt, because the client handler holds its own handshaker and
        // channel context.
        mTbbClientHandler = new TbbClientHandler(sURI);
        mTbbMessageHandler = new TbbMessageHandler(mHashMap, mBussinessCodeHelper);
        bootstrap.group(mWorkGroup)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .remoteAddress(sURI.getHost(), sURI.getPort())
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel socketChannel) throws Exception {
                        final ChannelPipeline channelPipeline = socketChannel.pipeline();
                        // Order matters. The logger comes first so it sees every write and read.
                        // IdleStateHandler fires reader idle after 200 s with no read and writer
                        // idle after 180 s with no write. The codec and aggregator (up to 16384
                        // bytes) turn the upgrade reply into one FullHttpResponse for
                        // mTbbClientHandler, which then forwards frames to mTbbMessageHandler.
                        channelPipeline.addLast(new TbbLoggerHandler())
                                .addLast(new IdleStateHandler(200, 180, 0, TimeUnit.SECONDS))
                                .addLast(new HttpClientCodec())
                                .addLast(new HttpObjectAggregator(MAX_CONTENT_LENGTH))
                                .addLast(mTbbClientHandler)
                                .addLast(mTbbMessageHandler);
                    }
                });
        try {
            // connect().sync() throws into the catch if connecting fails. closeFuture().sync()
            // then holds this thread until the channel closes, so this method returns only when
            // the connection has ended.
            mChannel = bootstrap.connect().sync().channel();
            mChannel.closeFuture().sync();
            XGLog.logger_d(mChannel);
        } catch (final Exception e) {
            XGLog.logger_d("exception " + e);
            e.printStackTrace();
        } finally {
            XGLog.logger_d("workerGroup shall shutdown " + TextUtils.isEmpty(mToken));
            // Runs after both a failed attempt and a closed connection. The two-second delay lets
            // the caller's finally clear mConnectPending before the next connect() tries to claim
            // it. close() empties the token first, so no reconnect is scheduled after it.
            if (!TextUtils.isEmpty(mToken))
                mWorkGroup.schedule(new Runnable() {
                    @Override
                    public void run() {
                        connect();
                    }
                }, 2, TimeUnit.SECONDS);
        }
    }

    public void connect() {
        // Concurrent calls collapse into one. For example, two sendMessage calls while
        // disconnected start a single attempt, and any call made while a connection is open
        // returns here.
        if (!mConnectPending.compareAndSet(false, true))
            return;
        // The connected check runs on the executor thread, so it sees the state after any attempt
        // that ran before it.
        Flowable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return isConnected();
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean connected) throws Exception {
                        XGLog.logger_i("is connected %b", connected);
                        // When already connected the subscriber never runs, so the flag has to be
                        // cleared here or no later connect() could proceed.
                        if (connected)
                            mConnectPending.set(false);
                        return !connected;
                    }
                })
                .subscribeOn(Schedulers.from(mExecutorService))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        try {
                            nettyWebSocketConnect(new Bootstrap());
                        } finally {
                            // Cleared only after nettyWebSocketConnect returns, which is after the
                            // channel has closed.
                            mConnectPending.set(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path frees the flag too, so a later call can retry.
                        mConnectPending.set(false);
                        throwable.printStackTrace();
                    }
                });

    }

    public boolean isConnected() {
        // mChannel is set as soon as the TCP connect succeeds, so this is true while the WebSocket
        // handshake is still running. Messages sent then go to the handler, which queues them.
        return mChannel != null && mChannel.isActive();
    }

    private GeoPB.Geo fetchGeo(double latitude, double longitude) {
        // Side effect: remembers the position for later task list requests.
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        return GeoPB.Geo.newBuilder()
                .setUserType(getUserType())
                .setLatitude(latitude)
                .setLongitude(longitude).build();
    }

    UserTypePB.UserType getUserType() {
        return UserTypePB.UserType.RIDER;
    }


    /**
     * send the latitude and longitude,which rider have been reported
     *
     * @param model current position
     */
    public void subscribeGeoPosition(GeoPosition model) {
        // Gets a request ID from BussinessCodeHelper, whereas order operations and list requests
        // use the caller's reqId.
        MCProtocolPB.MCProtocol message = buildGeoMessage(model.latitude, model.longitude);
        sendMessage(message);
    }

    /**
     * 订单的操作
     *
     * @param operation 订单操作实体
     */
    public void subscribeOrderOperation(OrderOperation operation, String reqId) {
        XGLog.logger_i("orderId: %s type %s latitude %s longitude %s ",
                operation.orderId, operation.type, operation.latitude, operation.longitude);
        // operation.type goes through getType, so type 1 is sent as PICK.
        final MCProtocolPB.MCProtocol orderOperate = buildOrder(operation.orderId,
                operation.type, operation.latitude, operation.longitude, reqId);
        try {
            // Any exception from sending is printed and not passed to the caller.
            sendMessage(orderOperate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendMessage(MCProtocolPB.MCProtocol message) {
        final boolean isConnected = isConnected();
        // Logs a copy with the token cleared so the token value never reaches the log.
        XGLog.logger_d("send message "
                + message.toBuilder().clearToken().build().toString() + "\r\n" +
                isConnected);
        if (!isConnected) {
            // When no channel is active this only starts a connect; this message is not passed to
            // the handler on that path.
            connect();
        } else {
            mTbbClientHandler.enqueueMessage(message);
        }
    }

    public void refreshList(String reqId) {
        final MCProtocolPB.MCProtocol list = createRequestList(reqId);
        sendMessage(list);
    }

    public void handleOrderOperateResult(OrderOperateResult orderOperateResult, String reqID) {
        mBussinessCodeHelper.handleOrderOperateResult(orderOperateResult, reqID);
    }

    private MCProtocolPB.MCProtocol buildGeoMessage(double latitude, double longitude) {
        final GeoPB.Geo geo = fetchGeo(latitude, longitude);
        // Prints *** when a token is present, and never the token itself.
        XGLog.logger_d(geo.toString() + " \n" + (TextUtils.isEmpty(mToken) ? "" : "***"));
        final byte[] geoArr = geo.toByteArray();
        // A GPS_REPORT sets no direction or command, unlike the BUSINESS_API requests below.
        return MCProtocolPB.MCProtocol.newBuilder()
                .setToken(getToken())
                .setReqID(BussinessCodeHelper.getReqId())
                .setType(MsgTypePB.MsgType.GPS_REPORT)
                .setVersion("1.3.60")
                .setClientSN(CLIENT_SN)
                .setPlatformID(PLATFORM_ID)
                .setAppClientID(APP_RIDER_CLIENT_ID)
                .setBody(ByteString.copyFrom(geoArr))
                .build();
    }

    private MCProtocolPB.MCProtocol buildOrder(String orderId, int type,
                                               double latitude, double longitude, String reqId) {
        final RequestTaskOperatePB.RequestTaskOperate requestTaskOperate =
                RequestTaskOperatePB.RequestTaskOperate.newBuilder()
                        .setTaskNo(orderId)
                        .setOperate(getType(type))
                        .setLatitude(latitude)
                        .setLongitude(longitude)
                        .build();
        // A BUSINESS_API request whose command field holds the REQUEST_TASK_OPERATE number and
        // whose body is the serialized task operation.
        return MCProtocolPB.MCProtocol.newBuilder().setClientSN(CLIENT_SN)
                .setReqID(reqId)
                .setAppClientID(APP_RIDER_CLIENT_ID)
                .setPlatformID(PLATFORM_ID)
                .setToken(getToken())
                .setVersion("1.3.60")
                .setDirection(DirectionPB.Direction.REQUEST)
                .setCommand(CommandPB.Command.REQUEST_TASK_OPERATE.getNumber())
                .setType(MsgTypePB.MsgType.BUSINESS_API)
                .setBody(requestTaskOperate.toByteString())
                .build();
    }

    private void handleNoNetwork(MCProtocolPB.MCProtocol protocol) throws InvalidProtocolBufferException {
        final RequestTaskOperatePB.RequestTaskOperate parseFrom =
                RequestTaskOperatePB.RequestTaskOperate.parseFrom(protocol.getBody());
    }

    public MCProtocolPB.MCProtocol createRequestList(String reqId) {
        // Uses the coordinates stored by the last fetchGeo call, not a fresh position.
        final RequestTaskListPB.RequestTaskList list = RequestTaskListPB.RequestTaskList.newBuilder()
                .setLongitude(mLongitude)
                .setLatitude(mLatitude).build();

        // Same envelope as buildOrder except for the REQUEST_TASK_LIST command and the list body.
        return MCProtocolPB.MCProtocol.newBuilder()
                .setClientSN(CLIENT_SN)
                .setAppClientID(APP_RIDER_CLIENT_ID)
                .setPlatformID(PLATFORM_ID)
                .setToken(getToken())
                .setReqID(reqId)
                .setVersion("1.3.60")
                .setDirection(DirectionPB.Direction.REQUEST)
                .setCommand(CommandPB.Command.REQUEST_TASK_LIST.getNumber())
                .setType(MsgTypePB.MsgType.BUSINESS_API)
                .setBody(list.toByteString())
                .build();
    }


    /**
     * Written in setToken and read in getToken, both under this instance's lock. An empty value
     * stops connecting and reconnecting.
     */
    private String mToken;

    private synchronized String getToken() {
        // Before any handler exists, this returns the token. After that it returns the token only
        // while the current handler reports that one is needed, meaning until the first successful
        // write on its channel. For example, the first message after a new channel carries the
        // token, and once that write succeeds later messages carry an empty string.
        return mTbbClientHandler == null ? mToken :
                (mTbbClientHandler != null && mTbbClientHandler.isNeedToken()) ?
                        mToken : "";
    }

    /**
     * set token
     *
     * @param token the session token; an empty one stops reconnecting
     */
    public void setToken(String token) {
        synchronized (this) {
            this.mToken = token;
            XGLog.logger_e("fuck set token %s", TextUtils.isEmpty(token) ? "" : "***");
        }
    }

    public void close() {
        if (mChannel != null) {
            XGLog.logger_i("CLOSE");
            // The token is cleared before closing so that when closeFuture returns in
            // nettyWebSocketConnect, its finally block schedules no reconnect.
            setToken("");
            // Sends a WebSocket close frame, then closes the channel; the listener only logs the
            // outcome.
            mChannel.writeAndFlush(new CloseWebSocketFrame());
            mChannel.close().addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    XGLog.logger_i("close " + future + " " + future.isSuccess());
                }
            });
        }
    }
}
