// Stands in for the backend's content area and for Qiniu: config lists, banners, agreements, upload tokens,
// the upload host itself and the image censor, world posts and likes, album media, burn/red-packet messages.
package com.jalvovan.tbr.stubserver;

import static com.jalvovan.tbr.stubserver.Wire.err;
import static com.jalvovan.tbr.stubserver.Wire.m;

import com.google.gson.JsonParser;
import com.jalvovan.tbr.stubserver.Store.Media;
import com.jalvovan.tbr.stubserver.Store.Post;
import com.jalvovan.tbr.stubserver.Store.User;
import com.jalvovan.tbr.stubserver.Wire.Raw;
import com.jalvovan.tbr.stubserver.Wire.Req;
import com.jalvovan.tbr.stubserver.Wire.Route;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ContentApi {
    private final Store st;

    ContentApi(StubServer s) { this.st = s.st; }

    void register(Map<String, Route> r) {
        r.put("/api/conf/getOccupationsList", q -> st.occupations);
        r.put("/api/conf/getWagessList", q -> st.wages);
        r.put("/api/conf/getStatementsList", q -> st.statements);
        r.put("/api/conf/getActivitysList", q -> st.activitys);
        r.put("/api/conf/getAgreementList", q -> st.agreements);
        r.put("/api/conf/getBannerIndex", q -> banners(q.i("type", 2)));
        r.put("/api/conf/getBanner", q -> banners(1));
        r.put("/api/conf/getver", q -> st.appUpdate);
        r.put("/api/conf/getVersion", q -> st.versions);
        r.put("/api/conf/getAllConfig", q -> m(q.has("config") ? q.s("config") : "switch", st.switchConf));
        r.put("/api/conf/getToken", this::upToken);
        r.put("/qiniu/", this::qiniu);
        r.put("/api/conf/qnImgReview", this::censor);
        r.put("/api/world/getWorldList", this::worldList);
        r.put("/api/world/sendWorld", this::sendWorld);
        r.put("/api/world/star", q -> {
            User u = q.me();
            Post p = post(q.i("id", -1));
            if (!p.stars.add(u.id)) throw err("-1", "已经点过赞了");
            return String.valueOf(p.stars.size());
        });
        r.put("/api/world/delWorld", q -> {
            Post p = post(q.i("id", -1));
            if (p.uid != q.me().id) throw err("-1", "只能删除自己的动态");
            p.deleted = true;
            return "";
        });
        r.put("/api/media/getMedia", this::getMedia);
        r.put("/api/media/getMediaUrl", this::mediaUrl);
        r.put("/api/media/sendMedia", this::sendMedia);
        r.put("/api/media/delMedia", q -> { media(q.i("id", -1), q.me()).deleted = true; return ""; });
        r.put("/api/media/clearMedaHistory", q -> {
            User u = q.me();
            for (Media md : st.media) if (md.uid == u.id) st.mediaSeen.removeIf(k -> k.endsWith(":" + md.id));
            return "";
        });
        r.put("/api/tencent/getMsgStatus", q -> {
            String[] mid = mid(q);
            return m("partner", mid[0], "type", st.hbPaid.containsKey(q.s("mid")) ? 2 : -1, "url", "",
                    "status", st.msgStatus.getOrDefault(q.s("mid"), 1), "money", "0.0", "content", "");
        });
        r.put("/api/tencent/updateMsgStatus", q -> { mid(q); st.msgStatus.put(q.s("mid"), 2); return ""; });
        r.put("/api/msg/payMsgMoney", this::payMsg);
    }

    private List<Map<String, Object>> banners(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : st.banners) if (((Integer) b.get("type")) == type) out.add(b);
        return out;
    }

    private Object upToken(Req r) {
        User u = r.me();
        String token = "up" + u.id + ":" + java.util.UUID.randomUUID().toString().replace("-", "");
        // Tokens here are a random string tied to the user id, kept in upTokens with a deadline
        // one hour ahead and checked in qiniu by a map lookup. Qiniu's own upload tokens are an
        // access key, an HMAC-SHA1 signature and a base64-encoded put policy, and they are
        // verified without any table on the server.
        st.upTokens.put(token, r.now + 3600);
        return token;
    }

    /** Qiniu form upload (multipart token/key/file, or raw body with ?token=&key=) and GET /qiniu/<key>. */
    private Object qiniu(Req r) {
        String key = r.path.substring("/qiniu/".length());
        if ("GET".equals(r.method)) {
            byte[] b = st.uploads.get(key);
            return b == null ? new Raw(404, "application/json", "{\"error\":\"no such file or directory\"}") : new Raw(200, "application/octet-stream", b);
        }
        String token = r.s("token");
        String auth = r.h.getFirst("Authorization");
        if (token.isEmpty() && auth != null && auth.startsWith("UpToken ")) token = auth.substring(8);
        Long deadline = st.upTokens.get(token);
        if (deadline == null || deadline < r.now) return new Raw(401, "application/json", "{\"error\":\"bad token\"}");
        byte[] data = r.file != null ? r.file : r.body;
        // Qiniu answers with its own URL-safe base64 etag as hash, while this stub gives the plain
        // lowercase hex SHA-1 of the body.
        String hash = sha1(data);
        key = r.has("key") ? r.s("key") : hash;
        st.uploads.put(key, data);
        return new Raw(200, "application/json", Wire.GSON.toJson(m("hash", hash, "key", key)));
    }

    /** The censor reads what was uploaded under the uri's key: "pulp"/"sexy" content gets that label. */
    private Object censor(Req r) {
        r.me();
        String uri;
        try {
            uri = JsonParser.parseString(r.s("bodyStr")).getAsJsonObject().getAsJsonObject("data").get("uri").getAsString();
        } catch (RuntimeException e) {
            throw err("-1", "参数错误");
        }
        String key = uri.replaceAll("[?#].*$", "");
        key = key.substring(key.lastIndexOf('/') + 1);
        byte[] data = st.uploads.get(key);
        if (data == null) data = st.uploads.get(r.s("key"));
        if (data == null) return m("code", 404, "message", "fetch uri failed: " + uri, "result", null);
        String text = new String(data, StandardCharsets.ISO_8859_1);
        // The label depends only on whether the stored bytes, read as ISO-8859-1, contain the text
        // pulp or sexy. The scores are fixed at 0.99 or 0.9, and the terror and politician scenes
        // always pass. Qiniu's censor instead classifies the picture itself and reports model
        // scores.
        String label = text.contains("pulp") ? "pulp" : text.contains("sexy") ? "sexy" : "normal";
        String sug = label.equals("pulp") ? "block" : label.equals("sexy") ? "review" : "pass";
        Map<String, Object> pass = m("suggestion", "pass", "details", new ArrayList<>());
        return m("code", 200, "message", "OK", "result", m("suggestion", sug, "scenes", m(
                "pulp", m("suggestion", sug, "details", List.of(m("label", label, "score", label.equals("normal") ? 0.9 : 0.99, "suggestion", sug))),
                "terror", pass, "politician", m("suggestion", "pass"))));
    }

    private Post post(int id) {
        for (Post p : st.posts) if (p.id == id && !p.deleted) return p;
        throw err("-1", "动态不存在");
    }

    private Object worldList(Req r) {
        User v = r.user;
        int type = r.i("type", 0), uid = r.i("uid", 0), address = r.i("address", 0);
        List<Post> list = new ArrayList<>();
        for (int i = st.posts.size() - 1; i >= 0; i--) {
            Post p = st.posts.get(i);
            User a = st.user(p.uid);
            if (p.deleted || a == null || a.banned || type != 0 && p.type != type || uid != 0 && p.uid != uid) continue;
            if (!AccountApi.inArea(p.address, address) || v != null && st.blocked(p.uid, v.id)) continue;
            list.add(p);
        }
        List<Object> out = new ArrayList<>();
        for (Post p : Wire.page(list, r.page(), r.i("size", 10))) {
            User a = st.user(p.uid);
            out.add(m("area", a.area, "birthday_y", st.year(a), "city", a.city, "head", a.head, "id", p.id, "isreally", a.isreally,
                    "latitude", a.lat, "longitude", a.lng, "media", Wire.GSON.toJson(p.media), "nick", a.nick, "province", a.province,
                    "sex", a.sex, "text", p.text, "time", (int) p.time, "uid", a.id, "vipdate", (int) a.vipdate, "viplevel", a.viplevel,
                    "statement", st.statementName(a), "wages", st.wagesName(a), "islike", st.follows(v, a) ? 1 : 0, "type", p.type,
                    "information", a.information, "occupation", st.occupationName(a), "wechat", a.wechat,
                    "isstar", v != null && p.stars.contains(v.id) ? 1 : 0, "star", p.stars.size(), "is_anchor", a.anchorStatus == 3 ? 1 : 0));
        }
        return out;
    }

    private Object sendWorld(Req r) {
        User u = r.me();
        int type = r.i("type", 0);
        List<String> media = new ArrayList<>(Arrays.asList(r.s("media").split(",")));
        media.removeIf(String::isBlank);
        if (type == 0 && r.s("text").isEmpty()) throw err("-1", "请输入内容");
        if (type != 0 && media.isEmpty()) throw err("-1", "请上传图片或视频");
        Post p = new Post();
        p.id = st.posts.size() + 1; p.uid = u.id; p.type = type; p.text = r.s("text"); p.media = media;
        p.address = r.i("address", 0); p.time = r.now;
        st.posts.add(p);
        if (p.address != 0) u.adcode = p.address;
        return "";
    }

    private Media media(int id, User owner) {
        for (Media md : st.media)
            if (md.id == id && !md.deleted && (owner == null || md.uid == owner.id)) return md;
        throw err("-1", "内容不存在");
    }

    private Object getMedia(Req r) {
        User owner = st.need(r.s("id")), v = r.user;
        List<Object> out = new ArrayList<>();
        for (int i = st.media.size() - 1; i >= 0; i--) {
            Media md = st.media.get(i);
            if (md.deleted || md.uid != owner.id) continue;
            boolean gone = md.type == 3 && v != null && v.id != owner.id && st.mediaSeen.contains(v.id + ":" + md.id);
            out.add(m("date", (int) md.date, "id", md.id, "money", md.money, "type", md.type, "uid", md.uid, "url", md.url, "state", gone ? 1 : 0));
        }
        return out;
    }

    /** One look at a media item: burn-after-reading items open once, paid ones charge the viewer once. */
    private Object mediaUrl(Req r) {
        User v = r.me();
        Media md = media(r.i("id", -1), null);
        if (md.uid == v.id) return md.url;
        String seen = v.id + ":" + md.id;
        if (md.type == 3 && st.mediaSeen.contains(seen)) throw err("-1", "照片已焚毁");
        if (md.money > 0 && !st.mediaSeen.contains(seen)) {
            if (v.money < md.money) throw err("-2", "余额不足，请充值");
            User owner = st.need(String.valueOf(md.uid));
            st.book(v, false, -md.money, 6, "查看红包照片", owner.nick, owner.id, 1, r.now);
            st.book(owner, false, md.money, 23, "红包照片收入", v.nick, v.id, 1, r.now);
        }
        st.mediaSeen.add(seen);
        return md.url;
    }

    private Object sendMedia(Req r) {
        User u = r.me();
        int type = r.i("type", 1), money = r.i("money", 0);
        if (!r.has("url")) throw err("-1", "请先上传");
        if (type < 1 || type > 4 || money < 0) throw err("-1", "参数错误");
        Media md = new Media();
        md.id = st.media.size() + 1; md.uid = u.id; md.type = type; md.money = money; md.url = r.s("url"); md.date = r.now;
        st.media.add(md);
        return "";
    }

    /** mid = "<sender>_<receiver>_<seq>"; only the receiver asks about it. */
    private String[] mid(Req r) {
        User u = r.me();
        String[] p = r.s("mid").split("_");
        if (p.length != 3 || !p[1].equals(String.valueOf(u.id))) throw err("-1", "消息不存在");
        return p;
    }

    private Object payMsg(Req r) {
        String[] p = mid(r);
        User u = r.user, from = st.need(p[0]);
        Map<String, Object> done = st.hbPaid.get(r.s("mid"));
        if (done != null) return done;
        int money = r.i("money", 0);
        if (money <= 0) throw err("-1", "金额错误");
        if (u.money < money) throw err("-2", "余额不足，请充值");
        st.book(u, false, -money, 6, "查看红包图片", from.nick, from.id, 1, r.now);
        st.book(from, false, money, 23, "红包图片收入", u.nick, u.id, 1, r.now);
        Map<String, Object> bean = m("id", String.valueOf(st.hbPaid.size() + 1), "fuid", p[0], "tuid", p[1], "type", "2",
                "mid", r.s("mid"), "addtime", r.now, "readtime", r.now, "status", 1);
        st.hbPaid.put(r.s("mid"), bean);
        return bean;
    }

    private static String sha1(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
