/*
 * Logging handler at INFO that also watches writes. Each write cancels the pending check and
 * schedules a new one on the channel's executor ten seconds later. That check closes the context
 * if more than 9.9 s have passed since the last recorded write. The outbound read(), which Netty
 * requests again after each read when auto-read is on, cancels the pending check if it comes
 * within 9.9 s of the last write. Both fields are only touched from write, read and the scheduled
 * task.
 */
package com.selnotor.longlink;

import com.selnotor.cavalier.commonui.utils.XGLog;

import io.netty.channel.ChannelPromise;
import io.netty.channel.ChannelHandlerContext;

import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;

import io.netty.util.concurrent.ScheduledFuture;

import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

/**
 * Logs channel traffic and closes the channel when a write is not followed
 * by a read within about ten seconds.
 */
public class TbbLoggerHandler extends LoggingHandler {
    private ScheduledFuture<?> mScheduledFuture;
    /**
     * -1 until the first write. The stored value is a System.nanoTime reading, so it is only
     * meaningful as a difference.
     */
    private long mLastWriteTime = -1;
    /**
     * 9.9 s in nanoseconds, just under the 10 s delay, so a check running about 10 s after the
     * latest write finds a delta above this limit.
     */
    private static final long IDLE_TIME = 9900000000L;

    public TbbLoggerHandler() {
        super(LogLevel.INFO);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.channelRead(ctx, msg);
        XGLog.logger_i("read message " + msg);
    }

    @Override
    public void connect(ChannelHandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise) throws Exception {
        super.connect(ctx, remoteAddress, localAddress, promise);
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        super.channelReadComplete(ctx);
        XGLog.logger_i("read complete");

    }

    @Override
    public void read(ChannelHandlerContext ctx) throws Exception {
        super.read(ctx);
        // A read within 9.9s of the last write cancels the pending close check. Only the most
        // recent check is pending, since each write cancels the previous one.
        if (Math.abs(ticksInNanos() - mLastWriteTime) < IDLE_TIME) {
            if (mScheduledFuture != null)
                mScheduledFuture.cancel(false);
        }
    }

    @Override
    public void write(final ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        super.write(ctx, msg, promise);
        XGLog.logger_i("TbbLoggerHandler write message ");
        if (mScheduledFuture != null)
            mScheduledFuture.cancel(false);
        // Example: a write at t=0 and another at t=5 s cancel the first check. The second check
        // runs at t=15 s, sees a delta of 10 s, which is more than 9.9 s, and closes, unless a
        // read request came first and cancelled it.
        mScheduledFuture = ctx.executor().schedule(new Runnable() {
            @Override
            public void run() {
                final long current = ticksInNanos();
                final long delta = Math.abs(current - mLastWriteTime);
                XGLog.logger_i("current " + current + " last " + mLastWriteTime + " delta " + delta);
                if (delta > IDLE_TIME)
                    ctx.close();
            }
        }, 10, TimeUnit.SECONDS);
        // Recorded after scheduling, so the check compares against this write's time unless a
        // later write replaces it.
        mLastWriteTime = ticksInNanos();
    }

    @Override
    public void disconnect(ChannelHandlerContext ctx, ChannelPromise promise) throws Exception {
        super.disconnect(ctx, promise);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
    }

    long ticksInNanos() {
        return System.nanoTime();
    }
}
