// Stands in for the backend's account area: SMS codes, login/register/visitor sessions, profiles,
// follows, fans and visitors, lists of users, chat checks and reports.
package com.jalvovan.tbr.stubserver;

import static com.jalvovan.tbr.stubserver.Wire.err;
import static com.jalvovan.tbr.stubserver.Wire.m;

import com.jalvovan.tbr.stubserver.Store.User;
import com.jalvovan.tbr.stubserver.Wire.Req;
import com.jalvovan.tbr.stubserver.Wire.Route;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class AccountApi {
    private static final String[] NICK_A = {"快乐的", "安静的", "温柔的", "可爱的", "勇敢的", "甜甜的", "爱笑的", "酷酷的"};
    private static final String[] NICK_B = {"小鹿", "星星", "云朵", "橘子", "海风", "月亮", "樱桃", "柠檬"};
    private final StubServer s;
    private final Store st;
    private final Random rnd = new Random();

    AccountApi(StubServer s) { this.s = s; this.st = s.st; }

    void register(Map<String, Route> r) {
        r.put("/api/conduct/sendSmsCode", this::sendSms);
        r.put("/api/user/login2", this::login);
        r.put("/api/user/oneKeyLogin", this::oneKeyLogin);
        r.put("/api/user/wechatLogin", q -> unionLogin(q, true));
        r.put("/api/user/qqLogin", q -> unionLogin(q, false));
        r.put("/api/user/visitorLogin", this::visitorLogin);
        r.put("/api/user/loginOut", q -> { st.logout(q.me()); return ""; });
        r.put("/api/user/cancel", q -> { User u = q.me(); st.logout(u); u.cancelled = true; return ""; });
        r.put("/api/user/register", this::registerUser);
        r.put("/api/user/findPassword", this::findPassword);
        r.put("/api/user/updateUser", this::updatePhone);
        r.put("/api/user/bindWeChat", q -> bind(q, true));
        r.put("/api/user/bindQQ", q -> bind(q, false));
        r.put("/api/user/unBind", q -> { q.me().wxUnion = ""; return ""; });
        r.put("/api/user/unBindQQ", q -> { q.me().qqUnion = ""; return ""; });
        r.put("/api/conduct/openAppCount", q -> { st.openApps.add(q.s("uuid")); return ""; });
        r.put("/api/conduct/delAppCount", q -> { st.openApps.remove(q.s("uuid")); return ""; });
        r.put("/api/user/getMe", this::getMe);
        r.put("/api/main/getMyIndexCount", q -> {
            User u = q.me();
            return m("fansCount", st.fans(u), "likeCount", likes(u).size(), "visitorCount", st.visitors(u));
        });
        r.put("/api/user/getUserInfoById", this::userById);
        r.put("/api/user/setMeFirst", this::setMeFirst);
        r.put("/api/user/setMeNew", this::setMeNew);
        r.put("/api/user/getRandomName", this::randomName);
        r.put("/api/user/setPush", q -> { q.me().ispush = q.i("ispush", 1); return ""; });
        r.put("/api/user/setDetailMsg", q -> { q.me().isdetail = q.i("isDetail", 1); return ""; });
        r.put("/api/user/setOnline", q -> { q.me().lastSeen = q.now; return ""; });
        r.put("/api/user/setPosition", q -> { User u = q.me(); u.lng = q.d("longitude"); u.lat = q.d("latitude"); return ""; });
        r.put("/api/main/getIndexList", this::indexList);
        r.put("/api/main/myApply", this::myApply);
        r.put("/api/visitor/getVisitorList", this::visitorList);
        r.put("/api/fans/getLikeList", this::likeList);
        r.put("/api/fans/getFansList", this::fansList);
        r.put("/api/fans/likeUser", q -> {
            User u = q.me(), t = st.need(q.s("id"));
            if (t.id == u.id) throw err("-1", "不能关注自己");
            u.likes.putIfAbsent(t.id, q.now);
            return "";
        });
        r.put("/api/fans/unlikeUser", q -> { q.me().likes.remove(st.need(q.s("id")).id); return ""; });
        r.put("/api/conduct/judgeUser", q -> { q.me(); return m("isfrost", st.need(q.s("tid")).banned ? 0 : 1, "issend", 1); });
        r.put("/api/conduct/isSendMimi", q -> {
            User u = q.me(), t = st.need(q.s("tid"));
            return m("isfrost", t.banned ? 0 : 1, "issend", st.asked.add(u.id + ":" + t.id + ":" + q.s("type")) ? 1 : 0);
        });
        r.put("/api/conduct/todayChat", this::todayChat);
        r.put("/api/conduct/report", q -> {
            User u = q.me();
            st.reports.add(m("from", String.valueOf(u.id), "tid", st.need(q.s("tid")).id + "", "con", q.s("con"), "time", q.now));
            return "";
        });
        r.put("/api/livevideo/inBlacklist", q -> {
            User u = q.me(), t = st.need(q.s("tid"));
            return m("head", t.head, "id", t.id, "nick", t.nick, "sex", String.valueOf(t.sex), "isInBlackList", st.blocked(t.id, u.id) ? 1 : 0);
        });
        r.put("/api/user/setReally", q -> {
            if (!q.has("video")) throw err("-1", "请上传认证视频");
            q.me().reallyVideo = q.s("video");
            return "";
        });
        r.put("/api/user/getReallyVideo", q -> {
            String v = q.me().reallyVideo;
            if (v.isEmpty()) throw err("-1", "未上传认证视频");
            return v;
        });
        r.put("/api/media/isAttesting", q -> {
            User u = q.me();
            if (u.isreally == 1) throw err("2", "已通过认证");
            if (!u.reallyVideo.isEmpty()) throw err("-1", "认证视频审核中");
            return "";
        });
        r.put("/api/service/getIpAddress", q -> m("ip", q.remote, "province", q.user == null ? "" : q.user.province,
                "city", q.user == null ? "" : q.user.city));
    }

    /** Encrypted fields arrive through AESUtils.encryptToken; plain values pass unchanged. */
    private static String dec(String v) { String d = Wire.decryptToken(v); return d == null ? v : d; }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(st.sms.get(phone))) throw err("-1", "验证码错误");
        st.sms.remove(phone);
    }

    private Map<String, Object> account(User u, Req r, boolean newSession) {
        if (u.banned) throw err("-1", "账号已被封禁");
        String token = newSession || u.token == null ? st.login(u, r.now) : u.token;
        return m("uid", String.valueOf(u.id), "user", u.phone, "apikey", Wire.encryptToken(token, r.now), "usig", Store.sig(u.id));
    }

    private Object sendSms(Req r) {
        String phone = dec(r.s("mobile"));
        if (!phone.matches("1\\d{10}")) throw err("-1", "手机号格式错误");
        st.sms.put(phone, String.valueOf(1000 + rnd.nextInt(9000)));
        return "";
    }

    private Object login(Req r) {
        String phone = dec(r.s("user"));
        User u = st.byPhone(phone);
        if (r.has("apikey") && (!r.has("code") || "6666".equals(r.s("code")))) { // re-login with the key a registration, binding or one-key login returned
            Integer id = st.tokens.get(String.valueOf(Wire.decryptToken(r.s("apikey"))));
            if (id == null || u == null || u.id != id) throw err("-1", "登录信息无效，请重新登录");
            return account(u, r, false);
        }
        if (r.has("pass")) {
            if (u == null) throw err("-1", "该手机号未注册");
            if (u.pass.isEmpty() || !u.pass.equals(dec(r.s("pass")))) throw err("-1", "账号或密码错误");
        } else {
            checkCode(phone, r.s("code"));
            if (u == null) u = st.newUser(phone, r.now);
        }
        return account(u, r, true);
    }

    private Object oneKeyLogin(Req r) {
        java.util.function.Function<String, String> f = s.oneKeyResolver;
        String phone = f == null ? null : f.apply(r.s("token"));
        if (phone == null) throw err("-1", "一键登录失败，请使用验证码登录");
        User u = st.byPhone(phone);
        return account(u == null ? st.newUser(phone, r.now) : u, r, true);
    }

    private Object unionLogin(Req r, boolean wx) {
        String union = dec(r.s("unionId"));
        for (User u : st.users.values())
            if (!u.cancelled && !union.isEmpty() && union.equals(wx ? u.wxUnion : u.qqUnion)) return account(u, r, true);
        throw err("-2", "请先绑定手机号");
    }

    private Object visitorLogin(Req r) {
        String token = "v" + java.util.UUID.randomUUID().toString().replace("-", "");
        st.visitorTokens.put(token, r.s("uuid"));
        return Wire.encryptToken(token, r.now);
    }

    private Object registerUser(Req r) {
        String phone = dec(r.s("user")), pass = dec(r.s("pass"));
        if (!phone.matches("1\\d{10}")) throw err("-1", "手机号格式错误");
        if (st.byPhone(phone) != null) throw err("-1", "该手机号已注册");
        if (pass.length() < 6) throw err("-1", "密码至少6位");
        checkCode(phone, r.s("code"));
        User u = st.newUser(phone, r.now);
        u.pass = pass;
        if (r.has("wx_unionid")) u.wxUnion = dec(r.s("wx_unionid"));
        if (r.has("qq_unionid")) u.qqUnion = dec(r.s("qq_unionid"));
        return Wire.encryptToken(st.login(u, r.now), r.now);
    }

    private Object findPassword(Req r) {
        String phone = dec(r.s("user")), pass = dec(r.s("newpass"));
        User u = st.byPhone(phone);
        if (u == null) throw err("-1", "该手机号未注册");
        if (pass.length() < 6) throw err("-1", "密码至少6位");
        checkCode(phone, r.s("code"));
        u.pass = pass;
        return "";
    }

    private Object updatePhone(Req r) {
        User u = r.me();
        String phone = dec(r.s("user"));
        User other = st.byPhone(phone);
        if (other != null && other != u) throw err("-1", "该手机号已被绑定");
        checkCode(phone, r.s("code"));
        u.phone = phone;
        return "";
    }

    private Object bind(Req r, boolean wx) {
        String union = dec(r.s("unionId"));
        if (union.isEmpty()) throw err("-1", "授权失败");
        User u = r.user;
        if (u == null && r.has("user")) {
            String phone = dec(r.s("user"));
            checkCode(phone, r.s("code"));
            u = st.byPhone(phone);
            if (u == null) u = st.newUser(phone, r.now);
        }
        for (User o : st.users.values()) {
            if (o.cancelled || !union.equals(wx ? o.wxUnion : o.qqUnion)) continue;
            if (u == null) u = o;
            else if (o != u) throw err("-1", wx ? "该微信已绑定其他账号" : "该QQ已绑定其他账号");
        }
        if (u == null) throw err("-2", "请先绑定手机号");
        if (wx) u.wxUnion = union; else u.qqUnion = union;
        return account(u, r, r.user == null).get("apikey");
    }

    private Object getMe(Req r) {
        User u = r.me();
        return m("FansCount", st.fans(u), "LikeCount", likes(u).size(), "VisitorCount", st.visitors(u), "me", st.loginUser(u));
    }

    private Object userById(Req r) {
        User t = st.need(r.s("id")), v = r.user;
        if (v != null && v.id != t.id) st.visits.add(new long[]{v.id, t.id, r.now});
        return st.userInfo(t, v, r.now);
    }

    private Object setMeFirst(Req r) {
        User u = r.me();
        int sex = r.i("sex", 0);
        if (!r.has("nick")) throw err("-1", "请输入昵称");
        if (sex != 1 && sex != 2) throw err("-1", "请选择性别");
        if (u.sex != 0 && u.sex != sex) throw err("-1", "性别不可修改");
        u.nick = r.s("nick");
        u.sex = sex;
        if (r.has("head")) u.head = r.s("head");
        return st.userEdit(u);
    }

    private Object setMeNew(Req r) {
        User u = r.me();
        if (r.p.containsKey("nick") && !r.has("nick")) throw err("-1", "请输入昵称");
        String[] keys = {"head", "nick", "birthday", "height", "weight", "information", "province", "city", "area"};
        for (String k : keys) {
            if (!r.p.containsKey(k)) continue;
            String v = r.s(k);
            switch (k) {
                case "head": u.head = v; break;
                case "nick": u.nick = v; break;
                case "birthday": u.birthday = v; break;
                case "height": u.height = v; break;
                case "weight": u.weight = v; break;
                case "information": u.information = v; break;
                case "province": u.province = v; break;
                case "city": u.city = v; break;
                default: u.area = v;
            }
        }
        if (r.has("statement")) u.statement = r.s("statement");
        if (r.has("occupation")) u.occupation = r.s("occupation");
        if (r.has("wages")) u.wages = r.s("wages");
        return "";
    }

    private Object randomName(Req r) {
        Set<String> taken = new HashSet<>();
        for (User u : st.users.values()) taken.add(u.nick);
        String n;
        do {
            n = NICK_A[rnd.nextInt(NICK_A.length)] + NICK_B[rnd.nextInt(NICK_B.length)];
            if (taken.contains(n)) n += rnd.nextInt(1000);
        } while (taken.contains(n));
        return m("name", n);
    }

    /** Adcodes: "xx0000" is a province, "xxxx00" a city, else a district. */
    static boolean inArea(int code, int filter) {
        if (filter == 0) return true;
        if (code == 0) return false;
        if (filter % 10000 == 0) return code / 10000 == filter / 10000;
        if (filter % 100 == 0) return code / 100 == filter / 100;
        return code == filter;
    }

    private Object indexList(Req r) {
        User v = r.user;
        Set<String> wages = ids(r.s("wages")), occ = ids(r.s("occupation"));
        int address = r.i("address", 0);
        List<User> list = new ArrayList<>();
        for (User u : st.users.values()) {
            if (u.cancelled || u.banned || !st.complete(u) || v != null && (u.id == v.id || v.sex != 0 && u.sex == v.sex)) continue;
            if (v != null && (st.blocked(u.id, v.id) || st.blocked(v.id, u.id))) continue;
            if (r.i("isreally", 0) == 1 && u.isreally != 1 || r.i("isvip", 0) == 1 && !st.isVip(u, r.now)) continue;
            if (!wages.isEmpty() && !wages.contains(u.wages) || !occ.isEmpty() && !occ.contains(u.occupation)) continue;
            if (!inArea(u.adcode, address)) continue;
            list.add(u);
        }
        list.sort(r.i("order", 0) == 1 ? Comparator.comparingLong((User u) -> -u.date) : Comparator.comparingLong((User u) -> -u.lastSeen));
        List<Object> out = new ArrayList<>();
        for (User u : Wire.page(list, r.page(), 10)) out.add(st.userInfo(u, v, r.now));
        return out;
    }

    private static Set<String> ids(String csv) {
        Set<String> s = new HashSet<>(Arrays.asList(csv.split(",")));
        s.remove("");
        s.remove("0");
        return s;
    }

    private List<User> likes(User u) {
        List<User> out = new ArrayList<>();
        for (Integer id : u.likes.keySet()) { User t = st.user(id); if (t != null) out.add(t); }
        return out;
    }

    private List<Object> contacts(List<Object[]> rows, User me, Req r) {
        List<Object> out = new ArrayList<>();
        for (Object[] row : Wire.page(rows, r.page(), 10)) out.add(st.contact((User) row[0], me, (Long) row[1]));
        return out;
    }

    private Object visitorList(Req r) {
        User me = r.me();
        Map<Integer, Long> last = new HashMap<>();
        for (long[] v : st.visits) if (v[1] == me.id) last.merge((int) v[0], v[2], Math::max);
        List<Object[]> rows = new ArrayList<>();
        last.forEach((id, t) -> { User u = st.user(id); if (u != null) rows.add(new Object[]{u, t}); });
        rows.sort(Comparator.comparingLong(o -> -(Long) o[1]));
        return contacts(rows, me, r);
    }

    private Object likeList(Req r) {
        User me = r.me();
        List<Object[]> rows = new ArrayList<>();
        for (User u : likes(me)) rows.add(new Object[]{u, me.likes.get(u.id)});
        if (r.i("order", 0) == 1) rows.sort(Comparator.comparingLong(o -> -((User) o[0]).lastSeen));
        else rows.sort(Comparator.comparingLong(o -> -(Long) o[1]));
        return contacts(rows, me, r);
    }

    private Object fansList(Req r) {
        User me = r.me();
        List<Object[]> rows = new ArrayList<>();
        for (User u : st.users.values()) if (!u.cancelled && u.likes.containsKey(me.id)) rows.add(new Object[]{u, u.likes.get(me.id)});
        rows.sort(Comparator.comparingLong(o -> -(Long) o[1]));
        return contacts(rows, me, r);
    }

    /** Users this one invited, with the commission their recharges earned. */
    private Object myApply(Req r) {
        User me = r.me();
        List<Object> out = new ArrayList<>();
        for (User u : st.users.values()) {
            if (u.cancelled || u.inviter != me.id) continue;
            double paid = 0;
            for (Store.Order o : st.orders) if (o.paid && o.useat == 1 && o.uid == u.id) paid += o.diamonds;
            out.add(m("nick", u.nick, "head", u.head, "money", Math.round(paid * Store.INVITE_SHARE * 100) / 100.0));
        }
        return out;
    }

    private Object todayChat(Req r) {
        User me = r.me();
        int tid = st.need(r.s("tid")).id;
        Set<Integer> today = st.chatsToday.computeIfAbsent(me.id + ":" + r.now / 86400, k -> new HashSet<>());
        if (r.i("type", 1) == 2) { today.add(tid); return ""; }
        if (!today.contains(tid) && today.size() >= Store.CHAT_PEERS_PER_DAY) throw err("-1", "今日聊天人数已达上限，明天再来吧");
        return "";
    }
}
