// Stand-in for the app's backend (a server that can't be had here): the REST half, on the JDK's
// com.sun.net.httpserver, bound to 127.0.0.1. It parses requests into the app's own
// com.selnotor.cavalier.net.Request.* classes and answers with its net.Response.* / OrderInfo
// classes inside the envelope {"resultCode":"0","resultDesc":"...","resultData":{...}}.
// HTTP 200 with a JSON body (uploaded files are served raw under /files/, 404 when missing).
// State lives in ServerState, which the long-link server shares.
package com.selnotor.cavalier.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.selnotor.cavalier.net.Request.ApplyRequest;
import com.selnotor.cavalier.net.Request.BdCodeRequest;
import com.selnotor.cavalier.net.Request.CapitalAccountRequest;
import com.selnotor.cavalier.net.Request.CommonListRequest;
import com.selnotor.cavalier.net.Request.DutyRequest;
import com.selnotor.cavalier.net.Request.FetchVerifyCodeRequest;
import com.selnotor.cavalier.net.Request.FindPasswordRequest;
import com.selnotor.cavalier.net.Request.ForgetPayPwdRequest;
import com.selnotor.cavalier.net.Request.IdentifyRetryModelRequest;
import com.selnotor.cavalier.net.Request.ImageUpLoadRequest;
import com.selnotor.cavalier.net.Request.LoadMissionDetailRequest;
import com.selnotor.cavalier.net.Request.LoadMissionListRequest;
import com.selnotor.cavalier.net.Request.LoadStoreImagesRequest;
import com.selnotor.cavalier.net.Request.LoginRequest;
import com.selnotor.cavalier.net.Request.ModifyContractWayRequest;
import com.selnotor.cavalier.net.Request.ModifyHeadImageRequest;
import com.selnotor.cavalier.net.Request.ModifyPasswordRequest;
import com.selnotor.cavalier.net.Request.ModifyPayPwdRequest;
import com.selnotor.cavalier.net.Request.NotifyDetailRequest;
import com.selnotor.cavalier.net.Request.NotifyListRequest;
import com.selnotor.cavalier.net.Request.NotifyOperateRequest;
import com.selnotor.cavalier.net.Request.PositionRequest;
import com.selnotor.cavalier.net.Request.PushVoiceRequest;
import com.selnotor.cavalier.net.Request.RechargeRequest;
import com.selnotor.cavalier.net.Request.RegisterRequest;
import com.selnotor.cavalier.net.Request.RequestTaskReward;
import com.selnotor.cavalier.net.Request.ResetPayPwdRequest;
import com.selnotor.cavalier.net.Request.WithdrawRequest;
import com.selnotor.cavalier.net.Response.ForgetPayPwdResponse;
import com.selnotor.cavalier.net.Response.LoginResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RestServer {

    /** Path prefix under which uploaded files are served back with GET. */
    public static final String FILES_PATH = "files/";
    /** AnalyseService.reportData takes its URL from the caller (no caller exists); this path accepts it. */
    public static final String ANALYSE_PATH = "analyse/report";

    /** One endpoint: body JSON in, resultData out (never null). */
    private interface Endpoint {
        Object handle(HttpExchange ex, JsonObject body) throws Exception;
    }

    private final Gson gson = new Gson();
    private final ServerState state;
    private final int requestedPort;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public RestServer(ServerState state, int port) {
        this.state = state;
        this.requestedPort = port;
        register();
    }

    /** A server on a free port with the seed from the class path (or stubs/server/resources). */
    public RestServer() {
        this(ServerState.fromSeed(), 0);
    }

    public ServerState state() {
        return state;
    }

    public synchronized RestServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "rest-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        return this;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" (ends with "/", as AppConfig.getBaseUrl() must). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Starts the server: args [port] [seed-file]; prints the base URL and runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ServerState state = args.length > 1 ? ServerState.fromFile(new File(args[1])) : ServerState.fromSeed();
        RestServer s = new RestServer(state, port).start();
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // =====================================================================================
    // Dispatch and envelope
    // =====================================================================================

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith(FILES_PATH)) {
                serveFile(ex, path.substring(FILES_PATH.length()));
                return;
            }
            JsonObject env = new JsonObject();
            Endpoint ep = endpoints.get(path);
            if (ep == null) {
                env.addProperty("resultCode", "9404");
                env.addProperty("resultDesc", "没有这个接口: " + path);
            } else {
                try {
                    JsonObject body = readBody(ex);
                    Object data = ep.handle(ex, body);
                    env.addProperty("resultCode", ServerState.OK);
                    env.addProperty("resultDesc", "成功");
                    JsonElement d = data == null ? new JsonObject() : data instanceof JsonElement
                            ? (JsonElement) data : gson.toJsonTree(data);
                    env.add("resultData", d.isJsonNull() ? new JsonObject() : d);
                    if (d.isJsonObject() && d.getAsJsonObject().has("credential")) {
                        // ForgetPayPwdResponse extends BaseResponse: also at the top level
                        env.add("credential", d.getAsJsonObject().get("credential"));
                    }
                } catch (ServerState.Refusal r) {
                    env.addProperty("resultCode", r.code);
                    env.addProperty("resultDesc", r.getMessage());
                } catch (JsonSyntaxException | IllegalStateException | NumberFormatException e) {
                    env.addProperty("resultCode", ServerState.BAD_REQUEST);
                    env.addProperty("resultDesc", "请求格式错误: " + e.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            JsonObject env = new JsonObject();
            env.addProperty("resultCode", "9500");
            env.addProperty("resultDesc", "服务器错误: " + e);
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        ServerState.StoredFile f = state.file(key);
        if (f == null) {
            JsonObject env = new JsonObject();
            env.addProperty("resultCode", ServerState.NO_SUCH_FILE);
            env.addProperty("resultDesc", "文件不存在");
            send(ex, 404, "application/json;charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType, f.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        }
        String s = new String(bos.toByteArray(), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e = new JsonParser().parse(s);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private <T> T as(JsonObject body, Class<T> type) {
        return gson.fromJson(body, type);
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private String user(HttpExchange ex) {
        return state.requireUser(header(ex, "Authorization"));
    }

    // =====================================================================================
    // Endpoints (paths per net/*.java)
    // =====================================================================================

    private void register() {
        // ---- LoginRegisterService (no token except modifyPassword's Authentication) ----
        endpoints.put("m/account/smsAuthCode/send", (ex, b) -> {
            FetchVerifyCodeRequest r = as(b, FetchVerifyCodeRequest.class);
            state.sendSms(r.phone, r.type);
            return null;
        });
        endpoints.put("account/login", (ex, b) -> {
            LoginRequest r = as(b, LoginRequest.class);
            LoginResponse resp = new LoginResponse();
            resp.token = state.login(r.phone, r.password, header(ex, "client_sn"));
            return resp;
        });
        endpoints.put("account/register", (ex, b) -> {
            RegisterRequest r = as(b, RegisterRequest.class);
            state.register(r.phone, r.password, r.verifyCode);
            return null;
        });
        endpoints.put("account/modifyPassword", (ex, b) -> {
            ModifyPasswordRequest r = as(b, ModifyPasswordRequest.class);
            String token = header(ex, "Authentication");
            if (state.userIdForToken(token) == null) token = header(ex, "Authorization");
            state.modifyPassword(token, r.phone, r.oldPassword, r.newPassword, r.repeatNewPassword);
            return null;
        });
        endpoints.put("account/findPassword", (ex, b) -> {
            FindPasswordRequest r = as(b, FindPasswordRequest.class);
            state.findPassword(r.phone, r.password, r.verifyCode);
            return null;
        });
        endpoints.put("account/credential", (ex, b) -> {
            ForgetPayPwdRequest r = as(b, ForgetPayPwdRequest.class);
            ForgetPayPwdResponse d = new ForgetPayPwdResponse();
            d.credential = state.credential(r.phone, r.password, r.verifyCode);
            return d;
        });

        // ---- PublicCommonService (@Url = base + path, Authorization) ----
        endpoints.put("common/carTypeList/query", (ex, b) -> state.carTypes());
        endpoints.put("common/appVersion/query", (ex, b) -> state.appVersion());
        endpoints.put("common/sms/send", (ex, b) -> {
            user(ex);
            FetchVerifyCodeRequest r = as(b, FetchVerifyCodeRequest.class);
            state.sendSms(r.phone, r.type);
            return null;
        });
        endpoints.put("common/notify", (ex, b) -> {
            NotifyListRequest r = as(b, NotifyListRequest.class);
            return state.notices(user(ex), r.pageNo, r.pageSize);
        });
        endpoints.put("common/notify/detail", (ex, b) -> state.notice(user(ex), as(b, NotifyDetailRequest.class).id));
        endpoints.put("common/notify/operate", (ex, b) -> {
            NotifyOperateRequest r = as(b, NotifyOperateRequest.class);
            state.operateNotices(user(ex), r.ids, r.operate);
            return null;
        });
        endpoints.put("common/photo/upload", (ex, b) -> {
            ImageUpLoadRequest r = as(b, ImageUpLoadRequest.class);
            String host = header(ex, "Host");
            String base = host != null ? "http://" + host + "/" : "http://127.0.0.1:" + port() + "/";
            return state.upload(user(ex), r.picBase64, r.contentType, base);
        });

        // ---- RetrofitApi (relative paths, Authorization) ----
        endpoints.put("info/apply/auth_v2", (ex, b) -> {
            state.apply(user(ex), as(b, ApplyRequest.class));
            return null;
        });
        endpoints.put("info/update/applyRiderInfo", (ex, b) -> {
            IdentifyRetryModelRequest r = as(b, IdentifyRetryModelRequest.class);
            ApplyRequest a = new ApplyRequest();
            a.applyType = "rider";
            a.realName = r.realName;
            a.idCardNo = r.idCardNo;
            a.phone = r.phone;
            a.idCardImageFront = r.idCardImageFront;
            a.idCardImageBack = r.idCardImageBack;
            state.apply(user(ex), a);
            return null;
        });
        endpoints.put("info/update/phone", (ex, b) -> {
            ModifyContractWayRequest r = as(b, ModifyContractWayRequest.class);
            state.changePhone(user(ex), r.phone, r.verifyCode);
            return null;
        });
        endpoints.put("info/query", (ex, b) -> state.personal(user(ex)));
        endpoints.put("info/detail/query", (ex, b) -> state.certification(user(ex)));
        endpoints.put("info/upload/registerPosition", (ex, b) -> {
            PositionRequest r = as(b, PositionRequest.class);
            state.setPosition(user(ex), r.latitude, r.longitude);
            return null;
        });
        endpoints.put("info/update/headImage", (ex, b) -> {
            state.setHeadImage(user(ex), as(b, ModifyHeadImageRequest.class).picUrl);
            return null;
        });
        endpoints.put("info/update/onDuty", (ex, b) -> {
            state.setOnDuty(user(ex), as(b, DutyRequest.class).isOnDuty);
            return null;
        });
        endpoints.put("info/update/settings", (ex, b) -> {
            user(ex);
            return null; // ChargeBackRequest: unused by the app, accepted
        });
        endpoints.put("info/update/pushVoice", (ex, b) -> {
            state.setPushVoice(user(ex), as(b, PushVoiceRequest.class).soundFileName);
            return null;
        });
        endpoints.put("info/update/bd", (ex, b) -> {
            state.setBd(user(ex), as(b, BdCodeRequest.class).bd);
            return null;
        });
        endpoints.put("info/todayData", (ex, b) -> state.todayData(user(ex)));
        endpoints.put("info/dailyData", (ex, b) -> state.dailyData(user(ex), as(b, RequestTaskReward.class).needRewardInfo));
        endpoints.put("order/list", (ex, b) -> {
            LoadMissionListRequest r = as(b, LoadMissionListRequest.class);
            return state.listOrders(user(ex), r.taskStatus, r.pageNo, r.pageSize);
        });
        endpoints.put("order/detail", (ex, b) -> state.orderDetail(user(ex), as(b, LoadMissionDetailRequest.class).taskNo));
        endpoints.put("order/merchantPhoto", (ex, b) -> state.merchantPhotos(user(ex), as(b, LoadStoreImagesRequest.class).taskNo));
        endpoints.put("account/query", (ex, b) -> state.wallet(user(ex)));
        endpoints.put("account/tradeRecordList", (ex, b) -> {
            CommonListRequest r = as(b, CommonListRequest.class);
            return state.incomes(user(ex), r.pageNo, r.pageSize);
        });
        endpoints.put("account/withdrawRecordList", (ex, b) -> {
            CommonListRequest r = as(b, CommonListRequest.class);
            return state.withdraws(user(ex), r.pageNo, r.pageSize);
        });
        endpoints.put("account/updateBankInfo", (ex, b) -> {
            // CapitalAccountRequest{bankCard, bankName, name, pwd} ⊇ BankInfoRequest
            CapitalAccountRequest r = as(b, CapitalAccountRequest.class);
            state.updateBankInfo(user(ex), r.bankCard, r.bankName, r.name, r.pwd);
            return null;
        });
        endpoints.put("account/withdraw", (ex, b) -> {
            WithdrawRequest r = as(b, WithdrawRequest.class);
            state.withdraw(user(ex), r.amount, r.pwd, r.type);
            return null;
        });
        endpoints.put("account/recharge", (ex, b) -> {
            RechargeRequest r = as(b, RechargeRequest.class);
            return state.recharge(user(ex), r.amount, r.chargeType);
        });
        endpoints.put("account/forgetPwd", (ex, b) -> {
            ResetPayPwdRequest r = as(b, ResetPayPwdRequest.class);
            state.resetPayPwd(user(ex), r.credential, r.newPwd);
            return null;
        });
        endpoints.put("account/resetPwd", (ex, b) -> {
            ModifyPayPwdRequest r = as(b, ModifyPayPwdRequest.class);
            state.modifyPayPwd(user(ex), r.oldPwd, r.newPwd);
            return null;
        });

        // ---- AnalyseService (no caller in the app): accepted and dropped ----
        endpoints.put(ANALYSE_PATH, (ex, b) -> null);
    }
}
