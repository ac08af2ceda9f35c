/*
 * Sharable inbound handler that starts the WebSocket client handshake when the channel becomes
 * active and completes it from the first aggregated HTTP response. After that it forwards each
 * WebSocket frame to the next handler. Outgoing messages come in through enqueueMessage and wait
 * in the static queue until a handshake finishes, when channelRead0 drains them. After the
 * handshake they are written directly, and the first successful write clears mNeedToken, which
 * TbbClient.getToken reads. Idle events from IdleStateHandler are also handled here: two reader
 * idle events in a row without a read close the channel, and a writer idle event sends a ping.
 */
package com.selnotor.longlink;

import com.selnora.tubobo.msgprotocol.transfer.CommandPB;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.longlink.event.Event;
import com.selnora.msgprotocol.client.transfer.MCProtocolPB;
import com.selnora.msgprotocol.client.transfer.MsgTypePB;
import com.selnora.tubobo.msgprotocol.transfer.TaskOperateEnumPB;

import io.netty.buffer.Unpooled;

import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;

import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.FullHttpResponse;

import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.net.URI;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ly.count.android.sdk.Countly;

@ChannelHandler.Sharable
public class TbbClientHandler extends SimpleChannelInboundHandler<Object> {
    /**
     * Writes made before the WebSocket handshake completes are held in mQueue. That queue is static
     * and unbounded, so it is shared by every handler instance.
     */
    private static final int BLOCKING_QUEUE_SIZE = 4096;
    private static final long IDLE_TIME = 5 * 1000000000L;
    private static final Queue<MCProtocolPB.MCProtocol> mQueue = new ConcurrentLinkedQueue<>();
    /**
     * Reader idle events seen since the last read; every call to channelRead0 resets it to zero.
     */
    private final AtomicInteger mPingCounter = new AtomicInteger(0);
    /**
     * One ping frame is shared. Each send writes a retainedDuplicate so that the write releases
     * the copy and not the shared frame's buffer.
     */
    private final PingWebSocketFrame mPingWebSocketFrame = new PingWebSocketFrame();
    private final CloseWebSocketFrame mCloseWebSocketFrame = new CloseWebSocketFrame();
    /**
     * True from channelActive until the first successful write on the channel. TbbClient.getToken
     * reads it to decide whether to attach the token.
     */
    private AtomicBoolean mNeedToken = new AtomicBoolean(true);
    /**
     * Static count of completed handshakes across all handler instances.
     */
    private final static AtomicInteger mConnectTimes = new AtomicInteger(0);
    /**
     * Set in channelActive. writeMessage treats null as not yet connected and queues instead.
     */
    private ChannelHandlerContext mChannelHandlerContext;
    private WebSocketClientHandshaker mHandshaker;
    /**
     * Created in handlerAdded. It is succeeded after the handshake, or failed on a handshake error
     * or a caught exception.
     */
    private ChannelPromise mChannelPromise;
    private AtomicBoolean mIsConnected;
    private long mLastReadTime;
    /**
     * 注意 channel 的数量
     */
    private static AtomicInteger sAtomicInteger = new AtomicInteger(0);

    public TbbClientHandler(URI uri) {
        // WebSocket version 13, with no subprotocol, extensions allowed and default headers. Each
        // handler gets its own handshaker, so handshake state is never reused across attempts.
        mHandshaker = WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, true, new DefaultHttpHeaders());
        mIsConnected = new AtomicBoolean(false);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object o) throws Exception {
        if (!mHandshaker.isHandshakeComplete()) {
            try {
                // The first inbound object is expected to be the aggregated FullHttpResponse to
                // the upgrade request.
                mHandshaker.finishHandshake(ctx.channel(), (FullHttpResponse) o);
                mChannelPromise.setSuccess();
                // Sends the waiting messages in the order they were queued. Because the queue is
                // static, messages queued while an earlier connection was down are sent here too.
                while (!mQueue.isEmpty()) {
                    final MCProtocolPB.MCProtocol protocol = mQueue.poll();
                    ctx.writeAndFlush(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(protocol.toByteArray())));
                }

                // Tells the handlers after this one, such as the message handler, that the
                // connection is ready.
                ctx.fireUserEventTriggered(Event.CONNECTED);
                mConnectTimes.incrementAndGet();

            } catch (WebSocketHandshakeException e) {
                // A failed handshake only fails the promise; the object still goes through the
                // steps below.
                mChannelPromise.setFailure(e);
            }
        }
        // Any inbound object counts as activity and cancels the pending reader idle count.
        mPingCounter.set(0);
        if (o instanceof WebSocketFrame) {
            // SimpleChannelInboundHandler releases the message after channelRead0 returns, so the
            // frame is retained before it is passed on. Without that, the next handler would get a
            // freed buffer.
            ctx.fireChannelRead(((WebSocketFrame) o).retain());
        }
    }


    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        this.mChannelHandlerContext = ctx;
        mIsConnected.set(true);
        XGLog.logger_i("channel active " + ctx + " " + ctx.channel());
        // Each new channel must send the token again until a write on it succeeds.
        mNeedToken.set(true);
        // Writes the HTTP upgrade request; the reply completes the handshake in channelRead0.
        mHandshaker.handshake(ctx.channel());
        ctx.writeAndFlush(mPingWebSocketFrame.retainedDuplicate());
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        XGLog.logger_d("channel inactive " + ctx);
        mIsConnected.set(false);
        // Lets the handlers after this one react to the lost connection.
        ctx.fireUserEventTriggered(Event.DISCONNECTED);
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        XGLog.logger_e("channel unregistered");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        XGLog.logger_e(cause.toString());
        super.exceptionCaught(ctx, cause);
        // Checked first because setFailure on a promise that is already complete throws
        // IllegalStateException.
        if (!mChannelPromise.isDone())
            mChannelPromise.setFailure(cause);
        cause.printStackTrace();
        // Closing ends TbbClient's wait on closeFuture, which leads to a reconnect while a token
        // is set.
        ctx.close();
    }


    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        super.handlerRemoved(ctx);
        XGLog.logger_d("handler removed");
    }

    public static TaskOperateEnumPB.TaskOperateEnum getType(int type) {
        return type == 0 ? TaskOperateEnumPB.TaskOperateEnum.GRAB :
                type == 1 ? TaskOperateEnumPB.TaskOperateEnum.PICK :
                        TaskOperateEnumPB.TaskOperateEnum.FINISH;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        super.handlerAdded(ctx);
        XGLog.logger_i("handler added");
        sAtomicInteger.set(0);
        // A new promise is made each time the handler is added to a pipeline.
        mChannelPromise = ctx.newPromise();
    }

    @Override
    public void userEventTriggered(final ChannelHandlerContext ctx, final Object msg) throws Exception {
        if (msg instanceof IdleStateEvent) {
            final IdleStateEvent event = (IdleStateEvent) msg;
            // Idle handling is posted as a separate task on the channel's event loop, and the
            // event is still passed on. Other events, apart from the REQUEST_TIME_OUT log, are not
            // passed to later handlers.
            ctx.executor().execute(new Runnable() {
                @Override
                public void run() {
                    handleIdleEvent(ctx, event);
                }
            });
            super.userEventTriggered(ctx, msg);
        } else if (Event.REQUEST_TIME_OUT.equals(msg)) {
            XGLog.logger_i("REQUEST triggered already");
        }
    }

    boolean isNeedToken() {
        return mNeedToken.get();
    }

    public void enqueueMessage(MCProtocolPB.MCProtocol protocol) {
        writeMessage(protocol, 0);
    }

    /**
     * Writes happen only once the WebSocket handshake has completed. Before that, the message waits
     * in the static queue until the handshake finishes. The index argument is not used.
     */
    private void writeMessage(final MCProtocolPB.MCProtocol protocol, int index) {
        final BinaryWebSocketFrame frame = new BinaryWebSocketFrame(Unpooled.wrappedBuffer(protocol.toByteArray()));
        if (mChannelHandlerContext != null && mHandshaker.isHandshakeComplete()) {
            // The request ID is registered with TbbTask before the frame is written.
            TbbTask.startReq(protocol.getReqID());
            mChannelHandlerContext.writeAndFlush(frame)
                    .addListener(new ChannelFutureListener() {
                        @Override
                        public void operationComplete(ChannelFuture future) throws Exception {
                            XGLog.logger_i("write complete " + future.isSuccess() + "\r\n" +
                                    future + " " + mChannelHandlerContext);
                            if (!future.isSuccess()) {
                                // A failed write closes the channel, which ends the current
                                // connection in TbbClient and leads to a reconnect while a token
                                // is set.
                                future.channel().close();
                                handleWriteFailure(protocol);
                            } else {
                                // After the first successful write, later messages on this channel
                                // are built without the token.
                                mNeedToken.set(false);
                            }
                        }
                    });
        } else {
            // Also used when the context exists but the handshake is still running. The message
            // waits for the next handshake completion.
            mQueue.add(protocol);
        }

    }

    @Override
    public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
        super.channelWritabilityChanged(ctx);
    }

    private void handleIdleEvent(ChannelHandlerContext ctx, IdleStateEvent evt) {
        final IdleState idleState = evt.state();
        if (IdleState.READER_IDLE.equals(idleState)) {
            XGLog.logger_e("READ IDLE %d", mPingCounter.get());

            // With the 200 s reader timeout, the first idle event after a read sets the count to 1
            // and only logs. A second one with still no read brings it to 2, which is greater than
            // 1, so the channel closes after about 400 s of silence.
            if (mPingCounter.incrementAndGet() > 1)
                ctx.channel().close();

        } else if (IdleState.WRITER_IDLE.equals(idleState)) {
            XGLog.logger_e("WRITE IDLE");

            // Writer idle fires after 180 s without writes. The ping keeps the link busy, and a
            // failed ping write closes the channel.
            ctx.writeAndFlush(mPingWebSocketFrame.retainedDuplicate()).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
        } else if (IdleState.ALL_IDLE.equals(idleState)) {
            XGLog.logger_e("ALL IDLE");
        }
    }

    /**
     * 处理发送失败
     *
     * @param protocol
     * @throws Exception
     */
    private void handleWriteFailure(MCProtocolPB.MCProtocol protocol) throws Exception {
        final int command = protocol.getCommand();
        if (command == CommandPB.Command.REQUEST_TASK_OPERATE_VALUE ||
                command == CommandPB.Command.REQUEST_TASK_LIST_VALUE) {

        } else if (MsgTypePB.MsgType.GPS_REPORT.equals(protocol.getType())) {
        }
    }

    private void uploadCountly(String str) {
        try {
            Countly.sharedInstance().recordEvent(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    long ticksInNanos() {
        return System.nanoTime();
    }

}
