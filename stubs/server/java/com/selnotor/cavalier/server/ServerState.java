// Stand-in for the app's backend (a server that can't be had here): the whole server state, in
// memory, seeded from one data file (stubs/server/resources/server-seed.json). The REST handlers
// (RestServer) and the long-link server share one instance of this class. State is changed and
// read while holding the instance's lock, and listeners are called after it is released; answers
// are copies, never the stored objects.
package com.selnotor.cavalier.server;

import com.selnora.tubobo.msgprotocol.transfer.TbbResultCodePB.TbbResultCode;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.util.PasswordCipher;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.net.Request.ApplyRequest;
import com.selnotor.cavalier.net.Response.CarTypeList;
import com.selnotor.cavalier.net.Response.CarTypeResponse;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.net.Response.ImageUploadResponse;
import com.selnotor.cavalier.net.Response.ImageUploadResponseList;
import com.selnotor.cavalier.net.Response.IncomeInfo;
import com.selnotor.cavalier.net.Response.IncomeInfoResponse;
import com.selnotor.cavalier.net.Response.LoadMissionListResponse;
import com.selnotor.cavalier.net.Response.NotifyListDetail;
import com.selnotor.cavalier.net.Response.NotifyListResponse;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.Response.PersonalTodayDataRequest;
import com.selnotor.cavalier.net.Response.RechargeInfo;
import com.selnotor.cavalier.net.Response.ResponseTaskReward;
import com.selnotor.cavalier.net.Response.StoreImages;
import com.selnotor.cavalier.net.Response.TaskAward;
import com.selnotor.cavalier.net.Response.UpdateAppResponse;
import com.selnotor.cavalier.net.Response.WalletInfo;
import com.selnotor.cavalier.net.Response.WithdrawInfo;
import com.selnotor.cavalier.net.Response.WithdrawResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServerState {

    // ---- result codes ----
    public static final String OK = "0";
    public static final String TOKEN_INVALID = "101021";
    public static final String PHONE_EXISTS = "101009";
    public static final String BAD_SMS_CODE = "101001";
    public static final String BAD_LOGIN = "101002";
    public static final String BAD_PHONE = "101003";
    public static final String BAD_CREDENTIAL = "101004";
    public static final String NO_SUCH_PHONE = "101005";
    public static final String BAD_PASSWORD_FORMAT = "101006";
    public static final String WRONG_PAY_PWD = "30400";
    public static final String NO_WALLET = "30401";
    public static final String NO_FUNDS = "30402";
    public static final String BAD_AMOUNT = "30403";
    public static final String NO_SUCH_ORDER = "40004";
    public static final String NO_SUCH_NOTICE = "40005";
    public static final String NO_SUCH_FILE = "40006";
    public static final String BAD_REQUEST = "9400";

    /** Resource name of the seed on the class path, and its path in the source tree. */
    public static final String SEED_RESOURCE = "/server-seed.json";
    public static final String SEED_FILE = "stubs/server/resources/server-seed.json";

    /** A refusal answered as {resultCode: code, resultDesc: message}. */
    public static class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Events for the long-link server (dispatch, cancel, robbed login). */
    public interface Listener {
        default void onOrderCreated(OrderInfo order) {
        }

        default void onOrderCancelled(OrderInfo order, String riderId) {
        }

        default void onLogin(String userId, String clientSn, String token) {
        }
    }

    static class Wallet {
        boolean created;
        String bankName = "";
        String bankCard = "";
        String name = "";
        String payPin; // as the client sends it (PasswordCipher.encrypt(pin))
        long balance;
        long frozen;
        long deposit;
    }

    static class User {
        String userId;
        String phone;
        String password; // as the client sends it (PasswordCipher.encrypt(plain))
        String realName = "";
        String idCardNo = "";
        String idCardImageFront = "";
        String idCardImageBack = "";
        String carNumber = "";
        String carType = "";
        String driverLicenceImage = "";
        String carLicenceImage = "";
        String riderStatus = "INIT";
        String driverStatus = "INIT";
        String failureReason = "";
        String headImage = "";
        String bd = "";
        boolean onDuty = true;
        boolean pushVoiceOn = true;
        double latitude;
        double longitude;
        boolean hasPosition;
        String clientSn;
        final Wallet wallet = new Wallet();
        final List<IncomeInfo> incomes = new ArrayList<>();
        final List<WithdrawInfo> withdraws = new ArrayList<>();
        final Set<String> processedNotices = new HashSet<>();
    }

    static class Token {
        final String userId;
        boolean expired;

        Token(String userId) {
            this.userId = userId;
        }
    }

    static class Order {
        OrderInfo info;
        String riderId;
        long createdAt;
        long finishOvertime;
    }

    static class Notice {
        String id;
        String title;
        String summary;
        String content;
        long createTime;
    }

    static class Recharge {
        String orderId;
        String userId;
        long amount;
        boolean paid;
    }

    /** A stored upload, served back over GET. */
    public static class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> credentials = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, Recharge> recharges = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private JsonObject appVersion = new JsonObject();
    private JsonArray carTypes = new JsonArray();
    private boolean rewardTurnOn;
    private JsonArray rewardTiers = new JsonArray();
    private long requiredDeposit = 10000;
    private int maxActiveOrders = 5;
    private long deliveryMinutes = 45;
    private int nextUserId = 20001;
    private int nextTaskNo = 1;
    private int nextFile = 1;
    private int nextRecharge = 1;
    private int nextNotice = 1;

    // =====================================================================================
    // Seeding
    // =====================================================================================

    /** Loads the seed from the class path, else from stubs/server/resources under the working dir. */
    public static ServerState fromSeed() {
        InputStream in = ServerState.class.getResourceAsStream(SEED_RESOURCE);
        try {
            if (in == null) {
                File f = new File(SEED_FILE);
                if (!f.isFile()) {
                    f = new File(System.getProperty("user.dir"), "../" + SEED_FILE);
                }
                in = new FileInputStream(f);
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return fromJson(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("server seed not found: " + SEED_RESOURCE + " / " + SEED_FILE, e);
        }
    }

    public static ServerState fromFile(File file) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return fromJson(r);
        }
    }

    public static ServerState fromJson(Reader reader) {
        ServerState s = new ServerState();
        s.load(new JsonParser().parse(reader).getAsJsonObject());
        return s;
    }

    private void load(JsonObject seed) {
        long now = System.currentTimeMillis();
        if (seed.has("requiredDeposit")) requiredDeposit = seed.get("requiredDeposit").getAsLong();
        if (seed.has("maxActiveOrders")) maxActiveOrders = seed.get("maxActiveOrders").getAsInt();
        if (seed.has("deliveryMinutes")) deliveryMinutes = seed.get("deliveryMinutes").getAsLong();
        if (seed.has("appVersion")) appVersion = seed.getAsJsonObject("appVersion");
        if (seed.has("carTypes")) carTypes = seed.getAsJsonArray("carTypes");
        if (seed.has("reward")) {
            JsonObject r = seed.getAsJsonObject("reward");
            rewardTurnOn = r.has("isTurnOn") && r.get("isTurnOn").getAsBoolean();
            if (r.has("tiers")) rewardTiers = r.getAsJsonArray("tiers");
        }
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = str(o, "userId", null);
            if (u.userId == null) u.userId = String.valueOf(nextUserId++);
            u.phone = str(o, "phone", "");
            u.password = PasswordCipherBridge.encrypt(str(o, "password", ""));
            u.realName = str(o, "realName", "");
            u.idCardNo = str(o, "idCardNo", "");
            u.idCardImageFront = str(o, "idCardImageFront", "");
            u.idCardImageBack = str(o, "idCardImageBack", "");
            u.riderStatus = str(o, "riderStatus", "INIT");
            u.driverStatus = str(o, "driverStatus", "INIT");
            u.failureReason = str(o, "failureReason", "");
            u.headImage = str(o, "headImage", "");
            u.bd = str(o, "bd", "");
            u.onDuty = !o.has("isOnDuty") || o.get("isOnDuty").getAsBoolean();
            u.pushVoiceOn = !o.has("isPushVoiceOn") || o.get("isPushVoiceOn").getAsBoolean();
            if (o.has("wallet")) {
                JsonObject w = o.getAsJsonObject("wallet");
                u.wallet.created = w.has("created") && w.get("created").getAsBoolean();
                u.wallet.bankName = str(w, "bankName", "");
                u.wallet.bankCard = str(w, "bankCard", "");
                u.wallet.name = str(w, "name", "");
                u.wallet.payPin = w.has("payPassword") ? PasswordCipherBridge.encrypt(str(w, "payPassword", "")) : null;
                u.wallet.balance = w.has("balance") ? w.get("balance").getAsLong() : 0;
                u.wallet.frozen = w.has("frozen") ? w.get("frozen").getAsLong() : 0;
                u.wallet.deposit = w.has("deposit") ? w.get("deposit").getAsLong() : 0;
            }
            int i = 0;
            for (JsonElement ie : arr(o, "incomes")) {
                IncomeInfo inc = gson.fromJson(ie, IncomeInfo.class);
                if (inc.createTime == 0) inc.createTime = now - (++i) * 3600_000L;
                u.incomes.add(inc);
            }
            i = 0;
            for (JsonElement we : arr(o, "withdraws")) {
                WithdrawInfo wi = gson.fromJson(we, WithdrawInfo.class);
                if (wi.time == 0) wi.time = now - (++i) * 86400_000L;
                u.withdraws.add(wi);
            }
            users.put(u.userId, u);
        }
        int i = 0;
        for (JsonElement e : arr(seed, "orders")) {
            JsonObject o = e.getAsJsonObject();
            Order ord = new Order();
            ord.riderId = str(o, "riderId", null);
            o.remove("riderId");
            o.remove("status");
            ord.info = gson.fromJson(o, OrderInfo.class);
            if (ord.info.getTaskNo() == null) ord.info.setTaskNo(newTaskNo());
            String st = ord.info.getTaskStatus() == null ? "1" : ord.info.getTaskStatus();
            ord.info.setTaskStatus(st);
            ord.createdAt = now - (++i) * 600_000L;
            fillTimes(ord, st, now - i * 600_000L);
            fillDistance(ord.info);
            orders.put(ord.info.getTaskNo(), ord);
        }
        i = 0;
        for (JsonElement e : arr(seed, "notices")) {
            JsonObject o = e.getAsJsonObject();
            Notice n = new Notice();
            n.id = str(o, "id", "N" + (nextNotice++));
            n.title = str(o, "title", "");
            n.summary = str(o, "summary", "");
            n.content = str(o, "content", "");
            n.createTime = o.has("createTime") && o.get("createTime").getAsLong() > 0
                    ? o.get("createTime").getAsLong() : now - (++i) * 86400_000L;
            notices.add(n);
        }
    }

    /** Seeds times that the data file leaves out, so seeded orders look like real ones. */
    private void fillTimes(Order ord, String st, long base) {
        OrderInfo o = ord.info;
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        if (!"1".equals(st) && o.getAcceptTime() == 0) {
            o.setAcceptTime(base);
            o.setExpectFinishTime(String.valueOf(base + deliveryMinutes * 60_000L));
        }
        if (("3".equals(st) || "4".equals(st)) && !j.has("pickTime")) {
            o.setPickTime(String.valueOf(base + 300_000L));
        }
        if ("4".equals(st) && !j.has("deliveryTime")) {
            o.setDeliveryTime(String.valueOf(base + 1500_000L));
            o.setCostTime(String.valueOf(1500));
        }
        if ("6".equals(st) && !j.has("updateDate")) {
            o.setUpdateDate(String.valueOf(base + 60_000L));
        }
    }

    private static void fillDistance(OrderInfo o) {
        if (o.getDeliveryDistance() == 0) {
            o.setDeliveryDistance(Math.round(distanceMetres(o.getSenderLatitude(), o.getSenderLongitude(),
                    o.getReceiverLatitude(), o.getReceiverLongitude())));
        }
    }

    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    // =====================================================================================
    // Accounts, tokens, SMS
    // =====================================================================================

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal(BAD_PHONE, "手机号格式不正确");
        }
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    /** Issues a fresh 6-digit code for (phone, type); the previous one for that pair stops working. */
    public synchronized void sendSms(String phone, String type) {
        checkPhone(phone);
        if (type == null || type.isEmpty()) throw new Refusal(BAD_REQUEST, "验证码类型为空");
        if (("f".equals(type) || "fp".equals(type)) && userByPhone(phone) == null) {
            throw new Refusal(NO_SUCH_PHONE, "该手机号未注册");
        }
        smsCodes.put(phone + "|" + type, String.format("%06d", random.nextInt(1_000_000)));
    }

    /** Test hook: the code last sent to (phone, type), or null. */
    public synchronized String lastSmsCode(String phone, String type) {
        return smsCodes.get(phone + "|" + type);
    }

    private void useSms(String phone, String type, String code) {
        String key = phone + "|" + type;
        String want = smsCodes.get(key);
        if (want == null || !want.equals(code)) throw new Refusal(BAD_SMS_CODE, "验证码错误");
        smsCodes.remove(key);
    }

    private static boolean passwordEquals(String sent, String stored) {
        return PasswordCipherBridge.matches(sent, stored);
    }

    public synchronized String login(String phone, String password, String clientSn) {
        User u = userByPhone(phone);
        if (u == null || password == null || !passwordEquals(password, u.password)) {
            throw new Refusal(BAD_LOGIN, "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(u.userId));
        u.clientSn = clientSn;
        for (Listener l : listeners) l.onLogin(u.userId, clientSn, token);
        return token;
    }

    public synchronized void register(String phone, String password, String code) {
        checkPhone(phone);
        if (userByPhone(phone) != null) throw new Refusal(PHONE_EXISTS, "该手机号已注册");
        if (password == null || password.isEmpty()) throw new Refusal(BAD_PASSWORD_FORMAT, "密码不能为空");
        useSms(phone, "r", code);
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        while (users.containsKey(u.userId)) u.userId = String.valueOf(nextUserId++);
        u.phone = phone;
        u.password = password;
        users.put(u.userId, u);
    }

    public synchronized void findPassword(String phone, String password, String code) {
        checkPhone(phone);
        User u = userByPhone(phone);
        if (u == null) throw new Refusal(NO_SUCH_PHONE, "该手机号未注册");
        if (password == null || password.isEmpty()) throw new Refusal(BAD_PASSWORD_FORMAT, "密码不能为空");
        useSms(phone, "f", code);
        u.password = password;
    }

    /** modifyPassword: the user is the token's (if valid) else the phone's; the old password is the proof. */
    public synchronized void modifyPassword(String token, String phone, String oldPwd, String newPwd, String repeat) {
        User u = null;
        String uid = userIdForToken(token);
        if (uid != null) u = users.get(uid);
        if (u == null && phone != null) u = userByPhone(phone);
        if (u == null) throw new Refusal(TOKEN_INVALID, "登录已失效");
        if (oldPwd == null || !passwordEquals(oldPwd, u.password)) throw new Refusal(BAD_LOGIN, "原密码错误");
        if (newPwd == null || newPwd.isEmpty()) throw new Refusal(BAD_PASSWORD_FORMAT, "新密码不能为空");
        if (repeat != null && !repeat.equals(newPwd)) throw new Refusal(BAD_PASSWORD_FORMAT, "两次输入的密码不一致");
        u.password = newPwd;
    }

    /** Forget-pay-password step 1: SMS code (type "fp") + login password give a one-time credential. */
    public synchronized String credential(String phone, String password, String code) {
        User u = userByPhone(phone);
        if (u == null) throw new Refusal(NO_SUCH_PHONE, "该手机号未注册");
        if (password == null || !passwordEquals(password, u.password)) throw new Refusal(BAD_LOGIN, "登录密码错误");
        useSms(phone, "fp", code);
        String c = UUID.randomUUID().toString().replace("-", "");
        credentials.put(c, u.userId);
        return c;
    }

    /** The user id a valid (known, not expired) token stands for, else null. */
    public synchronized String userIdForToken(String token) {
        if (token == null) return null;
        Token t = tokens.get(token);
        return t == null || t.expired ? null : t.userId;
    }

    /** As userIdForToken, but refuses with 101021. */
    public synchronized String requireUser(String token) {
        String uid = userIdForToken(token);
        if (uid == null || !users.containsKey(uid)) throw new Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        return uid;
    }

    /** Test hook: makes a token answer 101021 from now on. */
    public synchronized void expireToken(String token) {
        Token t = tokens.get(token);
        if (t != null) t.expired = true;
    }

    /** Test hook: expires every token of a user. */
    public synchronized void expireTokensOf(String userId) {
        for (Token t : tokens.values()) if (t.userId.equals(userId)) t.expired = true;
    }

    public synchronized String userIdForPhone(String phone) {
        User u = userByPhone(phone);
        return u == null ? null : u.userId;
    }

    public synchronized String clientSnOf(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.clientSn;
    }

    private User user(String userId) {
        User u = users.get(userId);
        if (u == null) throw new Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        return u;
    }

    // =====================================================================================
    // Personal info, certification
    // =====================================================================================

    public synchronized PersonalResponse personal(String userId) {
        User u = user(userId);
        PersonalResponse p = new PersonalResponse();
        p.phone = u.phone;
        p.userId = u.userId;
        p.headImage = u.headImage;
        p.bd = u.bd;
        p.realName = u.realName;
        p.isOnDuty = u.onDuty;
        p.driverStatus = u.driverStatus;
        p.riderStatus = u.riderStatus;
        p.isPushVoiceOn = u.pushVoiceOn;
        return p;
    }

    public synchronized CertificationInfoResponse certification(String userId) {
        User u = user(userId);
        CertificationInfoResponse c = new CertificationInfoResponse();
        c.carNumber = u.carNumber;
        c.carType = u.carType;
        c.riderStatus = u.riderStatus;
        c.driverStatus = u.driverStatus;
        c.phone = u.phone;
        c.realName = u.realName;
        c.userId = u.userId;
        c.driverLicenceImage = u.driverLicenceImage;
        c.carLicenceImage = u.carLicenceImage;
        c.idCardImageFront = u.idCardImageFront;
        c.idCardImageBack = u.idCardImageBack;
        c.idCardNo = u.idCardNo;
        c.failureReason = u.failureReason;
        return c;
    }

    /** info/apply/auth_v2 (and info/update/applyRiderInfo with applyType "rider"). */
    public synchronized void apply(String userId, ApplyRequest r) {
        User u = user(userId);
        if (r.realName == null || r.realName.isEmpty() || r.idCardNo == null || r.idCardNo.isEmpty()) {
            throw new Refusal(BAD_REQUEST, "请填写姓名和身份证号");
        }
        u.realName = r.realName;
        u.idCardNo = r.idCardNo;
        if (r.idCardImageFront != null) u.idCardImageFront = r.idCardImageFront;
        if (r.idCardImageBack != null) u.idCardImageBack = r.idCardImageBack;
        u.failureReason = "";
        if ("driver".equals(r.applyType)) {
            u.carNumber = nz(r.carNumber);
            u.carType = nz(r.carType);
            if (r.driverLicenceImage != null) u.driverLicenceImage = r.driverLicenceImage;
            if (r.carLicenceImage != null) u.carLicenceImage = r.carLicenceImage;
            u.driverStatus = "APPLY";
        } else {
            u.riderStatus = "APPLY";
        }
    }

    /** Test hook: sets riderStatus (INIT/APPLY/SUCCESS/FAIL/FROZEN) and the failure reason. */
    public synchronized void setRiderStatus(String userId, String status, String failureReason) {
        User u = user(userId);
        u.riderStatus = status;
        u.failureReason = nz(failureReason);
    }

    /** Test hook: sets driverStatus and the failure reason. */
    public synchronized void setDriverStatus(String userId, String status, String failureReason) {
        User u = user(userId);
        u.driverStatus = status;
        u.failureReason = nz(failureReason);
    }

    public synchronized String riderStatus(String userId) {
        return user(userId).riderStatus;
    }

    public synchronized void setPosition(String userId, double latitude, double longitude) {
        User u = user(userId);
        u.latitude = latitude;
        u.longitude = longitude;
        u.hasPosition = true;
    }

    /** The rider's last reported position {latitude, longitude}, or null before any report. */
    public synchronized double[] position(String userId) {
        User u = user(userId);
        return u.hasPosition ? new double[]{u.latitude, u.longitude} : null;
    }

    public synchronized void setOnDuty(String userId, boolean onDuty) {
        user(userId).onDuty = onDuty;
    }

    public synchronized boolean isOnDuty(String userId) {
        User u = users.get(userId);
        return u != null && u.onDuty;
    }

    public synchronized void setPushVoice(String userId, String soundFileName) {
        user(userId).pushVoiceOn = soundFileName != null && !soundFileName.isEmpty();
    }

    public synchronized void setBd(String userId, String bd) {
        if (bd == null || bd.trim().isEmpty()) throw new Refusal(BAD_REQUEST, "邀请码不能为空");
        user(userId).bd = bd.trim();
    }

    public synchronized void setHeadImage(String userId, String url) {
        if (url == null || url.isEmpty()) throw new Refusal(BAD_REQUEST, "头像地址为空");
        user(userId).headImage = url;
    }

    /** info/update/phone: the code (type modify_phone) must have been sent to the new phone. */
    public synchronized void changePhone(String userId, String phone, String code) {
        User u = user(userId);
        checkPhone(phone);
        User other = userByPhone(phone);
        if (other != null && other != u) throw new Refusal(PHONE_EXISTS, "该手机号已被使用");
        useSms(phone, "modify_phone", code);
        u.phone = phone;
    }

    // =====================================================================================
    // Wallet
    // =====================================================================================

    public synchronized WalletInfo wallet(String userId) {
        Wallet w = user(userId).wallet;
        WalletInfo i = new WalletInfo();
        i.setCreated(w.created);
        i.setBalance(w.balance);
        i.setFrozen(w.frozen);
        i.setDeposit(w.deposit);
        i.setBankCard(nz(w.bankCard));
        i.setBankName(nz(w.bankName));
        return i;
    }

    /** account/updateBankInfo: creates the wallet (PIN = pwd) or checks the PIN and updates the bank. */
    public synchronized void updateBankInfo(String userId, String bankCard, String bankName, String name, String pwd) {
        User u = user(userId);
        Wallet w = u.wallet;
        if (bankCard == null || bankCard.isEmpty() || bankName == null || bankName.isEmpty()) {
            throw new Refusal(BAD_REQUEST, "请填写提现账户");
        }
        if (pwd == null || pwd.isEmpty()) throw new Refusal(WRONG_PAY_PWD, "请输入支付密码");
        if (w.created) {
            if (!passwordEquals(pwd, w.payPin)) throw new Refusal(WRONG_PAY_PWD, "支付密码错误");
        } else {
            w.created = true;
            w.payPin = pwd;
        }
        w.bankCard = bankCard;
        w.bankName = bankName;
        if (name != null) w.name = name;
    }

    public synchronized void modifyPayPwd(String userId, String oldPwd, String newPwd) {
        Wallet w = user(userId).wallet;
        if (!w.created) throw new Refusal(NO_WALLET, "请先绑定提现账户");
        if (oldPwd == null || !passwordEquals(oldPwd, w.payPin)) throw new Refusal(WRONG_PAY_PWD, "支付密码错误");
        if (newPwd == null || newPwd.isEmpty()) throw new Refusal(BAD_REQUEST, "新支付密码不能为空");
        w.payPin = newPwd;
    }

    /** account/forgetPwd: a one-time credential from credential() sets a new PIN. */
    public synchronized void resetPayPwd(String userId, String credential, String newPwd) {
        User u = user(userId);
        String owner = credential == null ? null : credentials.get(credential);
        if (owner == null || !owner.equals(u.userId)) throw new Refusal(BAD_CREDENTIAL, "凭证无效，请重新验证");
        if (newPwd == null || newPwd.isEmpty()) throw new Refusal(BAD_REQUEST, "新支付密码不能为空");
        credentials.remove(credential);
        if (!u.wallet.created) throw new Refusal(NO_WALLET, "请先绑定提现账户");
        u.wallet.payPin = newPwd;
    }

    /** account/withdraw, type BALANCE or DEPOSIT. */
    public synchronized void withdraw(String userId, long amount, String pwd, String type) {
        User u = user(userId);
        Wallet w = u.wallet;
        if (!w.created) throw new Refusal(NO_WALLET, "请先绑定提现账户");
        if (pwd == null || !passwordEquals(pwd, w.payPin)) throw new Refusal(WRONG_PAY_PWD, "支付密码错误");
        if (amount <= 0) throw new Refusal(BAD_AMOUNT, "提现金额不正确");
        boolean deposit = "DEPOSIT".equals(type);
        if (!deposit && !"BALANCE".equals(type)) throw new Refusal(BAD_REQUEST, "提现类型不正确");
        long have = deposit ? w.deposit : w.balance;
        if (amount > have) throw new Refusal(NO_FUNDS, deposit ? "押金不足" : "余额不足");
        if (deposit) w.deposit -= amount; else w.balance -= amount;
        long now = System.currentTimeMillis();
        WithdrawInfo wi = new WithdrawInfo();
        wi.time = now;
        wi.isFinished = true;
        wi.desc = deposit ? "押金提现" : "余额提现";
        wi.amount = amount;
        u.withdraws.add(0, wi);
        IncomeInfo inc = new IncomeInfo();
        inc.amount = amount;
        inc.desc = deposit ? "押金提现" : "提现";
        inc.createTime = now;
        inc.remark = nz(w.bankName) + " " + tail(w.bankCard);
        inc.positive = false;
        u.incomes.add(0, inc);
    }

    private static String tail(String card) {
        return card == null ? "" : card.length() <= 4 ? card : card.substring(card.length() - 4);
    }

    /** account/recharge: opens an unpaid deposit recharge; aliPayInfo carries its order id. */
    public synchronized RechargeInfo recharge(String userId, double amountFen, String chargeType) {
        user(userId);
        if (!(amountFen > 0)) throw new Refusal(BAD_AMOUNT, "充值金额不正确");
        Recharge r = new Recharge();
        r.orderId = String.format("R%d%04d", System.currentTimeMillis(), nextRecharge++);
        r.userId = userId;
        r.amount = Math.round(amountFen);
        recharges.put(r.orderId, r);
        RechargeInfo info = new RechargeInfo();
        info.aliPayInfo = r.orderId;
        return info;
    }

    /** Test hook: the last recharge order id opened by a user, or null. */
    public synchronized String lastRechargeOrderId(String userId) {
        String last = null;
        for (Recharge r : recharges.values()) if (r.userId.equals(userId)) last = r.orderId;
        return last;
    }

    /** Test hook (stands for the payment notice): credits a recharge to the deposit, once. */
    public synchronized boolean creditRecharge(String orderId) {
        Recharge r = recharges.get(orderId);
        if (r == null || r.paid) return false;
        r.paid = true;
        User u = user(r.userId);
        u.wallet.deposit += r.amount;
        IncomeInfo inc = new IncomeInfo();
        inc.amount = r.amount;
        inc.desc = "充值";
        inc.createTime = System.currentTimeMillis();
        inc.remark = "支付宝";
        inc.positive = true;
        u.incomes.add(0, inc);
        return true;
    }

    public synchronized IncomeInfoResponse incomes(String userId, int pageNo, int pageSize) {
        User u = user(userId);
        IncomeInfoResponse r = new IncomeInfoResponse();
        r.pageNo = Math.max(pageNo, 1);
        r.pageSize = pageSize <= 0 ? 20 : pageSize;
        List<IncomeInfo> sorted = new ArrayList<>(u.incomes);
        sorted.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        r.list = copyList(page(sorted, r.pageNo, r.pageSize), IncomeInfo.class);
        return r;
    }

    public synchronized WithdrawResponse withdraws(String userId, int pageNo, int pageSize) {
        User u = user(userId);
        WithdrawResponse r = new WithdrawResponse();
        r.pageNo = Math.max(pageNo, 1);
        r.pageSize = pageSize <= 0 ? 20 : pageSize;
        List<WithdrawInfo> sorted = new ArrayList<>(u.withdraws);
        sorted.sort((a, b) -> Long.compare(b.time, a.time));
        r.list = copyList(page(sorted, r.pageNo, r.pageSize), WithdrawInfo.class);
        return r;
    }

    private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = (pageNo - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private <T> List<T> copyList(List<T> list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (T t : list) out.add(gson.fromJson(gson.toJsonTree(t), type));
        return out;
    }

    // =====================================================================================
    // Orders
    // =====================================================================================

    private OrderInfo copy(Order o, User viewer) {
        OrderInfo c = gson.fromJson(gson.toJsonTree(o.info), OrderInfo.class);
        if (viewer != null && viewer.hasPosition) {
            c.setPickupDistance(String.valueOf(Math.round(distanceMetres(viewer.latitude, viewer.longitude,
                    o.info.getSenderLatitude(), o.info.getSenderLongitude()))));
        }
        return c;
    }

    /** order/list: the rider's own orders in a status (4 also lists cancelled "6"), newest first. */
    public synchronized LoadMissionListResponse listOrders(String userId, int taskStatus, int pageNo, int pageSize) {
        User u = user(userId);
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!userId.equals(o.riderId)) continue;
            String st = o.info.getTaskStatus();
            if (st.equals(String.valueOf(taskStatus)) || (taskStatus == 4 && "6".equals(st))) mine.add(o);
        }
        mine.sort((a, b) -> Long.compare(sortTime(b), sortTime(a)));
        LoadMissionListResponse r = new LoadMissionListResponse();
        r.pageNo = Math.max(pageNo, 1);
        r.pageSize = pageSize <= 0 ? 20 : pageSize;
        r.totalSize = mine.size();
        r.list = new ArrayList<>();
        for (Order o : page(mine, r.pageNo, r.pageSize)) r.list.add(copy(o, u));
        return r;
    }

    private static long sortTime(Order o) {
        return Math.max(o.info.getAcceptTime(), o.createdAt);
    }

    /** order/detail: any order the rider holds, or a grabbable one. */
    public synchronized OrderInfo orderDetail(String userId, String taskNo) {
        User u = user(userId);
        Order o = taskNo == null ? null : orders.get(taskNo);
        if (o == null || (o.riderId != null && !o.riderId.equals(userId))) {
            throw new Refusal(NO_SUCH_ORDER, "订单不存在");
        }
        return copy(o, u);
    }

    public synchronized StoreImages merchantPhotos(String userId, String taskNo) {
        OrderInfo o = orderDetail(userId, taskNo);
        StoreImages s = new StoreImages();
        s.list = o.getShopUrl() == null ? new String[0] : o.getShopUrl();
        return s;
    }

    /** For the long link (203): every order still open to grab ("1"), newest first. */
    public synchronized List<OrderInfo> grabbableOrders() {
        List<Order> open = new ArrayList<>();
        for (Order o : orders.values()) if ("1".equals(o.info.getTaskStatus())) open.add(o);
        open.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<OrderInfo> out = new ArrayList<>();
        for (Order o : open) out.add(copy(o, null));
        return out;
    }

    /** A copy of any order, or null (for tests and the long link). */
    public synchronized OrderInfo order(String taskNo) {
        Order o = orders.get(taskNo);
        return o == null ? null : copy(o, null);
    }

    public synchronized String riderOf(String taskNo) {
        Order o = orders.get(taskNo);
        return o == null ? null : o.riderId;
    }

    /** Overtime of a finished order in minutes (0 = on time), for the long-link FINISH answer. */
    public synchronized long finishOvertime(String taskNo) {
        Order o = orders.get(taskNo);
        return o == null ? 0 : o.finishOvertime;
    }

    public synchronized TbbResultCode grab(String userId, String taskNo) {
        User u = users.get(userId);
        if (u == null) return TbbResultCode.TBB_NO_USER;
        Order o = taskNo == null ? null : orders.get(taskNo);
        if (o == null) return TbbResultCode.TBB_TASK_UN_GETABLE;
        if ("6".equals(o.info.getTaskStatus())) return TbbResultCode.TBB_TASK_CANCELED;
        if (!"1".equals(o.info.getTaskStatus())) return TbbResultCode.TBB_TASK_UN_GETABLE;
        switch (u.riderStatus == null ? "INIT" : u.riderStatus) {
            case "SUCCESS":
                break;
            case "APPLY":
                return TbbResultCode.TBB_VERIFYING;
            case "FAIL":
                return TbbResultCode.TBB_VERIFY_FAIL;
            case "FROZEN":
                return TbbResultCode.TBB_FROZEN;
            default:
                return TbbResultCode.TBB_UNAUTHED;
        }
        if (!u.wallet.created) return TbbResultCode.TBB_NO_FUND_ACCOUNT;
        if (u.wallet.deposit < requiredDeposit) return TbbResultCode.TBB_INSUFFICIENT_DEPOSIT;
        int active = 0;
        for (Order x : orders.values()) {
            String st = x.info.getTaskStatus();
            if (userId.equals(x.riderId) && ("2".equals(st) || "3".equals(st))) active++;
        }
        if (active >= maxActiveOrders) return TbbResultCode.TBB_TASK_TOO_MUCH;
        long now = System.currentTimeMillis();
        o.riderId = userId;
        o.info.setTaskStatus("2");
        o.info.setAcceptTime(now);
        o.info.setExpectFinishTime(String.valueOf(now + deliveryMinutes * 60_000L));
        return TbbResultCode.TBB_SUCCESS;
    }

    public synchronized TbbResultCode pick(String userId, String taskNo) {
        if (!users.containsKey(userId)) return TbbResultCode.TBB_NO_USER;
        Order o = taskNo == null ? null : orders.get(taskNo);
        if (o == null) return TbbResultCode.TBB_TASK_UN_GETABLE;
        if ("6".equals(o.info.getTaskStatus())) return TbbResultCode.TBB_TASK_CANCELED;
        if (!userId.equals(o.riderId) || !"2".equals(o.info.getTaskStatus())) return TbbResultCode.TBB_TASK_UN_GETABLE;
        o.info.setTaskStatus("3");
        o.info.setPickTime(String.valueOf(System.currentTimeMillis()));
        return TbbResultCode.TBB_SUCCESS;
    }

    public synchronized TbbResultCode finish(String userId, String taskNo) {
        User u = users.get(userId);
        if (u == null) return TbbResultCode.TBB_NO_USER;
        Order o = taskNo == null ? null : orders.get(taskNo);
        if (o == null) return TbbResultCode.TBB_TASK_UN_GETABLE;
        if ("6".equals(o.info.getTaskStatus())) return TbbResultCode.TBB_TASK_CANCELED;
        if (!userId.equals(o.riderId) || !"3".equals(o.info.getTaskStatus())) return TbbResultCode.TBB_TASK_UN_GETABLE;
        long now = System.currentTimeMillis();
        o.info.setTaskStatus("4");
        o.info.setDeliveryTime(String.valueOf(now));
        o.info.setCostTime(String.valueOf(Math.max(1, (now - o.info.getAcceptTime()) / 1000)));
        long expect = longField(o, "expectFinishTime");
        o.finishOvertime = expect > 0 && now > expect ? (now - expect + 59_999L) / 60_000L : 0;
        long earned = longField(o, "deliveryFee") + longField(o, "tipFee") + longField(o, "platformSubsidyFee")
                + longField(o, "peekOverFee") + longField(o, "weatherOverFee");
        u.wallet.balance += earned;
        IncomeInfo inc = new IncomeInfo();
        inc.amount = earned;
        inc.desc = "配送收入";
        inc.createTime = now;
        inc.remark = taskNo;
        inc.positive = true;
        u.incomes.add(0, inc);
        return TbbResultCode.TBB_SUCCESS;
    }

    private long longField(Order o, String name) {
        JsonObject j = gson.toJsonTree(o.info).getAsJsonObject();
        if (!j.has(name) || j.get(name).isJsonNull()) return 0;
        try {
            return Math.round(Double.parseDouble(j.get(name).getAsString()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Test hook: adds a new grabbable ("1") order built from the template (taskNo, times and the
     * distance are filled in when absent) and tells the listeners (long-link dispatch).
     */
    public OrderInfo createOrder(OrderInfo template) {
        OrderInfo created;
        synchronized (this) {
            Order o = new Order();
            o.info = gson.fromJson(gson.toJsonTree(template), OrderInfo.class);
            if (o.info.getTaskNo() == null || orders.containsKey(o.info.getTaskNo())) o.info.setTaskNo(newTaskNo());
            o.info.setTaskStatus("1");
            o.info.setAcceptTime(0);
            o.createdAt = System.currentTimeMillis();
            fillDistance(o.info);
            orders.put(o.info.getTaskNo(), o);
            created = copy(o, null);
        }
        for (Listener l : listeners) l.onOrderCreated(created);
        return created;
    }

    /** Test hook: a plain order from sender to receiver, paying deliveryFee fen. */
    public OrderInfo createOrder(double senderLat, double senderLng, double receiverLat, double receiverLng, int deliveryFee) {
        JsonObject j = new JsonObject();
        j.addProperty("senderName", "测试商家");
        j.addProperty("senderPhone", "057100000000");
        j.addProperty("senderAddress", "测试路1号");
        j.addProperty("senderAddressProvince", "浙江省");
        j.addProperty("senderAddressCity", "杭州市");
        j.addProperty("senderAddressDistrict", "西湖区");
        j.addProperty("senderAddressStreet", "测试路");
        j.addProperty("senderAddressDetail", "1号");
        j.addProperty("senderLatitude", senderLat);
        j.addProperty("senderLongitude", senderLng);
        j.addProperty("senderAvatarUrl", "");
        j.addProperty("receiverName", "测试顾客");
        j.addProperty("receiverPhone", "13900000000");
        j.addProperty("receiverAddress", "测试小区2幢");
        j.addProperty("receiverAddressProvince", "浙江省");
        j.addProperty("receiverAddressCity", "杭州市");
        j.addProperty("receiverAddressDistrict", "西湖区");
        j.addProperty("receiverAddressStreet", "测试街");
        j.addProperty("receiverAddressDetail", "2幢101");
        j.addProperty("receiverLatitude", receiverLat);
        j.addProperty("receiverLongitude", receiverLng);
        j.addProperty("deliveryFee", deliveryFee);
        j.addProperty("tipFee", "0");
        j.addProperty("payAmount", 3000);
        j.addProperty("pickupDistance", "0");
        j.addProperty("deliveryType", "immediate");
        j.addProperty("platformCode", "OTHER");
        j.addProperty("peekOverFee", "0");
        j.addProperty("weatherOverFee", "0");
        j.add("shopUrl", new JsonArray());
        return createOrder(gson.fromJson(j, OrderInfo.class));
    }

    /** Test hook: cancels an order in state 1, 2 or 3 (to "6") and tells the listeners. */
    public boolean cancelOrder(String taskNo) {
        OrderInfo cancelled;
        String rider;
        synchronized (this) {
            Order o = orders.get(taskNo);
            if (o == null) return false;
            String st = o.info.getTaskStatus();
            if (!"1".equals(st) && !"2".equals(st) && !"3".equals(st)) return false;
            o.info.setTaskStatus("6");
            o.info.setUpdateDate(String.valueOf(System.currentTimeMillis()));
            cancelled = copy(o, null);
            rider = o.riderId;
        }
        for (Listener l : listeners) l.onOrderCancelled(cancelled, rider);
        return true;
    }

    private String newTaskNo() {
        String no;
        do {
            no = String.format("T%s%04d", LocalDate.now().toString().replace("-", ""), nextTaskNo++);
        } while (orders.containsKey(no));
        return no;
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    // =====================================================================================
    // Daily data, reward
    // =====================================================================================

    private long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private int countToday(String userId, boolean finished) {
        long start = startOfToday();
        int n = 0;
        for (Order o : orders.values()) {
            if (!userId.equals(o.riderId)) continue;
            if (finished) {
                if ("4".equals(o.info.getTaskStatus()) && longField(o, "deliveryTime") >= start) n++;
            } else if (o.info.getAcceptTime() >= start) {
                n++;
            }
        }
        return n;
    }

    private long incomeToday(User u) {
        long start = startOfToday();
        long sum = 0;
        for (IncomeInfo i : u.incomes) if (i.positive && "配送收入".equals(i.desc) && i.createTime >= start) sum += i.amount;
        return sum;
    }

    public synchronized PersonalTodayDataRequest todayData(String userId) {
        User u = user(userId);
        PersonalTodayDataRequest r = new PersonalTodayDataRequest();
        r.income = String.valueOf(incomeToday(u));
        r.pickTaskNum = String.valueOf(countToday(userId, false));
        return r;
    }

    /** info/dailyData: today's counters from the orders and the ledger; tiers reached by finished count. */
    public synchronized ResponseTaskReward dailyData(String userId, boolean needRewardInfo) {
        User u = user(userId);
        ResponseTaskReward r = new ResponseTaskReward();
        int finished = countToday(userId, true);
        r.pickTaskCount = String.valueOf(countToday(userId, false));
        r.finishTaskCount = String.valueOf(finished);
        r.income = String.valueOf(incomeToday(u));
        r.isTurnOn = rewardTurnOn;
        r.list = new ArrayList<>();
        long rewards = 0;
        for (JsonElement e : rewardTiers) {
            TaskAward a = gson.fromJson(e, TaskAward.class);
            int need;
            try {
                need = Integer.parseInt(a.tasksCount);
            } catch (NumberFormatException ex) {
                need = Integer.MAX_VALUE;
            }
            a.status = finished >= need;
            if (a.status) rewards += a.awards;
            r.list.add(a);
        }
        r.rewards = rewardTurnOn ? rewards : 0;
        if (!needRewardInfo) r.list = new ArrayList<>();
        return r;
    }

    /** Test hook: turns the reward activity on or off. */
    public synchronized void setRewardTurnOn(boolean on) {
        rewardTurnOn = on;
    }

    // =====================================================================================
    // Notices
    // =====================================================================================

    private NotifyListDetail detail(Notice n, User u) {
        JsonObject j = new JsonObject();
        j.addProperty("id", n.id);
        j.addProperty("title", n.title);
        j.addProperty("summary", n.summary);
        j.addProperty("content", n.content);
        j.addProperty("createTime", n.createTime);
        j.addProperty("processed", u.processedNotices.contains(n.id));
        return gson.fromJson(j, NotifyListDetail.class);
    }

    public synchronized NotifyListResponse notices(String userId, int pageNo, int pageSize) {
        User u = user(userId);
        List<Notice> sorted = new ArrayList<>(notices);
        sorted.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        NotifyListResponse r = new NotifyListResponse();
        r.pageNo = Math.max(pageNo, 1);
        r.pageSize = pageSize <= 0 ? 20 : pageSize;
        r.list = new ArrayList<>();
        for (Notice n : page(sorted, r.pageNo, r.pageSize)) r.list.add(detail(n, u));
        return r;
    }

    public synchronized NotifyListDetail notice(String userId, String id) {
        User u = user(userId);
        for (Notice n : notices) if (n.id.equals(id)) return detail(n, u);
        throw new Refusal(NO_SUCH_NOTICE, "公告不存在");
    }

    /** common/notify/operate with PROCESS marks the notices read for this user. */
    public synchronized void operateNotices(String userId, List<String> ids, String operate) {
        User u = user(userId);
        if (!"PROCESS".equals(operate)) throw new Refusal(BAD_REQUEST, "不支持的操作");
        if (ids == null) return;
        for (String id : ids) {
            for (Notice n : notices) if (n.id.equals(id)) u.processedNotices.add(id);
        }
    }

    /** Test hook: publishes a new notice; returns its id. */
    public synchronized String addNotice(String title, String summary, String content) {
        Notice n = new Notice();
        n.id = "N" + System.currentTimeMillis() + (nextNotice++);
        n.title = title;
        n.summary = summary;
        n.content = content;
        n.createTime = System.currentTimeMillis();
        notices.add(n);
        return n.id;
    }

    // =====================================================================================
    // Common: car types, app version, uploads
    // =====================================================================================

    public synchronized CarTypeResponse carTypes() {
        CarTypeResponse r = new CarTypeResponse();
        r.list = new ArrayList<>();
        for (JsonElement e : carTypes) r.list.add(gson.fromJson(e, CarTypeList.class));
        return r;
    }

    public synchronized UpdateAppResponse appVersion() {
        return gson.fromJson(appVersion, UpdateAppResponse.class);
    }

    /** Test hook: replaces the app version record. */
    public synchronized void setAppVersion(UpdateAppResponse v) {
        appVersion = gson.toJsonTree(v).getAsJsonObject();
    }

    /** common/photo/upload: decodes each picture; answers entries in the same order. */
    public synchronized ImageUploadResponseList upload(String userId, List<String> picBase64, String contentType, String baseUrl) {
        user(userId);
        if (picBase64 == null || picBase64.isEmpty()) throw new Refusal(BAD_REQUEST, "没有图片");
        String type = contentType == null || contentType.isEmpty() ? "image/jpeg" : contentType;
        String ext = type.endsWith("png") ? ".png" : ".jpg";
        List<byte[]> decoded = new ArrayList<>();
        for (String b64 : picBase64) {
            try {
                decoded.add(Base64.getMimeDecoder().decode(b64 == null ? "" : b64));
            } catch (IllegalArgumentException e) {
                throw new Refusal(BAD_REQUEST, "图片数据无效");
            }
        }
        ImageUploadResponseList r = new ImageUploadResponseList();
        r.list = new ArrayList<>();
        for (byte[] bytes : decoded) {
            String key = "f" + (nextFile++) + "-" + UUID.randomUUID().toString().substring(0, 8) + ext;
            files.put(key, new StoredFile(bytes, type));
            ImageUploadResponse one = new ImageUploadResponse();
            one.fileKey = key;
            one.url = baseUrl + RestServer.FILES_PATH + key;
            r.list.add(one);
        }
        return r;
    }

    /** Test hook: registers a file (e.g. an APK) served at GET files/&lt;key&gt;. */
    public synchronized void putFile(String key, byte[] bytes, String contentType) {
        files.put(key, new StoredFile(bytes, contentType));
    }

    /** An uploaded file by key, or null. */
    public synchronized StoredFile file(String key) {
        return files.get(key);
    }

    /** Test helper: ids of all users (seeded ones first). */
    public synchronized List<String> userIds() {
        return Collections.unmodifiableList(new ArrayList<>(users.keySet()));
    }

    // =====================================================================================
    // Passwords: the app sends app.util.PasswordCipher.encrypt(plain); seeds are encrypted with the
    // app's own class, and the server compares the strings.
    // =====================================================================================

    static final class PasswordCipherBridge {
        private PasswordCipherBridge() {
        }

        static String encrypt(String plain) {
            return PasswordCipher.encrypt(plain);
        }

        static boolean matches(String sent, String stored) {
            return sent != null && sent.equals(stored);
        }
    }
}
