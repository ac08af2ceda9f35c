/*
 * Receives WebSocket frames from a Netty pipeline, decodes binary frames as an MCProtocol envelope
 * and routes the protobuf body by command ID to the shared BussinessCodeHelper. Pong frames are
 * only logged, and other frame types are consumed without action. For every decoded envelope, the
 * timing record for its request ID is closed through TbbTask.endReq before dispatch, and the
 * request ID's entry is removed from the shared map afterwards. Connection lifecycle events from
 * the pipeline are forwarded to the helper, and any exception closes the channel.
 */
package com.selnotor.longlink;

import com.google.protobuf.ByteString;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.longlink.event.Event;
import com.selnotor.longlink.event.OrderOperateResult;
import com.selnora.msgprotocol.client.transfer.MCProtocolPB;
import com.selnora.tubobo.msgprotocol.transfer.CommandPB;
import com.selnora.tubobo.msgprotocol.transfer.NotifyTaskDispatchPB;
import com.selnora.tubobo.msgprotocol.transfer.NotifyTaskOperateResultPB;
import com.selnora.tubobo.msgprotocol.transfer.ResponsePB;
import com.selnora.tubobo.msgprotocol.transfer.ResponseTaskListPB;

import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

import java.util.Map;

/**
 * Sharable lets one instance sit in several pipelines, so the map and helper it holds are shared
 * by every channel that uses it.
 */
@ChannelHandler.Sharable
public class TbbMessageHandler extends SimpleChannelInboundHandler<WebSocketFrame> {

    /**
     * Keyed by request ID; each handled envelope removes its own entry, and the map's size and
     * contents are logged with order results.
     */
    Map<String, String> mHashMap;
    BussinessCodeHelper mBussinessCodeHelper;

    public TbbMessageHandler(Map<String, String> hashMap,
                             BussinessCodeHelper bussinessCodeHelper) {
        mHashMap = hashMap;
        mBussinessCodeHelper = bussinessCodeHelper;
    }


    /**
     * Returns {@code true} if the given message should be handled. If {@code false} it will be
     * passed
     * to the next {@link ChannelHandler} in the pipeline.
     */
    @Override
    public boolean acceptInboundMessage (Object msg) throws Exception {
        // Accepts every WebSocketFrame subtype, so any frame reaching this handler ends in
        // channelRead0 and is released there instead of travelling further down the pipeline.
        return msg instanceof WebSocketFrame;
    }

    @Override
    protected void channelRead0 (ChannelHandlerContext ctx, WebSocketFrame msg) throws Exception {

        XGLog.logger_i(msg.toString());


        if (msg instanceof PongWebSocketFrame) {
            XGLog.logger_i("pong websocket frame received");
        } else if (msg instanceof BinaryWebSocketFrame) {
            XGLog.logger_e("binary websocket frame received");
            // The frame's bytes are copied out (the buffer may be direct, without a backing array), and the
            // parsed envelope is dispatched by command ID.
            MCProtocolPB.MCProtocol mcProtocol =
                    MCProtocolPB.MCProtocol.parseFrom(ByteBufUtil.getBytes(((BinaryWebSocketFrame) msg).content())
                                                                 );
            handleReceivedFrames(mcProtocol);
        }
    }


    @Override
    public void exceptionCaught (ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // The superclass call passes the exception on to the next handler first; the channel is
        // then closed, ending this connection whatever the exception type.
        super.exceptionCaught(ctx, cause);

        cause.printStackTrace();
        ctx.channel().close();
    }

    @Override
    public void userEventTriggered (ChannelHandlerContext ctx, Object evt) throws Exception {
        // The event is passed to later handlers before being acted on; only values equal to the
        // three Event constants below trigger anything here, and other events are ignored.
        super.userEventTriggered(ctx, evt);
        if (Event.CONNECTED.equals(evt)) {
            XGLog.logger_i("WebSocket connected");
            mBussinessCodeHelper.onConnected();
        } else if (Event.REQUEST_TIME_OUT.equals(evt)) {
            XGLog.logger_e("Request Time out triggered");
        } else if (Event.DISCONNECTED.equals(evt)) {
            mBussinessCodeHelper.handleDisconnected();
        }
    }


    private void handleReceivedFrames (MCProtocolPB.MCProtocol mcProtocol) throws Exception {
        int commandID = mcProtocol.getCommand();

        String reqID = mcProtocol.toString();

        // Read once per frame and used only by the dispatch branch; while it is false, dispatch
        // notifications are not parsed and are dropped.
        boolean acceptableNote = CavalierApplication.isAcceptableNote();
        XGLog.logger_w(reqID + commandID + " \n" + acceptableNote);
        ByteString body = mcProtocol.getBody();
        // Closes link timing for this request ID on every received envelope, before the command is
        // known, so pushes and responses alike stamp a link duration.
        TbbTask.endReq(mcProtocol.getReqID());

        switch (commandID) {
            case CommandPB.Command.NOTIFY_TASK_DISPATCH_VALUE:
                if (acceptableNote) {
                    NotifyTaskDispatchPB.NotifyTaskDispatch notifyTaskDispatch =
                            NotifyTaskDispatchPB.NotifyTaskDispatch.parseFrom(body);
                    mBussinessCodeHelper.handleNotifyDispatchAndSend(notifyTaskDispatch);
                }
                break;
            case CommandPB.Command.REQUEST_TASK_OPERATE_VALUE:
                // Operate results arrive double-wrapped: a Response whose resultData bytes hold a
                // NotifyTaskOperateResult, while the result code comes from the outer Response as
                // its enum number.
                ResponsePB.Response r = ResponsePB.Response.parseFrom(mcProtocol.getBody());
                NotifyTaskOperateResultPB.NotifyTaskOperateResult result =
                        NotifyTaskOperateResultPB.NotifyTaskOperateResult.parseFrom(r.getResultData());

                String taskNo = result.getTaskNo();
                // taskNo becomes the event's orderId, and the two time values are copied unchanged
                // from the inner result.
                OrderOperateResult event = new OrderOperateResult(result.getTaskNo(), r
                        .getResultCode().getNumber(), result.getExpectFinishTime(), result
                        .getFinishOvertime());
                XGLog.logger_i("order result " + event + " " + taskNo + " " + mcProtocol.getReqID
                        () + " " + mHashMap.size() + " " + mHashMap);
                mBussinessCodeHelper.handleOrderOperateResult(event, mcProtocol.getReqID());
                break;

            case CommandPB.Command.REQUEST_TASK_LIST_VALUE:
                // Same double wrapping as operate results, with resultData holding the task list
                // instead.
                ResponsePB.Response response = ResponsePB.Response.parseFrom(mcProtocol.getBody());
                ResponseTaskListPB.ResponseTaskList responseTaskList =
                        ResponseTaskListPB.ResponseTaskList.parseFrom(response.getResultData());
                XGLog.logger_w("response task list value\n" + response.toString() +
                        " " + responseTaskList.getItemsCount() + " " + response.toString().length());
                mBussinessCodeHelper.handleRequestList(responseTaskList, mcProtocol.getReqID());
                break;
            case CommandPB.Command.MULTI_LOGIN_VALUE:
                XGLog.logger_d("multiple client login");
                mBussinessCodeHelper.robbedLogin();
                break;
            case CommandPB.Command.TOKEN_INVALID_VALUE:
                XGLog.logger_d("token invalid " + mcProtocol.getToken());
                mBussinessCodeHelper.reLogin();
                break;
            default:

                break;
        }
        // Runs after every command, unknown ones included, but is skipped when a parse above
        // throws, since the exception leaves the method and reaches exceptionCaught.
        mHashMap.remove(mcProtocol.getReqID());
    }

}
