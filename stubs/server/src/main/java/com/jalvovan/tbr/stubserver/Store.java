// Stands in for the app backend's database: every user, session, post, wallet entry, order, event,
// upload and call lives here, in memory; the JSON views below are shaped like the app's beans.
package com.jalvovan.tbr.stubserver;

import static com.jalvovan.tbr.stubserver.Wire.m;
import static com.jalvovan.tbr.stubserver.Wire.money;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final double ANCHOR_SHARE = 0.6;   // part of a call minute or gift the anchor earns
    static final int CHAT_PEERS_PER_DAY = 10; // new chat partners a woman may start per day
    static final double INVITE_SHARE = 0.1;   // inviter's commission on an invitee's recharges
    static final int[] LEVEL_EXP = {0, 100, 500, 1500, 5000, 15000, 50000, 120000, 279799};
    static final String TRTC_APP_ID = "1400000001";

    static final class User {
        int id; String phone = "", pass = "", token, nick = "", head = "", birthday = "", height = "", weight = "";
        String statement = "", occupation = "", wages = "", information = "", province = "", city = "", area = "";
        String wechat = "", wxUnion = "", qqUnion = "", device = "", reallyVideo = "", expAlertDay = "";
        int sex, viplevel, isreally, ispush = 1, isdetail = 1, anchorStatus, adcode, integral, inviter;
        long vipdate, date, lastSeen; double money, lng, lat;
        boolean expVipUsed, cancelled, banned;
        final Map<Integer, Long> likes = new LinkedHashMap<>(); // followed uid -> when
        // anchor side
        String figure = "", bust = "", mettle = "", hobby = "", introduct = "", showVideo = "", pendingVideo = "", claimVideo = "", settle = "";
        int price = 20, exp, calls, online; long onlineSecs, onlineSince, lastBeat; double income, revenue;
        Map<String, Object> zfb, liveCash; // withdrawal accounts
    }

    static final class Post { int id, uid, type, address; String text; List<String> media; long time; boolean deleted; final Set<Integer> stars = new HashSet<>(); }
    static final class Media { int id, uid, type, money; String url; long date; boolean deleted; }
    static final class Log { int id, uid, type, status, watch; boolean anchor, hidden; double money, before, after; String info, mInfo; long time; }
    static final class Order { long id; int uid, useat, ptype; String item, pay; double diamonds; int months, level; boolean paid; long time; }
    static final class Event { int id, uid, type, money; boolean deleted; }
    static final class ActOrder { int id, eid, creator, joiner, type, money, state; long cdate; String upa = "", upb = ""; final Set<Integer> hidden = new HashSet<>(); }
    static final class Call {
        long cid; int caller, callee, payer, payee, price, room, state, minutes, gifts; // state 0 ringing 1 accepted 2 talking 3 ended
        long created, begin, end; double minMoney, giftMoney; String endedBy = "";
    }

    final StubServer server;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> visitorTokens = new HashMap<>(); // token -> device uuid
    final Set<String> openApps = new HashSet<>();
    final Map<String, String> sms = new HashMap<>();
    final List<long[]> visits = new ArrayList<>(); // viewer, target, time
    final List<Post> posts = new ArrayList<>();
    final List<Media> media = new ArrayList<>();
    final Set<String> mediaSeen = new HashSet<>(); // viewer:mediaId
    final Map<String, Integer> msgStatus = new HashMap<>();
    final Map<String, Map<String, Object>> hbPaid = new HashMap<>();
    final List<Log> logs = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final List<ActOrder> actOrders = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Long> upTokens = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<Long, Call> calls = new LinkedHashMap<>();
    final Set<String> asked = new HashSet<>();
    final Map<String, Set<Integer>> chatsToday = new HashMap<>();
    final Set<Integer> subsidy = new HashSet<>();
    final List<String[]> outbox = new ArrayList<>(); // IM custom messages waiting to go out
    int nextId = 100000;

    // Seed data: config lists, agreements, prices, gifts, banners.
    final List<Map<String, Object>> statements = new ArrayList<>(), occupations = new ArrayList<>(), wages = new ArrayList<>();
    final List<Map<String, Object>> activitys = new ArrayList<>(), vipList = new ArrayList<>(), rechargeList = new ArrayList<>();
    final List<Map<String, Object>> gifts = new ArrayList<>(), banners = new ArrayList<>(), agreements = new ArrayList<>();
    final List<Map<String, Object>> anchorConf = new ArrayList<>(), priceConf = new ArrayList<>(), versions = new ArrayList<>();
    final Map<String, Object> switchConf = m("id", "1", "show1v1", "1", "reviewSwitch", "0");
    final Map<String, Object> appUpdate = m("apkUrl", "", "isForceUpdate", 0, "apkName", "tbr.apk", "apkDescription", "",
            "apkSize", 0.0, "apkVersionName", "1.0.1", "apkVersionCode", 101);

    Store(StubServer server) {
        this.server = server;
        String[] st = {"2:清纯", "2:性感", "2:可爱", "2:知性", "2:御姐", "1:阳光", "1:成熟", "1:幽默", "1:稳重"};
        for (int i = 0; i < st.length; i++)
            statements.add(m("id", i + 1, "sex", Integer.parseInt(st[i].substring(0, 1)), "statement", st[i].substring(2), "wages", null, "occupation", null));
        String[] oc = {"学生", "IT互联网", "金融", "教师", "医生", "自由职业", "企业主"};
        for (int i = 0; i < oc.length; i++) occupations.add(m("id", i + 1, "sex", null, "statement", null, "wages", null, "occupation", oc[i]));
        String[] wa = {"10万以下", "10-20万", "20-50万", "50-100万", "100万以上"};
        for (int i = 0; i < wa.length; i++) wages.add(m("id", i + 1, "sex", null, "statement", null, "wages", wa[i], "occupation", null));
        String[] ac = {"看电影", "吃饭", "玩游戏", "旅游", "运动", "购物"};
        for (int i = 0; i < ac.length; i++) activitys.add(m("id", i + 1, "activitys", ac[i]));
        Object[][] vip = {{1, "30", 1, 1, "v1"}, {2, "78", 2, 3, "v3"}, {3, "268", 3, 12, "v12"}};
        for (Object[] v : vip) vipList.add(m("id", v[0], "money", v[1], "level", v[2], "m", v[3], "cid", v[4]));
        Object[][] rc = {{1, "60", "6"}, {2, "300", "30"}, {3, "680", "68"}, {4, "1280", "128"}, {5, "3280", "328"}};
        for (Object[] r : rc) rechargeList.add(m("cid", "r" + r[0], "id", r[0], "money", r[1], "paymoney", r[2]));
        Object[][] gf = {{1, "点赞", 10}, {2, "香吻", 20}, {3, "棒棒糖", 50}, {4, "灭火器", 500}, {5, "打屁屁", 1000}, {6, "甜心号", 2000}, {7, "城堡", 5000}, {8, "帝王套", 9999}};
        for (Object[] g : gf) gifts.add(m("id", g[0], "name", g[1], "gname", g[1], "price", g[2], "img", "/gift/" + g[0] + ".png"));
        banners.add(m("id", 1, "img", "/banner/share.png", "url", "/html/share/index.html", "type", 2));
        banners.add(m("id", 2, "img", "/banner/active.png", "url", "/html/AppActiveShow.html", "type", 2));
        banners.add(m("id", 3, "img", "/banner/vip.png", "url", "/html/vip.html", "type", 3));
        banners.add(m("id", 4, "img", "/banner/world.png", "url", "home", "type", 1));
        agreements.add(m("id", 1, "content", "用户协议：使用本应用即表示您同意遵守平台规则，文明交友，不发布违法违规内容。", "date", 1600000000L));
        agreements.add(m("id", 2, "content", "隐私政策：我们仅收集提供服务所必需的信息，并依法保护您的个人信息。", "date", 1600000000L));
        String[][] conf = {{"1", "匀称"}, {"1", "苗条"}, {"1", "丰满"}, {"2", "A"}, {"2", "B"}, {"2", "C"}, {"2", "D"}, {"3", "温柔"}, {"3", "活泼"}, {"3", "高冷"}};
        for (int i = 0; i < conf.length; i++) anchorConf.add(m("id", i + 1, "name", conf[i][1], "type", Integer.parseInt(conf[i][0])));
        int[] prices = {20, 30, 50, 80, 100};
        for (int i = 0; i < prices.length; i++) priceConf.add(m("id", i + 1, "level", i + 1, "price", prices[i]));
        versions.add(m("id", 1, "name", "android", "version", "101"));
        User service = new User(); // the customer-service account the app opens chats with
        service.id = -4000; service.nick = "客服";
        users.put(service.id, service);
    }

    // ---- lookups ----
    User user(int id) { User u = users.get(id); return u == null || u.cancelled ? null : u; }
    User user(String id) { try { return user(Integer.parseInt(id.trim())); } catch (RuntimeException e) { return null; } }
    User byPhone(String phone) {
        for (User u : users.values()) if (!u.cancelled && phone.equals(u.phone)) return u;
        return null;
    }
    User need(String id) { User u = user(id); if (u == null) throw Wire.err("-1", "用户不存在"); return u; }

    User newUser(String phone, long now) {
        User u = new User();
        u.id = ++nextId; u.phone = phone; u.date = now; u.lastSeen = now;
        users.put(u.id, u);
        return u;
    }

    String login(User u, long now) {
        if (u.token != null) tokens.remove(u.token);
        u.token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        u.lastSeen = now;
        return u.token;
    }

    void logout(User u) { if (u.token != null) tokens.remove(u.token); u.token = null; }

    /**
     * Signs only "usig:" plus the uid with HMAC-SHA256 and returns it as standard Base64, so the
     * value has no app id, time or expiry and never lapses. A TRTC UserSig made with Tencent's
     * published signing library is different: it carries the app id, user id, sign time and expiry
     * alongside the HMAC, and it is compressed and Base64-encoded with URL-safe substitutions.
     */
    static String sig(int uid) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(Wire.AES_KEY.getBytes(), "HmacSHA256"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(("usig:" + uid).getBytes()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    boolean isVip(User u, long now) { return u.vipdate > now; }
    boolean complete(User u) { return !u.nick.isBlank() && u.sex != 0; }
    boolean blocked(int owner, int target) {
        java.util.function.BiPredicate<String, String> b = server.blockList;
        return b != null && b.test(String.valueOf(owner), String.valueOf(target));
    }
    boolean follows(User a, User b) { return a != null && b != null && a.likes.containsKey(b.id); }
    int fans(User u) { int n = 0; for (User o : users.values()) if (!o.cancelled && o.likes.containsKey(u.id)) n++; return n; }
    int visitors(User u) { Set<Long> s = new HashSet<>(); for (long[] v : visits) if (v[1] == u.id) s.add(v[0]); return s.size(); }

    static String name(List<Map<String, Object>> list, String id, String field) {
        for (Map<String, Object> e : list) if (String.valueOf(e.get("id")).equals(id)) return (String) e.get(field);
        return "";
    }
    String statementName(User u) { return name(statements, u.statement, "statement"); }
    String occupationName(User u) { return name(occupations, u.occupation, "occupation"); }
    String wagesName(User u) { return name(wages, u.wages, "wages"); }
    String year(User u) { return u.birthday.length() >= 4 ? u.birthday.substring(0, 4) : ""; }
    boolean online(User u, long now) { return u.token != null && now - u.lastSeen < 300 || u.online > 0; }

    static int level(int exp) { int l = 1; for (int i = 1; i < LEVEL_EXP.length; i++) if (exp >= LEVEL_EXP[i]) l = i + 1; return l; }

    /** Moves money on a user's wallet (or the anchor ledger) and writes the money-log line. */
    double book(User u, boolean anchor, double delta, int type, String info, String mInfo, int watch, int status, long now) {
        double before = anchor ? u.income : u.money, after = Math.round((before + delta) * 100) / 100.0;
        if (anchor) u.income = after; else u.money = after;
        Log l = new Log();
        l.id = logs.size() + 1; l.uid = u.id; l.anchor = anchor; l.type = type; l.money = delta; l.before = before; l.after = after;
        l.info = info; l.mInfo = mInfo; l.watch = watch; l.status = status; l.time = now;
        logs.add(l);
        return after;
    }

    void im(int to, Map<String, Object> msg) { outbox.add(new String[]{String.valueOf(to), Wire.GSON.toJson(msg)}); }

    // ---- views shaped like the app's beans ----
    Map<String, Object> loginUser(User u) {
        return m("id", u.id, "birthday", u.birthday, "province", u.province, "city", u.city, "area", u.area, "date", (int) u.date,
                "head", u.head, "height", u.height, "information", u.information, "integral", String.valueOf(u.integral),
                "logintime", (int) u.lastSeen, "money", money(u.money), "nick", u.nick, "occupation", occupationName(u),
                "sex", u.sex, "state", u.banned ? 0 : 1, "statement", statementName(u), "user", u.phone, "vipdate", (int) u.vipdate,
                "viplevel", u.viplevel, "wages", wagesName(u), "wechat", u.wechat, "weight", u.weight, "isreally", u.isreally,
                "islike", 0, "bindwx", u.wxUnion.isEmpty() ? 0 : 1, "bindqq", u.qqUnion.isEmpty() ? 0 : 1, "ispush", u.ispush,
                "isdetail", u.isdetail, "anchor_status", u.anchorStatus);
    }

    Map<String, Object> userInfo(User u, User viewer, long now) {
        return m("id", String.valueOf(u.id), "birthday_y", year(u), "province", u.province, "city", u.city, "area", u.area,
                "date", (int) u.date, "head", u.head, "height", u.height, "information", u.information, "logintime", (int) u.lastSeen,
                "nick", u.nick, "occupation", occupationName(u), "sex", u.sex, "state", u.banned ? 0 : 1, "statement", statementName(u),
                "vipdate", (int) u.vipdate, "viplevel", u.viplevel, "wages", wagesName(u), "wechat", u.wechat, "weight", u.weight,
                "isreally", u.isreally, "islike", follows(viewer, u) ? 1 : 0, "isonline", online(u, now) ? 1 : 0,
                "is_anchor", u.anchorStatus == 3 ? 1 : 0);
    }

    Map<String, Object> contact(User u, User viewer, long date) {
        return m("birthday_y", year(u), "date", date, "head", u.head, "id", String.valueOf(u.id), "isreally", u.isreally,
                "logintime", u.lastSeen, "nick", u.nick, "sex", u.sex, "statement", statementName(u), "vipdate", (int) u.vipdate,
                "viplevel", String.valueOf(u.viplevel), "wages", wagesName(u), "islike", follows(viewer, u) ? 1 : 0,
                "is_anchor", u.anchorStatus == 3 ? 1 : 0);
    }

    Map<String, Object> liveBean(User u, User viewer) {
        Map<String, Object> b = m("id", u.id, "uid", String.valueOf(u.id), "nick", u.nick, "head", u.head, "city", u.city,
                "province", u.province, "area", u.area, "birthday_y", year(u), "sex", u.sex, "online_status", u.online,
                "islike", follows(viewer, u) ? 1 : 0, "price", u.price, "show_video", u.showVideo, "hobby", u.hobby,
                "introduct", u.introduct, "isreally", u.isreally, "vipdate", (int) u.vipdate, "viplevel", u.viplevel,
                "level", level(u.exp));
        b.putAll(confNames(u));
        return b;
    }

    Map<String, Object> confNames(User u) {
        return m("figure", u.figure, "figure_str", name(anchorConf, u.figure, "name"), "bust", u.bust,
                "bust_str", name(anchorConf, u.bust, "name"), "mettle", u.mettle, "mettle_str", name(anchorConf, u.mettle, "name"));
    }

    Map<String, Object> anchorBean(User u, long now) {
        int lv = level(u.exp), cur = LEVEL_EXP[lv - 1], next = lv < LEVEL_EXP.length ? LEVEL_EXP[lv] : cur;
        long online = u.onlineSecs + (u.online > 0 ? now - u.onlineSince : 0);
        Map<String, Object> b = m("ac_status", u.anchorStatus, "connectivity", u.calls, "duration", (int) (online / 60), "exp", u.exp,
                "hobby", u.hobby, "introduct", u.introduct, "level", lv, "login_time", (int) u.lastSeen, "online_status", u.online,
                "price", u.price, "revenue", money(u.revenue), "show_video", u.showVideo, "uid", u.id,
                "last_exp", String.valueOf(Math.max(0, next - u.exp)),
                "exp_sign", next > cur ? (u.exp - cur) * 100 / (next - cur) : 100, "money", Math.round(u.income * 100) / 100.0,
                "show_video_verify", u.pendingVideo.isEmpty() ? 0 : 1);
        b.putAll(confNames(u));
        return b;
    }

    Map<String, Object> userEdit(User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        Object[] kv = {"anchor_status", u.anchorStatus, "apikey", "", "area", u.area, "ban_time", "0", "birthday", u.birthday,
                "channel", "", "cid", "", "city", u.city, "date", u.date, "gid", "", "head", u.head, "height", u.height,
                "information", u.information, "integral", u.integral, "isdetail", u.isdetail, "ispush", u.ispush,
                "isreally", u.isreally, "latitude", u.lat, "logintime", u.lastSeen, "longitude", u.lng, "model", "",
                "money", money(u.money), "nick", u.nick, "occupation", u.occupation, "pass", "", "perfect", complete(u) ? 1 : 0,
                "province", u.province, "qq_unionid", u.qqUnion, "regip", "", "sex", u.sex, "state", u.banned ? 0 : 1,
                "statement", u.statement, "uid", u.id, "user", u.phone, "vendor", "", "vipdate", u.vipdate, "viplevel", u.viplevel,
                "wages", u.wages, "wechat", u.wechat, "weight", u.weight, "withdraw", "0", "wx_unionid", u.wxUnion};
        for (int i = 0; i < kv.length; i += 2) b.put((String) kv[i], String.valueOf(kv[i + 1]));
        b.put("id", u.id);
        return b;
    }

    Map<String, Object> logView(Log l) {
        User w = users.get(l.watch);
        Map<String, Object> base = w == null ? null : m("head", w.head, "isreally", String.valueOf(w.isreally), "nick", w.nick,
                "sex", String.valueOf(w.sex), "vipdate", String.valueOf(w.vipdate), "viplevel", String.valueOf(w.viplevel));
        return m("aftermoney", money(l.after), "baseinfo", base, "beforemoney", money(l.before), "id", String.valueOf(l.id),
                "info", l.info, "money", money(l.money), "status", l.status, "time", (int) l.time, "uid", l.uid, "type", l.type,
                "watchid", l.watch, "m_info", l.mInfo);
    }
}
