package com.selnotor.longlink;

import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.longlink.event.Event;
import com.selnora.msgprotocol.client.transfer.MCProtocolPB;
import com.selnora.msgprotocol.client.transfer.MsgTypePB;
import com.selnora.tubobo.msgprotocol.transfer.TaskOperateEnumPB;

import fr.al_2;

import fs.ab_2;
import fs.ay_2;
import fs.i_2;
import fs.j_2;
import fs.k_2;
import fs.m_2;

import ga.f_2;
import ga.o_2;

import gb.b_2;
import gb.d_2;
import gb.p_2;
import gb.u_2;
import gb.v_2;
import gb.y_2;

import java.net.URI;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ly.count.android.sdk.e_2;

@k_2.a_2
public class TbbClientHandler extends ay_2<Object> {
    /**
     * Writes made before channelActive are held in mQueue. That queue is static and unbounded, so
     * it is shared by every handler instance.
     */
    private static final int BLOCKING_QUEUE_SIZE = 4096;
    private static final long IDLE_TIME = 5 * 1000000000L;
    private static final Queue<MCProtocolPB.MCProtocol> mQueue = new LinkedList<>();
    private final AtomicInteger mPingCounter = new AtomicInteger(0);
    private final d_2 mPingWebSocketFrame = new d_2();
    private final b_2 mCloseWebSocketFrame = new b_2();
    private AtomicBoolean mNeedToken = new AtomicBoolean(true);
    private final static AtomicInteger mConnectTimes = new AtomicInteger(0);
    private m_2 mChannelHandlerContext;
    private p_2 mHandshaker;
    private ab_2 mChannelPromise;
    private AtomicBoolean mIsConnected;
    private long mLastReadTime;
    /**
     * 注意 channel 的数量
     */
    private static AtomicInteger sAtomicInteger = new AtomicInteger(0);

    public TbbClientHandler(URI uri) {
        mHandshaker = u_2.a(uri, gb.ab_2.V13, null, true, new f_2());
        mIsConnected = new AtomicBoolean(false);
    }

    @Override
    protected void channelRead0(m_2 ctx, Object o) throws Exception {
        // The first frame read on a channel finishes the WebSocket handshake. Only then is the
        // connect promise completed, the held messages written, and CONNECTED fired.
        if (!mHandshaker.c()) {
            try {
                mHandshaker.a(ctx.a(), (o_2) o);
                mChannelPromise.V_();
                while (!mQueue.isEmpty()) {
                    final MCProtocolPB.MCProtocol protocol = mQueue.poll();
                    ctx.a(protocol);
                }

                ctx.b(Event.CONNECTED);
                mConnectTimes.incrementAndGet();

            } catch (y_2 e) {
                mChannelPromise.a(e);
            }
        }
        // Any inbound frame counts as liveness and resets the missed-read count used by
        // handleIdleEvent.
        mPingCounter.set(0);
        if (o instanceof v_2) {
            ctx.c(((v_2) o).e());
        }
    }


    @Override
    public void channelActive(m_2 ctx) throws Exception {
        super.channelActive(ctx);
        this.mChannelHandlerContext = ctx;
        mIsConnected.set(true);
        XGLog.logger_i("channel active " + ctx + " " + ctx.a());
        // Each new channel has to authenticate again, so the token is attached to outgoing
        // messages until a write succeeds.
        mNeedToken.set(true);
        mHandshaker.a(ctx.a());
        // A ping is sent right after the handshake request, so the server answers with traffic
        // early.
        ctx.a(mPingWebSocketFrame.d());
    }

    @Override
    public void channelInactive(m_2 ctx) throws Exception {
        super.channelInactive(ctx);
        XGLog.logger_d("channel inactive " + ctx);
        mIsConnected.set(false);
        ctx.b(Event.DISCONNECTED);
    }

    @Override
    public void channelUnregistered(m_2 ctx) throws Exception {
        super.channelUnregistered(ctx);
        XGLog.logger_e("channel unregistered");
    }

    @Override
    public void exceptionCaught(m_2 ctx, Throwable cause) throws Exception {
        XGLog.logger_e(cause.toString());
        super.exceptionCaught(ctx, cause);
        // The promise is failed only if it is not yet done. Completing a finished promise twice
        // would throw.
        if (!mChannelPromise.isDone())
            mChannelPromise.a(cause);
        cause.printStackTrace();
        ctx.j();
    }


    @Override
    public void handlerRemoved(m_2 ctx) throws Exception {
        super.handlerRemoved(ctx);
        XGLog.logger_d("handler removed");
    }

    public static TaskOperateEnumPB.TaskOperateEnum getType(int type) {
        return type == 0 ? TaskOperateEnumPB.TaskOperateEnum.GRAB :
                type == 1 ? TaskOperateEnumPB.TaskOperateEnum.PICK :
                        TaskOperateEnumPB.TaskOperateEnum.FINISH;
    }

    @Override
    public void handlerAdded(m_2 ctx) throws Exception {
        super.handlerAdded(ctx);
        XGLog.logger_i("handler added");
        sAtomicInteger.set(0);
        mChannelPromise = ctx.m();
    }

    @Override
    public void userEventTriggered(final m_2 ctx, final Object msg) throws Exception {
        if (msg instanceof gd.b_2) {
            final gd.b_2 event = (gd.b_2) msg;
            // The idle handling is deferred to the channel's executor, and the event is still
            // passed on down the pipeline.
            ctx.d().execute(new Runnable() {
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
     * Writes happen only once channelActive has stored a context. Before that, the message waits
     * in the static queue until the handshake finishes. The index argument is not used.
     */
    private void writeMessage(final MCProtocolPB.MCProtocol protocol, int index) {
        final gb.a_2 frame = new gb.a_2(al_2.b(protocol.toByteArray()));
        if (mChannelHandlerContext != null) {
            TbbTask.startReq(protocol.getReqID());
            mChannelHandlerContext.a(frame)
                    .a(new j_2() {
                        @Override
                        public void operationComplete(i_2 future) throws Exception {
                            XGLog.logger_i("write complete " + future.l() + "\r\n" +
                                    future + " " + mChannelHandlerContext);
                            if (!future.l()) {
                                // A failed write closes the channel, and the close in turn leads
                                // to the reconnect in TbbClient.
                                future.e().j();
                                handleWriteFailure(protocol);
                            } else {
                                // After one successful write the server is taken to have the
                                // token, and later messages carry "".
                                mNeedToken.set(false);
                            }
                        }
                    });
        } else {
            mQueue.add(protocol);
        }

    }

    @Override
    public void channelWritabilityChanged(m_2 ctx) throws Exception {
        super.channelWritabilityChanged(ctx);
    }

    private void handleIdleEvent(m_2 ctx, gd.b_2 evt) {
        final gd.a_2 idleState = evt.a();
        if (gd.a_2.READER_IDLE.equals(idleState)) {
            XGLog.logger_e("READ IDLE %d", mPingCounter.get());

            // The channel closes on the second consecutive read-idle period without any inbound
            // frame. With a 200s reader timeout that is about 400s of silence.
            if (mPingCounter.incrementAndGet() > 1)
                ctx.a().j();

        } else if (gd.a_2.WRITER_IDLE.equals(idleState)) {
            XGLog.logger_e("WRITE IDLE");

            // A ping on write idle keeps the link busy. A failed ping closes the channel.
            ctx.a(mPingWebSocketFrame.d()).a(j_2.g);
        } else if (gd.a_2.ALL_IDLE.equals(idleState)) {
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
        if (command == 201 ||
                command == 203) {

        } else if (MsgTypePB.MsgType.GPS_REPORT.equals(protocol.getType())) {
        }
    }

    private void uploadCountly(String str) {
        try {
            e_2.a().a(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    long ticksInNanos() {
        return System.nanoTime();
    }

}
