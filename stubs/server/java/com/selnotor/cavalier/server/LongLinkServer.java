// Stand-in for the app's backend long link (a server that can't be had here): a Netty 4.1
// WebSocket server on 127.0.0.1 that speaks the MCProtocol/protobuf messages the client in
// com.selnotor.longlink sends and expects, over the same ServerState as RestServer.
package com.selnotor.cavalier.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selnora.msgprotocol.client.transfer.DirectionPB;
import com.selnora.msgprotocol.client.transfer.GeoPB;
import com.selnora.msgprotocol.client.transfer.MCProtocolPB;
import com.selnora.msgprotocol.client.transfer.MsgTypePB;
import com.selnora.tubobo.msgprotocol.transfer.NotifyTaskDispatchPB;
import com.selnora.tubobo.msgprotocol.transfer.NotifyTaskOperateResultPB;
import com.selnora.tubobo.msgprotocol.transfer.RequestTaskOperatePB;
import com.selnora.tubobo.msgprotocol.transfer.ResponsePB;
import com.selnora.tubobo.msgprotocol.transfer.ResponseTaskListPB;
import com.selnora.tubobo.msgprotocol.transfer.TaskOperateEnumPB;
import com.selnora.tubobo.msgprotocol.transfer.TbbResultCodePB;
import com.selnotor.cavalier.OrderInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocket13FrameDecoder;
import io.netty.handler.codec.http.websocketx.WebSocket13FrameEncoder;
import io.netty.handler.codec.http.websocketx.WebSocketDecoderConfig;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * Long-link server. Protocol (as the client speaks it):
 * <ul>
 *   <li>HTTP upgrade on {@link #PATH}; a Ping sent before the 101 answer is fine (the upgrade is
 *       parsed by hand and the bytes read until the answer go to the frame decoder), but a binary
 *       frame sent before it is a bad request and the channel is closed.</li>
 *   <li>Pings get Pongs. Every binary frame (an MCProtocol) gets an MCProtocol answer with its
 *       reqID echoed (the client closes the channel 10 s after a write with nothing read).</li>
 *   <li>The channel is bound to the user of the first message that carries a token; an unknown or
 *       expired token, or a first message without one, gets command 1 and the channel is closed.
 *       A bind of the same user from another clientSN sends command 2 to the old channel.</li>
 *   <li>GPS_REPORT: position stored, ack with command 0. 203: Response{TBB_SUCCESS,
 *       ResponseTaskList{grabbable orders}}. 201: Response{code, NotifyTaskOperateResult}.</li>
 *   <li>Push: command 200 with a bare NotifyTaskDispatch to bound, on-duty riders, on
 *       {@link #dispatch} and on every {@code ServerState.createOrder}.</li>
 * </ul>
 */
public class LongLinkServer {

    public static final String PATH = "/longlink";
    public static final int CMD_ACK = 0;
    public static final int CMD_TOKEN_INVALID = 1;
    public static final int CMD_MULTI_LOGIN = 2;
    public static final int CMD_DISPATCH = 200;
    public static final int CMD_OPERATE = 201;
    public static final int CMD_TASK_LIST = 203;
    /** Task lists stop below this many bytes (the client's frame limit is 64 KiB). */
    static final int MAX_LIST_BYTES = 60_000;
    static final int MAX_LIST_ITEMS = 100;

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final AttributeKey<String> USER = AttributeKey.valueOf("ll.user");
    private static final AttributeKey<String> CLIENT_SN = AttributeKey.valueOf("ll.clientSn");
    private static final AttributeKey<Boolean> ROBBED = AttributeKey.valueOf("ll.robbed");
    /** Set while the bytes read before the 101 answer are decoded. */
    private static final AttributeKey<Boolean> EARLY = AttributeKey.valueOf("ll.early");

    private final ServerState state;
    private final int requestedPort;
    private final Gson gson = new Gson();
    private final ChannelGroup all = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    /** userId → the channel it is bound to (the latest bind wins). */
    private final Map<String, Channel> bound = new ConcurrentHashMap<>();
    private final Map<Integer, AtomicLong> framesByCommand = new ConcurrentHashMap<>();
    private final AtomicLong pushSeq = new AtomicLong();
    private final ServerState.Listener listener = new ServerState.Listener() {
        @Override
        public void onOrderCreated(OrderInfo order) {
            dispatch(order);
        }
    };

    private EventLoopGroup boss;
    private EventLoopGroup workers;
    private Channel serverChannel;
    private volatile int port;
    private volatile long upgradeDelayMs;

    public LongLinkServer(ServerState state) {
        this(state, 0);
    }

    /** @param port the port to listen on, 0 for a free one */
    public LongLinkServer(ServerState state, int port) {
        this.state = state;
        this.requestedPort = port;
    }

    // =====================================================================================
    // Life cycle
    // =====================================================================================

    public synchronized LongLinkServer start() {
        if (serverChannel != null) return this;
        boss = new NioEventLoopGroup(1, new DefaultThreadFactory("longlink-boss", true));
        workers = new NioEventLoopGroup(2, new DefaultThreadFactory("longlink-io", true));
        ServerBootstrap b = new ServerBootstrap()
                .group(boss, workers)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        all.add(ch);
                        ch.pipeline().addLast("upgrade", new UpgradeDecoder());
                    }
                });
        try {
            serverChannel = b.bind(new InetSocketAddress("127.0.0.1", requestedPort)).sync().channel();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("long link bind interrupted", e);
        }
        port = ((InetSocketAddress) serverChannel.localAddress()).getPort();
        state.addListener(listener);
        return this;
    }

    public synchronized void stop() {
        state.removeListener(listener);
        if (serverChannel == null) return;
        serverChannel.close().awaitUninterruptibly();
        all.close().awaitUninterruptibly();
        bound.clear();
        workers.shutdownGracefully(0, 2, TimeUnit.SECONDS).awaitUninterruptibly();
        boss.shutdownGracefully(0, 2, TimeUnit.SECONDS).awaitUninterruptibly();
        serverChannel = null;
    }

    public int port() {
        return port;
    }

    /** The long-link URL for AppConfig.setLongLinkUrl. */
    public String url() {
        return "ws://127.0.0.1:" + port + PATH;
    }

    // =====================================================================================
    // Test hooks
    // =====================================================================================

    /**
     * Pushes command 200 (bare NotifyTaskDispatch) to every bound rider who is on duty.
     * @return how many channels it was written to
     */
    public int dispatch(OrderInfo order) {
        if (order == null) return 0;
        NotifyTaskDispatchPB.NotifyTaskDispatch body = toDispatch(order);
        int n = 0;
        for (Map.Entry<String, Channel> e : bound.entrySet()) {
            Channel ch = e.getValue();
            if (!ch.isActive() || Boolean.TRUE.equals(ch.attr(ROBBED).get())) continue;
            if (!state.isOnDuty(e.getKey())) continue;
            send(ch, message("push_" + pushSeq.incrementAndGet(), CMD_DISPATCH,
                    DirectionPB.Direction.NOTIFY, body.toByteString()));
            n++;
        }
        return n;
    }

    /** As {@link #dispatch(OrderInfo)} for an existing order; 0 if there is none. */
    public int dispatch(String taskNo) {
        return dispatch(state.order(taskNo));
    }

    /** The 101 answer goes out this long after the upgrade request, as over a slow network. */
    public void answerUpgradesAfter(long ms) {
        upgradeDelayMs = ms;
    }

    /** Closes the channel(s) of a user (the client reconnects after 2 s). */
    public void kick(String userId) {
        for (Channel ch : all) {
            if (userId.equals(ch.attr(USER).get())) ch.close();
        }
        bound.remove(userId);
    }

    /** Closes every client channel (the server keeps listening). */
    public void dropAll() {
        bound.clear();
        for (Channel ch : all) {
            if (ch != serverChannel) ch.close();
        }
    }

    /** Sends command 1 (token invalid) to the user's channel and closes it. */
    public boolean sendTokenInvalid(String userId) {
        Channel ch = bound.remove(userId);
        if (ch == null || !ch.isActive()) return false;
        ch.writeAndFlush(frame(message("push_" + pushSeq.incrementAndGet(), CMD_TOKEN_INVALID,
                DirectionPB.Direction.NOTIFY, ByteString.EMPTY))).addListener(ChannelFutureListener.CLOSE);
        return true;
    }

    /** Sends command 2 (logged in elsewhere) to the user's channel, as a second client would. */
    public boolean sendRobbedLogin(String userId) {
        Channel ch = bound.get(userId);
        if (ch == null || !ch.isActive()) return false;
        rob(ch);
        bound.remove(userId, ch);
        return true;
    }

    public boolean isBound(String userId) {
        Channel ch = bound.get(userId);
        return ch != null && ch.isActive();
    }

    /** Waits until the user has a bound, open channel. */
    public boolean awaitBound(String userId, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!isBound(userId)) {
            if (System.currentTimeMillis() >= end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    /** Number of client channels currently open (bound or not). */
    public int openChannels() {
        int n = 0;
        for (Channel ch : all) if (ch.isActive()) n++;
        return n;
    }

    /**
     * How many binary frames with this command were received; GPS reports (no command) count
     * under 0.
     */
    public long framesReceived(int command) {
        AtomicLong c = framesByCommand.get(command);
        return c == null ? 0 : c.get();
    }

    // =====================================================================================
    // Messages
    // =====================================================================================

    private static MCProtocolPB.MCProtocol message(String reqID, int command, DirectionPB.Direction direction,
                                                   ByteString body) {
        return MCProtocolPB.MCProtocol.newBuilder()
                .setToken("")
                .setReqID(reqID == null ? "" : reqID)
                .setType(MsgTypePB.MsgType.BUSINESS_API)
                .setDirection(direction)
                .setCommand(command)
                .setBody(body)
                .build();
    }

    private static BinaryWebSocketFrame frame(MCProtocolPB.MCProtocol m) {
        return new BinaryWebSocketFrame(Unpooled.wrappedBuffer(m.toByteArray()));
    }

    private static void send(Channel ch, MCProtocolPB.MCProtocol m) {
        ch.writeAndFlush(frame(m));
    }

    private static ByteString response(TbbResultCodePB.TbbResultCode code, ByteString data) {
        return ResponsePB.Response.newBuilder().setResultCode(code).setResultData(data).build().toByteString();
    }

    static TbbResultCodePB.TbbResultCode code(TbbResultCodePB.TbbResultCode r) {
        return r == null ? TbbResultCodePB.TbbResultCode.TBB_FAILURE : r;
    }

    private void rob(Channel old) {
        old.attr(ROBBED).set(Boolean.TRUE);
        send(old, message("push_" + pushSeq.incrementAndGet(), CMD_MULTI_LOGIN,
                DirectionPB.Direction.NOTIFY, ByteString.EMPTY));
    }

    /** Binds the channel to the token's user; false (after command 1 and close) if it can't. */
    private boolean bind(Channel ch, MCProtocolPB.MCProtocol m) {
        String token = m.getToken();
        if (Boolean.TRUE.equals(ch.attr(ROBBED).get())) return true; // stays robbed; answered with 2
        if (token.isEmpty()) {
            if (ch.attr(USER).get() != null) return true;
            refuse(ch, m);
            return false;
        }
        String userId = state.userIdForToken(token);
        if (userId == null) {
            refuse(ch, m);
            return false;
        }
        String sn = m.getClientSN();
        ch.attr(USER).set(userId);
        ch.attr(CLIENT_SN).set(sn);
        ch.attr(ROBBED).set(Boolean.FALSE);
        Channel old = bound.put(userId, ch);
        if (old != null && old != ch && old.isActive()) {
            String oldSn = old.attr(CLIENT_SN).get();
            if (oldSn != null && !oldSn.equals(sn)) {
                rob(old);
            } else {
                // the same client reconnected: the old channel is stale
                old.close();
            }
        }
        return true;
    }

    private void refuse(Channel ch, MCProtocolPB.MCProtocol m) {
        String uid = ch.attr(USER).get();
        if (uid != null) bound.remove(uid, ch);
        ch.writeAndFlush(frame(message(m.getReqID(), CMD_TOKEN_INVALID, DirectionPB.Direction.RESPONSE,
                ByteString.EMPTY))).addListener(ChannelFutureListener.CLOSE);
    }

    private void onMessage(Channel ch, byte[] bytes) {
        MCProtocolPB.MCProtocol m;
        try {
            m = MCProtocolPB.MCProtocol.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            send(ch, message("", CMD_ACK, DirectionPB.Direction.RESPONSE, ByteString.EMPTY));
            return;
        }
        int command = m.getCommand();
        framesByCommand.computeIfAbsent(command, k -> new AtomicLong()).incrementAndGet();
        if (!bind(ch, m)) return;
        String userId = ch.attr(USER).get();
        String reqID = m.getReqID();
        if (Boolean.TRUE.equals(ch.attr(ROBBED).get())) {
            send(ch, message(reqID, CMD_MULTI_LOGIN, DirectionPB.Direction.RESPONSE, ByteString.EMPTY));
            return;
        }
        ByteString body;
        try {
            if (m.getType() == MsgTypePB.MsgType.GPS_REPORT) {
                GeoPB.Geo geo = GeoPB.Geo.parseFrom(m.getBody());
                try {
                    state.setPosition(userId, geo.getLatitude(), geo.getLongitude());
                } catch (ServerState.Refusal ignored) {
                    // the user vanished; the ack still goes out
                }
                send(ch, message(reqID, CMD_ACK, DirectionPB.Direction.RESPONSE, ByteString.EMPTY));
                return;
            }
            switch (command) {
                case CMD_TASK_LIST:
                    body = taskList();
                    break;
                case CMD_OPERATE:
                    body = operate(userId, RequestTaskOperatePB.RequestTaskOperate.parseFrom(m.getBody()));
                    break;
                default:
                    send(ch, message(reqID, CMD_ACK, DirectionPB.Direction.RESPONSE, ByteString.EMPTY));
                    return;
            }
        } catch (InvalidProtocolBufferException | RuntimeException e) {
            if (command == CMD_TASK_LIST || command == CMD_OPERATE) {
                body = response(TbbResultCodePB.TbbResultCode.TBB_SERVER_ERROR,
                        command == CMD_OPERATE
                                ? NotifyTaskOperateResultPB.NotifyTaskOperateResult.getDefaultInstance().toByteString()
                                : ResponseTaskListPB.ResponseTaskList.getDefaultInstance().toByteString());
            } else {
                send(ch, message(reqID, CMD_ACK, DirectionPB.Direction.RESPONSE, ByteString.EMPTY));
                return;
            }
        }
        send(ch, message(reqID, command, DirectionPB.Direction.RESPONSE, body));
    }

    private ByteString taskList() {
        ResponseTaskListPB.ResponseTaskList.Builder list = ResponseTaskListPB.ResponseTaskList.newBuilder();
        int size = 0;
        for (OrderInfo o : state.grabbableOrders()) {
            if (list.getItemsCount() >= MAX_LIST_ITEMS) break;
            NotifyTaskDispatchPB.NotifyTaskDispatch item = toDispatch(o);
            int itemSize = item.getSerializedSize() + 6;
            if (size + itemSize > MAX_LIST_BYTES) break;
            size += itemSize;
            list.addItems(item);
        }
        return response(TbbResultCodePB.TbbResultCode.TBB_SUCCESS, list.build().toByteString());
    }

    private ByteString operate(String userId, RequestTaskOperatePB.RequestTaskOperate req) {
        String taskNo = req.getTaskNo();
        if (req.getLatitude() != 0 || req.getLongitude() != 0) {
            try {
                state.setPosition(userId, req.getLatitude(), req.getLongitude());
            } catch (ServerState.Refusal ignored) {
                // answered below
            }
        }
        TbbResultCodePB.TbbResultCode r;
        switch (req.getOperate()) {
            case GRAB:
                r = state.grab(userId, taskNo);
                break;
            case PICK:
                r = state.pick(userId, taskNo);
                break;
            case FINISH:
                r = state.finish(userId, taskNo);
                break;
            default:
                r = TbbResultCodePB.TbbResultCode.TBB_FAILURE;
        }
        NotifyTaskOperateResultPB.NotifyTaskOperateResult.Builder res =
                NotifyTaskOperateResultPB.NotifyTaskOperateResult.newBuilder().setTaskNo(taskNo);
        OrderInfo o = state.order(taskNo);
        if (o != null) res.setExpectFinishTime(num(json(o), "expectFinishTime"));
        if (r == TbbResultCodePB.TbbResultCode.TBB_SUCCESS && req.getOperate() == TaskOperateEnumPB.TaskOperateEnum.FINISH) {
            res.setFinishOvertime(state.finishOvertime(taskNo));
        }
        return response(code(r), res.build().toByteString());
    }

    // =====================================================================================
    // OrderInfo → NotifyTaskDispatch
    // =====================================================================================

    private JsonObject json(OrderInfo o) {
        return gson.toJsonTree(o).getAsJsonObject();
    }

    private static String str(JsonObject j, String name) {
        JsonElement e = j.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static double dbl(JsonObject j, String name) {
        try {
            String s = str(j, name).trim();
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long num(JsonObject j, String name) {
        return Math.round(dbl(j, name));
    }

    NotifyTaskDispatchPB.NotifyTaskDispatch toDispatch(OrderInfo o) {
        JsonObject j = json(o);
        NotifyTaskDispatchPB.NotifyTaskDispatch.Builder b = NotifyTaskDispatchPB.NotifyTaskDispatch.newBuilder()
                .setTaskNo(str(j, "taskNo"))
                .setSenderName(str(j, "senderName"))
                .setSenderAvatarUrl(str(j, "senderAvatarUrl"))
                .setSenderPhone(str(j, "senderPhone"))
                .setSenderAddressDistrict(str(j, "senderAddressDistrict"))
                .setSenderAddressStreet(str(j, "senderAddressStreet"))
                .setSenderAddressDetail(str(j, "senderAddressDetail"))
                .setSenderLatitude(dbl(j, "senderLatitude"))
                .setSenderLongitude(dbl(j, "senderLongitude"))
                .setReceiverName(str(j, "receiverName"))
                .setReceiverPhone(str(j, "receiverPhone"))
                .setReceiverAddressDistrict(str(j, "receiverAddressDistrict"))
                .setReceiverAddressStreet(str(j, "receiverAddressStreet"))
                .setReceiverAddressDetail(str(j, "receiverAddressDetail"))
                .setReceiverLatitude(dbl(j, "receiverLatitude"))
                .setReceiverLongitude(dbl(j, "receiverLongitude"))
                .setPlatformSubsidyFee((int) num(j, "platformSubsidyFee"))
                .setDeliveryDistance(dbl(j, "deliveryDistance"))
                .setPickupDistance((int) num(j, "pickupDistance"))
                .setDeliveryFee((int) num(j, "deliveryFee"))
                .setTipFee((int) num(j, "tipFee"))
                .setPayAmount((int) num(j, "payAmount"))
                .setExpectFinishTime(num(j, "expectFinishTime"))
                .setPeekOverFee((int) num(j, "peekOverFee"))
                .setWeatherOverFee((int) num(j, "weatherOverFee"))
                .setPlatformCode(str(j, "platformCode"))
                .setOriginOrderViewId(str(j, "originOrderViewId"));
        JsonElement urls = j.get("shopUrl");
        if (urls != null && urls.isJsonArray()) {
            for (JsonElement u : urls.getAsJsonArray()) {
                if (u != null && u.isJsonPrimitive()) b.addShopUrls(u.getAsString());
            }
        }
        return b.build();
    }

    // =====================================================================================
    // Pipeline
    // =====================================================================================

    /**
     * Reads the HTTP upgrade request by hand, answers 101 and swaps itself for the WebSocket
     * frame codec; bytes read before the answer (the client's early Ping) go to the decoder.
     */
    private final class UpgradeDecoder extends ByteToMessageDecoder {
        private static final int MAX_HEADER = 16 * 1024;
        private boolean requestRead;

        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
            if (requestRead) return; // what follows the request waits for the answer
            int end = ByteBufUtil.indexOf(Unpooled.wrappedBuffer(new byte[] {'\r', '\n', '\r', '\n'}), in);
            if (end < 0) {
                if (in.readableBytes() > MAX_HEADER) reject(ctx, "431 Request Header Fields Too Large");
                return;
            }
            String head = in.toString(in.readerIndex(), end - in.readerIndex(), StandardCharsets.ISO_8859_1);
            in.readerIndex(end + 4);
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            lines[i].substring(colon + 1).trim());
                }
            }
            String path = requestLine.length > 1 ? requestLine[1] : "";
            int q = path.indexOf('?');
            if (q >= 0) path = path.substring(0, q);
            String key = headers.get("sec-websocket-key");
            if (!"GET".equals(requestLine[0]) || !PATH.equals(path)) {
                reject(ctx, "404 Not Found");
                return;
            }
            // Only the method, path, Upgrade header and key are checked; RFC 6455 also requires
            // Host, Connection: Upgrade and Sec-WebSocket-Version 13, which are not looked at
            // here.
            if (key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                reject(ctx, "400 Bad Request");
                return;
            }
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + WS_GUID).getBytes(StandardCharsets.US_ASCII)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            requestRead = true;
            ctx.executor().schedule(() -> answer(ctx, accept), upgradeDelayMs, TimeUnit.MILLISECONDS);
        }

        private void answer(ChannelHandlerContext ctx, String accept) {
            if (!ctx.channel().isActive()) return;
            String resp = "HTTP/1.1 101 Switching Protocols\r\n"
                    + "Upgrade: websocket\r\n"
                    + "Connection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n";
            ctx.writeAndFlush(Unpooled.copiedBuffer(resp, StandardCharsets.US_ASCII));
            // allowMaskMismatch accepts unmasked client frames, and allowExtensions accepts set
            // RSV bits although no extension was negotiated; RFC 6455 requires the connection to
            // be failed in both cases.
            WebSocketDecoderConfig cfg = WebSocketDecoderConfig.newBuilder()
                    .expectMaskedFrames(true)
                    .allowMaskMismatch(true)
                    .allowExtensions(true)
                    .maxFramePayloadLength(1 << 20)
                    .build();
            ctx.pipeline().addAfter(ctx.name(), "wsdecoder", new WebSocket13FrameDecoder(cfg));
            ctx.pipeline().addAfter("wsdecoder", "wsencoder", new WebSocket13FrameEncoder(false));
            ctx.pipeline().addAfter("wsencoder", "longlink", new FrameHandler());
            ctx.channel().attr(EARLY).set(Boolean.TRUE);
            ctx.pipeline().remove(this); // the bytes read so far go on to wsdecoder
            ctx.channel().attr(EARLY).set(Boolean.FALSE);
        }

        private void reject(ChannelHandlerContext ctx, String status) {
            ctx.writeAndFlush(Unpooled.copiedBuffer("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\n"
                    + "Connection: close\r\n\r\n", StandardCharsets.US_ASCII)).addListener(ChannelFutureListener.CLOSE);
        }
    }

    private final class FrameHandler extends SimpleChannelInboundHandler<WebSocketFrame> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, WebSocketFrame frame) {
            if (frame instanceof PingWebSocketFrame) {
                ctx.channel().writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
            } else if (frame instanceof CloseWebSocketFrame) {
                ctx.channel().writeAndFlush(new CloseWebSocketFrame()).addListener(ChannelFutureListener.CLOSE);
            } else if (frame instanceof BinaryWebSocketFrame && Boolean.TRUE.equals(ctx.channel().attr(EARLY).get())) {
                ctx.close(); // sent before the handshake was answered: a bad request
            } else if (frame instanceof BinaryWebSocketFrame) {
                onMessage(ctx.channel(), ByteBufUtil.getBytes(frame.content()));
            }
            // text and pong frames: nothing to answer
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            String uid = ctx.channel().attr(USER).get();
            if (uid != null) bound.remove(uid, ctx.channel());
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    /** Snapshot of the bound users (for diagnostics). */
    public List<String> boundUsers() {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Channel> e : bound.entrySet()) if (e.getValue().isActive()) out.add(e.getKey());
        return out;
    }
}
