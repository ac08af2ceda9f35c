/*
 * Logs each outbound read request and write, then passes it unchanged to the next outbound
 * handler; being sharable, one instance may serve several pipelines.
 */
package com.selnotor.longlink;

import com.selnotor.cavalier.commonui.utils.XGLog;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

@ChannelHandler.Sharable
public class TbbOutboundHandler extends ChannelOutboundHandlerAdapter {
    @Override
    public void read (ChannelHandlerContext ctx) throws Exception {
        XGLog.logger_i("TbbOutbound " + ctx);
        super.read(ctx);
    }

    @Override
    public void write (ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        XGLog.logger_i("write out " + msg.toString());
        super.write(ctx, msg, promise);
    }
}
