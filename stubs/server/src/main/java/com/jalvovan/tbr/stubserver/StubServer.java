// Stands in for the app's backend (the api host, the Qiniu upload host and censor, the pay pages): a small
// in-memory server on the JDK's HTTP server. Tests start it in-process; main() starts it for a run.
package com.jalvovan.tbr.stubserver;

import com.jalvovan.tbr.stubserver.Wire.ApiError;
import com.jalvovan.tbr.stubserver.Wire.Raw;
import com.jalvovan.tbr.stubserver.Wire.Req;
import com.jalvovan.tbr.stubserver.Wire.Route;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.Function;

public final class StubServer {
    /** GET paths only NetRequest (OkHttpUtils) calls; POSTs from OkHttpUtils are told apart by their missing versionName header. */
    private static final Set<String> OKHTTP_GETS = Set.of("/api/live/getAnchorInfoById", "/api/live/getPriceConf",
            "/api/user/getReallyVideo", "/api/activitys/getMyJoinActorder", "/api/activitys/getMyActorder",
            "/api/media/getMediaUrl", "/api/media/getMedia");

    final Store st = new Store(this);
    final Map<String, Route> routes = new HashMap<>();
    final LiveApi live;
    private final MoneyApi money;
    private final List<String[]> sentIm = new ArrayList<>();
    private volatile BiConsumer<String, String> imSender;
    volatile Function<String, String> oneKeyResolver;
    volatile BiPredicate<String, String> blockList;
    private volatile long offset;
    private HttpServer http;

    private StubServer() {
        new AccountApi(this).register(routes);
        new ContentApi(this).register(routes);
        money = new MoneyApi(this);
        money.register(routes);
        live = new LiveApi(this);
        live.register(routes);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "stub-server-tick"); t.setDaemon(true); return t; });
        ticker.scheduleAtFixedRate(s::tick, 1, 1, TimeUnit.SECONDS);
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    // ---------------- test API ----------------

    /** The SMS code last issued to this phone (what login/register accept), or null. */
    public String smsCode(String phone) { synchronized (st) { return st.sms.get(phone); } }

    /** Marks a recharge or VIP order paid and credits it. The only way an order gets paid. */
    public boolean markOrderPaid(long orderId) {
        boolean ok;
        synchronized (st) { ok = money.pay(orderId, now()); }
        flush();
        return ok;
    }

    /** Ids of the user's unpaid recharge/VIP orders, oldest first. */
    public List<Long> unpaidOrders(String uid) {
        List<Long> ids = new ArrayList<>();
        synchronized (st) { for (Store.Order o : st.orders) if (!o.paid && String.valueOf(o.uid).equals(uid)) ids.add(o.id); }
        return ids;
    }

    /** The user's profile as getMe reports it, or null. */
    public Map<String, Object> userByPhone(String phone) {
        synchronized (st) { Store.User u = st.byPhone(phone); return u == null ? null : st.loginUser(u); }
    }

    /** Wallet balance (diamonds) of a user. */
    public double balance(String uid) { synchronized (st) { return st.need(uid).money; } }

    /** An anchor's withdrawable income. */
    public double anchorIncome(String uid) { synchronized (st) { return st.need(uid).income; } }

    /** Where the server's IM custom messages go: (toUserId, customJson), sent as account "Invisible". */
    public void setImSender(BiConsumer<String, String> sender) { imSender = sender; }

    /** Test API: turns the store-review switch (GET /api/conf/getAllConfig?config=switch) on or off. */
    public void setReviewSwitch(boolean on) { synchronized (st) { st.switchConf.put("reviewSwitch", on ? "1" : "0"); } }

    /** Every IM custom message sent to this user so far, oldest first. */
    public List<String> imMessages(String uid) {
        List<String> out = new ArrayList<>();
        synchronized (sentIm) { for (String[] m : sentIm) if (m[0].equals(uid)) out.add(m[1]); }
        return out;
    }

    /** Carrier lookup for one-key login: JVerification token -> phone number (null = unknown). */
    public void setOneKeyResolver(Function<String, String> resolver) { oneKeyResolver = resolver; }

    /** The IM black list the server reads (the IM service keeps it): whether owner has blocked target. */
    public void setBlockList(BiPredicate<String, String> blocked) { blockList = blocked; }

    /** Review desk: accepts an anchor application (or a new show video) and tells the app (LiveApplyPass). */
    public void approveAnchor(String uid) {
        synchronized (st) {
            Store.User u = st.need(uid);
            u.anchorStatus = 3;
            if (!u.pendingVideo.isEmpty()) { u.showVideo = u.pendingVideo; u.pendingVideo = ""; }
            st.im(u.id, Wire.m("type", "LiveApplyPass", "Text", "恭喜您已通过主播认证"));
        }
        flush();
    }

    /** Review desk: accepts the user's certification video (ReviewApplyPass). */
    public void approveReally(String uid) {
        synchronized (st) {
            Store.User u = st.need(uid);
            u.isreally = 1;
            st.im(u.id, Wire.m("type", "ReviewApplyPass", "Text", "恭喜您已通过视频认证"));
        }
        flush();
    }

    /** What customer service reads on an event order: the joiner's refund reason and the creator's appeal. */
    public List<String> orderReasons(int orderId) {
        synchronized (st) { for (Store.ActOrder o : st.actOrders) if (o.id == orderId) return List.of(o.upa, o.upb); return null; }
    }

    /** Records who invited a user (the share page's job; the app never sends it). */
    public void setInviter(String uid, String inviterUid) { synchronized (st) { st.need(uid).inviter = st.need(inviterUid).id; } }

    /** Bans a user: the session ends and the app is told (BanLogin). */
    public void ban(String uid, String reason) {
        synchronized (st) {
            Store.User u = st.need(uid);
            u.banned = true;
            st.logout(u);
            st.im(u.id, Wire.m("type", "BanLogin", "Text", reason));
        }
        flush();
    }

    /** Moves the server clock forward (VIP expiry, call minutes, timeouts). */
    public void advanceSeconds(long seconds) { offset += seconds; tick(); }

    /** The IM/TRTC user signature the server hands out for this user. */
    public String userSig(String uid) { return Store.sig(Integer.parseInt(uid)); }

    /** Bytes stored under an upload key, or null. */
    public byte[] upload(String key) { synchronized (st) { return st.uploads.get(key); } }

    /** The device ids that were given a visitor session. */
    public List<String> visitorDevices() { synchronized (st) { return new ArrayList<>(st.visitorTokens.values()); } }

    /** Reports filed so far: {from, tid, con, time}. */
    public List<Map<String, Object>> reports() { synchronized (st) { return new ArrayList<>(st.reports); } }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------- internals ----------------

    long now() { return System.currentTimeMillis() / 1000 + offset; }

    private void tick() {
        synchronized (st) { live.tick(now()); }
        flush();
    }

    void flush() {
        List<String[]> out;
        synchronized (st) { out = new ArrayList<>(st.outbox); st.outbox.clear(); }
        synchronized (sentIm) { sentIm.addAll(out); }
        BiConsumer<String, String> h = imSender;
        if (h == null) return;
        for (String[] m : out) {
            try { h.accept(m[0], m[1]); } catch (RuntimeException e) { e.printStackTrace(); }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req r = new Req(ex.getRequestMethod(), path, ex.getRequestHeaders(), ex.getRemoteAddress().getAddress().getHostAddress());
        Raw raw = null;
        String json;
        try {
            Wire.parseForm(ex.getRequestURI().getRawQuery(), r.p);
            r.body = ex.getRequestBody().readAllBytes();
            String ct = r.h.getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) Wire.parseForm(new String(r.body, StandardCharsets.UTF_8), r.p);
            else if (ct != null && ct.startsWith("multipart/form-data")) r.file = Wire.parseMultipart(r.body, ct, r.p);
            r.okhttp = OKHTTP_GETS.contains(path) || "POST".equals(r.method) && r.h.getFirst("versionName") == null;
            Route route = routes.get(path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
            if (route == null && path.startsWith("/qiniu/")) route = routes.get("/qiniu/");
            Object data;
            synchronized (st) {
                r.now = now();
                authenticate(r);
                if (route == null) throw Wire.err("404", "接口不存在");
                data = route.handle(r);
            }
            if (data instanceof Raw) { raw = (Raw) data; json = null; }
            else json = Wire.envelope("1", "success", data);
        } catch (ApiError e) {
            json = Wire.envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json = Wire.envelope("-1", "服务器错误", null);
        }
        flush();
        if (raw == null) raw = new Raw(200, "application/json; charset=utf-8", json);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
    }

    /** Authorization carries the encrypted session token; Unique the encrypted device id. */
    private void authenticate(Req r) {
        String unique = r.h.getFirst("Unique");
        if (unique != null && Wire.decryptToken(unique) == null) throw Wire.err("-1", "非法请求");
        String auth = r.h.getFirst("Authorization");
        if (auth == null || auth.isEmpty()) return;
        String token = Wire.decryptToken(auth);
        Integer uid = token == null ? null : st.tokens.get(token);
        Store.User u = uid == null ? null : st.user(uid);
        if (u != null && !u.banned) {
            r.user = u;
            u.lastSeen = r.now;
            if (unique != null) u.device = Wire.decryptToken(unique);
        } else {
            r.visitor = token != null && st.visitorTokens.containsKey(token);
            r.authError = "登录已过期，请重新登录";
        }
    }
}
