// Stands in for the backend's live area: anchor applications, prices, online state and heartbeat, gifts,
// and the 1v1 call life cycle with per-minute charges; call signalling goes out as IM custom messages
// (sent by account "Invisible" through StubServer.setImSender).
package com.jalvovan.tbr.stubserver;

import static com.jalvovan.tbr.stubserver.Wire.err;
import static com.jalvovan.tbr.stubserver.Wire.m;

import com.jalvovan.tbr.stubserver.Store.Call;
import com.jalvovan.tbr.stubserver.Store.User;
import com.jalvovan.tbr.stubserver.Wire.Req;
import com.jalvovan.tbr.stubserver.Wire.Route;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LiveApi {
    private final Store st;

    LiveApi(StubServer s) { this.st = s.st; }

    void register(Map<String, Route> r) {
        r.put("/api/live/getAnchorList", this::anchorList);
        r.put("/api/live/getAnchorList_f", this::anchorList);
        r.put("/api/live/getAnchorInfoById", q -> st.liveBean(st.need(q.s("uid")), q.user));
        r.put("/api/live/getAnchorInfo", q -> st.anchorBean(q.me(), q.now));
        r.put("/api/live/getRegAnchor", q -> st.anchorBean(q.me(), q.now));
        r.put("/api/live/getAnchorConf", q -> st.anchorConf);
        r.put("/api/live/getGiftConf", q -> st.gifts);
        r.put("/api/live/regAnchor", q -> {
            User u = q.me();
            if (u.anchorStatus == 3) throw err("-1", "您已是主播");
            if (!q.has("show_video")) throw err("-1", "请上传展示视频");
            anchorFields(q, u);
            u.showVideo = q.s("show_video");
            u.anchorStatus = 1;
            return "";
        });
        r.put("/api/live/setAnchorInfo", q -> {
            User u = q.me();
            anchorFields(q, u);
            if (q.has("show_video") && !q.s("show_video").equals(u.showVideo)) {
                if (u.anchorStatus == 3) u.pendingVideo = q.s("show_video"); else u.showVideo = q.s("show_video");
            }
            return st.anchorBean(u, q.now);
        });
        r.put("/api/live/updateClaimUrl", q -> { q.me().claimVideo = q.s("claim_video"); return ""; });
        r.put("/api/live/getPriceConf", q -> {
            User u = q.me();
            List<String> show = new ArrayList<>();
            for (Map<String, Object> c : st.priceConf) show.add(Store.level(u.exp) >= (Integer) c.get("level") ? "" + c.get("price") : "");
            return m("conf", st.priceConf, "select", u.price, "show", show);
        });
        r.put("/api/live/setPrice", q -> {
            User u = anchor(q);
            int price = q.i("price", 0);
            for (Map<String, Object> c : st.priceConf) {
                if ((Integer) c.get("price") != price) continue;
                if (Store.level(u.exp) < (Integer) c.get("level")) throw err("-1", "等级不足，暂不可设置该价格");
                u.price = price;
                return "";
            }
            throw err("-1", "价格不存在");
        });
        r.put("/api/live/getSettleRecord", q -> { User u = q.me(); String s = u.settle; u.settle = ""; return s; });
        r.put("/api/tencent/makeAnchorOnliceStatus", q -> {
            User u = anchor(q);
            if (q.i("status", 0) == 1) {
                if (u.online == 0) { u.online = 1; u.onlineSince = q.now; }
                u.lastBeat = q.now;
            } else {
                if (u.online == 2) throw err("-3", "通话中，无法下线");
                offline(u, q.now);
            }
            return "";
        });
        r.put("/api/livevideo/updateOnline", q -> { q.me().lastBeat = q.now; return ""; });
        r.put("/api/livevideo/call", this::placeCall);
        r.put("/api/livevideo/enterRoom", this::accept);
        r.put("/api/livevideo/roomOk", this::roomOk);
        r.put("/api/livevideo/refuseRoom", q -> {
            Call c = call(q);
            if (c.state >= 2) throw err("-1", "通话已接通");
            hangUp(c, q.user, q.now);
            return "";
        });
        r.put("/api/livevideo/exitRoom", q -> {
            Call c = call(q);
            User me = q.user;
            if (c.state < 2) hangUp(c, me, q.now);
            else if (c.state == 2) {
                settle(c, q.now);
                if (c.state == 2) {
                    end(c, q.now, me.id);
                    int other = me.id == c.caller ? c.callee : c.caller;
                    st.im(other, m("type", "LiveExitRoom", "data", Wire.GSON.toJson(balance(c, other))));
                }
            }
            return balance(c, me.id);
        });
        r.put("/api/livevideo/sendGift", this::gift);
    }

    private User anchor(Req r) {
        User u = r.me();
        if (u.anchorStatus != 3) throw err("-1", "您还不是主播");
        return u;
    }

    private void anchorFields(Req r, User u) {
        if (r.has("figure")) u.figure = r.s("figure");
        if (r.has("bust")) u.bust = r.s("bust");
        if (r.has("mettle")) u.mettle = r.s("mettle");
        if (r.p.containsKey("hobby")) u.hobby = r.s("hobby");
        if (r.p.containsKey("introduct")) u.introduct = r.s("introduct");
    }

    private void offline(User u, long now) {
        if (u.online > 0) u.onlineSecs += now - u.onlineSince;
        u.online = 0;
    }

    private Object anchorList(Req r) {
        List<User> list = new ArrayList<>();
        for (User u : st.users.values())
            if (!u.cancelled && !u.banned && u.anchorStatus == 3 && (r.user == null || u.id != r.user.id)) list.add(u);
        list.sort(Comparator.comparingInt((User u) -> u.online == 1 ? 0 : u.online == 2 ? 1 : 2).thenComparingLong(u -> -u.lastSeen));
        List<Object> out = new ArrayList<>();
        for (User u : Wire.page(list, r.page(), 10)) out.add(st.liveBean(u, r.user));
        return out;
    }

    // ---- calls ----
    private boolean busy(User u) {
        for (Call c : st.calls.values()) if (c.state < 3 && (c.caller == u.id || c.callee == u.id)) return true;
        return false;
    }

    private boolean recharged(User u) {
        for (Store.Order o : st.orders) if (o.paid && o.useat == 1 && o.uid == u.id) return true;
        return false;
    }

    private Map<String, Object> params(Call c, int uid) {
        return m("app_id", Store.TRTC_APP_ID, "room_id", String.valueOf(c.room), "user_id", String.valueOf(uid), "user_sig", Store.sig(uid));
    }

    private Object placeCall(Req r) {
        User me = r.me(), t = st.need(r.s("tid"));
        if (t.id == me.id) throw err("-1", "不能呼叫自己");
        if (st.blocked(t.id, me.id)) throw err("-1", "对方已将您拉黑");
        if (busy(me)) throw err("-1", "您正在通话中");
        if (t.anchorStatus == 3 && t.online == 0) throw err("-1", "对方不在线");
        if (busy(t)) throw err("-1", "对方忙线中，请稍后再试");
        Call c = new Call();
        boolean callerPays = t.anchorStatus == 3 || me.anchorStatus != 3;
        User payer = callerPays ? me : t, payee = callerPays ? t : me;
        c.price = payee.anchorStatus == 3 ? payee.price : (Integer) st.priceConf.get(0).get("price");
        if (payer == me && me.money < c.price) throw err("-2", "余额不足，请充值");
        c.cid = st.calls.size() + 1; c.room = 100000 + (int) c.cid; c.caller = me.id; c.callee = t.id;
        c.payer = payer.id; c.payee = payee.id; c.created = r.now;
        st.calls.put(c.cid, c);
        int min = (int) (payer.money / c.price), paid = recharged(payer) ? 1 : 0;
        st.im(t.id, m("type", "LiveCall", "cid", "" + c.cid, "free", 0, "min", min, "haspayed", paid, "roomParams", params(c, t.id),
                "user", m("area", me.area, "birthday_y", st.year(me), "city", me.city, "head", me.head, "islike", st.follows(t, me) ? 1 : 0,
                        "nick", me.nick, "province", me.province, "sex", "" + me.sex, "uid", "" + me.id, "price", c.price)));
        return m("cid", "" + c.cid, "min", min, "haspayed", paid, "roomParams", params(c, me.id), "type", "LiveCall");
    }

    private Call call(Req r) {
        User me = r.me();
        Call c = null;
        try { c = st.calls.get(Long.parseLong(r.s("cid"))); } catch (NumberFormatException ignored) { }
        if (c == null || c.caller != me.id && c.callee != me.id) throw err("-2", "通话不存在");
        return c;
    }

    private Object accept(Req r) {
        Call c = call(r);
        if (c.callee != r.user.id || c.state != 0) throw err("-2", "通话已结束");
        User payer = st.users.get(c.payer);
        if (payer.money < c.price) {
            if (payer.id == c.callee) throw err("-4", "余额不足，请充值后接听");
            hangUp(c, r.user, r.now);
            throw err("-2", "对方余额不足，通话已结束");
        }
        c.state = 1;
        st.im(c.caller, m("type", "LiveEnterRoom", "cid", "" + c.cid));
        return "";
    }

    private Object roomOk(Req r) {
        Call c = call(r);
        if (c.caller != r.user.id || c.state != 1) throw err("-2", "通话已结束");
        c.state = 2;
        c.begin = r.now;
        User payee = st.users.get(c.payee);
        if (payee.anchorStatus == 3) payee.online = 2;
        payee.calls++;
        settle(c, r.now);
        if (c.state != 2) throw err("-2", "余额不足，通话已结束");
        Map<String, Object> bean = m("begintime", c.begin, "money", st.users.get(c.payer).money, "time", left(c, r.now));
        Map<String, Object> msg = m("type", "LiveRoomOk");
        msg.putAll(bean);
        st.im(c.callee, msg);
        return bean;
    }

    /** Ends a call that never connected: the callee refuses, the caller cancels. */
    private void hangUp(Call c, User by, long now) {
        if (c.state >= 2) return;
        end(c, now, by.id);
        if (by.id == c.callee) st.im(c.caller, m("type", "LiveRefuse", "cid", "" + c.cid));
        else st.im(c.callee, m("type", "LiveCancel", "cid", "" + c.cid));
    }

    private void end(Call c, long now, int by) {
        c.state = 3;
        c.end = now;
        c.endedBy = "" + by;
        User payee = st.users.get(c.payee);
        if (payee.online == 2 && !busy(payee)) payee.online = 1;
        if (c.begin > 0 && by != c.payee) payee.settle = Wire.GSON.toJson(balance(c, c.payee));
    }

    /** Seconds the payer's money still covers: the rest of the paid minute plus whole minutes left. */
    private long left(Call c, long now) {
        return c.begin + c.minutes * 60L - now + (long) (st.users.get(c.payer).money / c.price) * 60;
    }

    /** Charges every minute begun so far (a minute is paid when it starts); ends the call when money runs out. */
    private void settle(Call c, long now) {
        User payer = st.users.get(c.payer), payee = st.users.get(c.payee);
        while (c.state == 2 && c.minutes < (now - c.begin) / 60 + 1) {
            if (payer.money < c.price) {
                end(c, now, 0);
                st.im(payer.id, m("type", "Liveerror", "Text", "余额不足，通话已结束"));
                for (int to : new int[]{c.caller, c.callee}) st.im(to, m("type", "LiveClose", "data", Wire.GSON.toJson(balance(c, to))));
                return;
            }
            st.book(payer, false, -c.price, 4, "视频通话", payee.nick, payee.id, 1, now);
            earn(payee, c.price, 21, "通话收入", payer, now);
            c.minutes++;
            c.minMoney += c.price;
            if (c.minutes > 1) {
                st.im(payee.id, m("type", "LiveTimerToAnchor", "money", payer.money));
                long left = left(c, now);
                if (left <= 120) st.im(payer.id, m("type", "LiveTimer", "time", left));
            }
        }
    }

    private void earn(User payee, double amount, int type, String info, User from, long now) {
        double share = Math.round(amount * Store.ANCHOR_SHARE * 100) / 100.0;
        st.book(payee, payee.anchorStatus == 3, share, type, info, from.nick, from.id, 1, now);
        payee.revenue += share;
        payee.exp += (int) amount;
    }

    private Map<String, Object> balance(Call c, int uid) {
        User payee = st.users.get(c.payee);
        double total = c.minMoney + c.giftMoney;
        return m("exp", (int) total, "gift_count", "" + c.gifts, "is_free_start", 0, "msg_count", "0",
                "revenue", uid == c.payee ? Math.round(total * Store.ANCHOR_SHARE * 100) / 100.0 : 0.0,
                "start_time", (int) (c.begin > 0 ? c.begin : c.created), "stop_time", (int) c.end, "time_money", c.price,
                "total", Wire.money(total), "total_exp", payee.exp, "total_gift_money", Wire.money(c.giftMoney),
                "total_min_money", Wire.money(c.minMoney));
    }

    private Object gift(Req r) {
        User me = r.me(), to = st.need(r.s("aid"));
        Map<String, Object> g = null;
        for (Map<String, Object> e : st.gifts) if (String.valueOf(e.get("id")).equals(r.s("gid"))) g = e;
        if (g == null) throw err("-1", "礼物不存在");
        int price = (Integer) g.get("price");
        if (me.money < price) throw err("-2", "余额不足，请充值");
        st.book(me, false, -price, 5, "赠送礼物", (String) g.get("name"), to.id, 1, r.now);
        earn(to, price, 22, "礼物收入", me, r.now);
        Call c = null;
        try { c = st.calls.get(Long.parseLong(r.s("cid"))); } catch (NumberFormatException ignored) { }
        boolean inCall = c != null && c.state == 2 && c.payer == me.id && c.payee == to.id;
        if (inCall) { c.gifts++; c.giftMoney += price; }
        Map<String, Object> bean = m("gid", "" + g.get("id"), "gname", g.get("name"), "money", me.money, "price", price,
                "time", inCall ? left(c, r.now) : 0);
        st.im(to.id, m("type", "LiveShowGift", "data", Wire.GSON.toJson(bean)));
        return bean;
    }

    /** A recharge landed: tell both sides of the payer's running call. */
    void recharged(User u, long now) {
        for (Call c : st.calls.values()) {
            if (c.state != 2 || c.payer != u.id) continue;
            long left = left(c, now);
            for (int to : new int[]{c.caller, c.callee})
                st.im(to, m("type", "LiveRecharge", "status", left > 120 ? 1 : 0, "time", left, "money", u.money));
        }
    }

    /** Once a second: charge running calls, time out unanswered ones, drop anchors whose heartbeat stopped. */
    void tick(long now) {
        for (Call c : st.calls.values()) {
            if (c.state < 2 && now - c.created > 60) {
                end(c, now, 0);
                st.im(c.caller, m("type", "Livetimeout"));
                st.im(c.callee, m("type", "Livetimeout"));
            } else if (c.state == 2) settle(c, now);
        }
        for (User u : st.users.values()) {
            if (u.online == 1 && now - u.lastBeat > 120) {
                offline(u, now);
                st.im(u.id, m("type", "LiveOffLine"));
            }
        }
    }
}
