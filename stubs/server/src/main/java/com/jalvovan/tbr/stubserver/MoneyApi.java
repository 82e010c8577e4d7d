// Stands in for the backend's money area and the pay pages: price lists, wallet and anchor ledgers,
// withdrawal accounts, VIP, recharge/VIP orders (left unpaid: only StubServer.markOrderPaid pays one),
// events with their escrowed orders, and the anchors' subsidy sign-up.
package com.jalvovan.tbr.stubserver;

import static com.jalvovan.tbr.stubserver.Wire.err;
import static com.jalvovan.tbr.stubserver.Wire.m;

import com.jalvovan.tbr.stubserver.Store.ActOrder;
import com.jalvovan.tbr.stubserver.Store.Event;
import com.jalvovan.tbr.stubserver.Store.Log;
import com.jalvovan.tbr.stubserver.Store.Order;
import com.jalvovan.tbr.stubserver.Store.User;
import com.jalvovan.tbr.stubserver.Wire.Raw;
import com.jalvovan.tbr.stubserver.Wire.Req;
import com.jalvovan.tbr.stubserver.Wire.Route;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MoneyApi {
    private final StubServer s;
    private final Store st;

    MoneyApi(StubServer s) { this.s = s; this.st = s.st; }

    void register(Map<String, Route> r) {
        r.put("/api/conf/getRechargeList", q -> st.rechargeList);
        r.put("/api/conf/getVipList", q -> st.vipList);
        r.put("/api/money/getMoneyLog", q -> logs(q, false));
        r.put("/api/live/getMoneyLog", q -> logs(q, true));
        r.put("/api/money/removeRechargeRecord", q -> hide(q, false));
        r.put("/api/live/removeMoneyLog", q -> hide(q, true));
        r.put("/api/money/getZFB", q -> q.me().zfb);
        r.put("/api/money/setZFB", q -> { q.me().zfb = account(q); return ""; });
        r.put("/api/money/extractMoney", q -> withdraw(q, false));
        r.put("/api/live/getLiveCashO", q -> q.me().liveCash);
        r.put("/api/live/setLiveCashO", q -> { q.me().liveCash = account(q); return ""; });
        r.put("/api/live/delLiveCashO", q -> { q.me().liveCash = null; return ""; });
        r.put("/api/live/extractMoney", q -> withdraw(q, true));
        r.put("/api/vip/getVipCount", q -> {
            Set<Integer> buyers = new HashSet<>();
            for (Order o : st.orders) if (o.paid && o.useat == 2) buyers.add(o.uid);
            return String.valueOf(buyers.size());
        });
        r.put("/api/vip/getExpVip", q -> {
            User u = q.me();
            if (u.expVipUsed) throw err("-1", "您已领取过体验会员");
            if (st.isVip(u, q.now)) throw err("-1", "您已是会员");
            u.expVipUsed = true;
            u.vipdate = q.now + 86400;
            u.viplevel = 1;
            return m("vipdate", (int) u.vipdate, "viplevel", u.viplevel);
        });
        r.put("/api/vip/alertExpVip", q -> {
            User u = q.me();
            String day = String.valueOf(q.now / 86400);
            if (!u.expVipUsed || st.isVip(u, q.now) || day.equals(u.expAlertDay)) return "0";
            u.expAlertDay = day;
            return "1";
        });
        r.put("/api/vip/openingVip", q -> {
            Order o = order(q.me(), 2, q.s("id"), 0, q.now);
            throw err("-1", "订单" + o.id + "待支付");
        });
        r.put("/api/pay/suningWxH5", q -> payPage(q, 7));
        r.put("/api/pay/suningAliH5", q -> payPage(q, 10));
        r.put("/api/pay/wxIndex", q -> {
            Order o = order(st.need(q.s("uid")), q.i("useat", 1), q.s("id"), 7, q.now);
            // The reply has a fixed appid and mch_id, the order time as nonce_str, an empty
            // private_key, and a sign that is only the hex hash code of the order id. WeChat Pay's
            // sign is an MD5 or HMAC-SHA256 digest over the sorted parameters and the merchant
            // key.
            return Wire.GSON.toJson(m("appid", "wxstub", "mch_id", "stub", "nonce_str", String.valueOf(o.time), "prepay_id", "prepay" + o.id,
                    "result_code", "SUCCESS", "return_code", "SUCCESS", "return_msg", "OK", "sign", Integer.toHexString(Long.hashCode(o.id)),
                    "trade_type", "APP", "private_key", ""));
        });
        r.put("/api/pay/alIndex", q -> {
            Order o = order(st.need(q.s("uid")), q.i("useat", 1), q.s("id"), 10, q.now);
            // This order string has only out_trade_no, total_amount and subject, and it is
            // unsigned. Alipay's app-pay string puts these fields in a biz_content JSON, next to
            // app_id, method, timestamp and an RSA signature.
            return "out_trade_no=" + o.id + "&total_amount=" + o.pay + "&subject=" + (o.useat == 1 ? "recharge" : "vip");
        });
        r.put("/api/activitys/getActivitys", q -> {
            User u = st.need(q.s("id"));
            List<Object> out = new ArrayList<>();
            for (Event e : st.events)
                if (!e.deleted && e.uid == u.id)
                    out.add(m("id", e.id, "money", (double) e.money, "type", e.type, "uid", e.uid, "title", Store.name(st.activitys, "" + e.type, "activitys")));
            return out;
        });
        r.put("/api/activitys/addActivitys", q -> {
            User u = q.me();
            int type = q.i("type", 0), money = q.i("money", 0);
            if (Store.name(st.activitys, "" + type, "activitys").isEmpty()) throw err("-1", "活动类型不存在");
            if (!q.has("money")) throw err("-1", "请设置活动金额");
            if (money < 10 || money > 5000) throw err("-1", "活动金额需在10-5000钻石之间");
            Event e = new Event();
            e.id = st.events.size() + 1; e.uid = u.id; e.type = type; e.money = money;
            st.events.add(e);
            return "";
        });
        r.put("/api/activitys/delActivitys", q -> {
            Event e = event(q.i("id", -1));
            if (e.uid != q.me().id) throw err("-1", "只能删除自己的活动");
            e.deleted = true;
            return "";
        });
        r.put("/api/activitys/joinActorder", this::join);
        r.put("/api/activitys/getMyActorder", q -> orders(q, true));
        r.put("/api/activitys/getMyJoinActorder", q -> orders(q, false));
        r.put("/api/activitys/finishActorder", q -> {
            ActOrder o = act(q, false, 0);
            o.state = 1;
            User c = st.need("" + o.creator);
            st.book(c, false, o.money, 24, "活动收入", q.user.nick, o.joiner, 1, q.now);
            return "";
        });
        r.put("/api/activitys/refuseActorder", q -> { ActOrder o = act(q, false, 0); o.state = -1; o.upa = q.s("upa"); return ""; });
        r.put("/api/activitys/refuseActorderOK", q -> {
            ActOrder o = act(q, true, -1);
            o.state = 2;
            st.book(st.need("" + o.joiner), false, o.money, 8, "活动退款", q.user.nick, o.creator, 1, q.now);
            return "";
        });
        r.put("/api/activitys/appealActorder", q -> { ActOrder o = act(q, true, -1); o.state = -2; o.upb = q.s("upb"); return ""; });
        r.put("/api/activitys/removeActiveRecord", q -> {
            User u = q.me();
            ActOrder o = actOrder(q.i("id", -1));
            if (o.creator != u.id && o.joiner != u.id) throw err("-1", "记录不存在");
            o.hidden.add(u.id);
            return "";
        });
        r.put("/api/apipactive/activeRegist", q -> {
            User u = q.me();
            if (u.anchorStatus != 3) throw err("-1", "只有主播才能报名");
            if (!st.subsidy.add(u.id)) throw err("-1", "您已报名");
            return "";
        });
        r.put("/api/apipactive/getRegistStatus", q -> m("code", st.subsidy.contains(q.me().id) ? 2 : 1));
    }

    // ---- wallet ----
    private Object logs(Req r, boolean anchor) {
        User u = r.me();
        List<Log> mine = new ArrayList<>();
        for (int i = st.logs.size() - 1; i >= 0; i--) {
            Log l = st.logs.get(i);
            if (l.uid == u.id && l.anchor == anchor && !l.hidden) mine.add(l);
        }
        List<Object> out = new ArrayList<>();
        for (Log l : Wire.page(mine, r.page(), r.i("size", 15))) out.add(st.logView(l));
        return out;
    }

    private Object hide(Req r, boolean anchor) {
        User u = r.me();
        for (Log l : st.logs)
            if (String.valueOf(l.id).equals(r.s("id")) && l.uid == u.id && l.anchor == anchor) { l.hidden = true; return ""; }
        throw err("-1", "记录不存在");
    }

    private Map<String, Object> account(Req r) {
        User u = r.me();
        if (!r.has("name") || !r.has("account")) throw err("-1", "请填写姓名和账号");
        return m("account", r.s("account"), "delete_at", 0, "id", u.id, "insert_at", (int) r.now, "name", r.s("name"), "type", 1, "uid", u.id);
    }

    private Object withdraw(Req r, boolean anchor) {
        User u = r.me();
        Map<String, Object> acc = anchor ? u.liveCash : u.zfb;
        double amount = r.d("money");
        if (acc == null) throw err("-1", "请先绑定支付宝账号");
        if (amount <= 0) throw err("-1", "请输入提现金额");
        if (amount > (anchor ? u.income : u.money)) throw err("-1", "余额不足");
        st.book(u, anchor, -amount, anchor ? 29 : 3, "提现", "提现至支付宝 " + acc.get("account"), 0, 0, r.now);
        return "";
    }

    // ---- orders ----
    Order order(User u, int useat, String item, int ptype, long now) {
        Order o = new Order();
        List<Map<String, Object>> list = useat == 1 ? st.rechargeList : useat == 2 ? st.vipList : List.of();
        for (Map<String, Object> e : list) {
            if (!item.equals(String.valueOf(e.get("id"))) && !item.equals(e.get("cid"))) continue;
            if (useat == 1) { o.diamonds = Double.parseDouble((String) e.get("money")); o.pay = (String) e.get("paymoney"); }
            else { o.months = (Integer) e.get("m"); o.level = (Integer) e.get("level"); o.pay = (String) e.get("money"); }
            o.item = item;
        }
        if (o.item == null) throw err("-1", "商品不存在");
        o.id = 20000000L + st.orders.size() + 1; o.uid = u.id; o.useat = useat; o.ptype = ptype; o.time = now;
        st.orders.add(o);
        return o;
    }

    private Object payPage(Req r, int ptype) {
        Order o = order(st.need(r.s("uid")), r.i("useat", 1), r.s("id"), ptype, r.now);
        String what = o.useat == 1 ? Wire.money(o.diamonds) + "钻石" : o.months + "个月会员";
        return new Raw(200, "text/html; charset=utf-8", "<html><head><title>收银台</title></head><body><h3>"
                + (ptype == 7 ? "微信支付" : "支付宝支付") + "</h3><p>订单号：" + o.id + "</p><p>商品：" + what + "</p><p>应付：¥" + o.pay
                + "</p><p id=\"status\">待支付</p></body></html>");
    }

    /** Credits a paid order: diamonds for a recharge, VIP time for a VIP order. */
    boolean pay(long orderId, long now) {
        for (Order o : st.orders) {
            if (o.id != orderId || o.paid) continue;
            o.paid = true;
            User u = st.users.get(o.uid);
            if (o.useat == 1) {
                st.book(u, false, o.diamonds, 1, "充值", "支付¥" + o.pay, 0, 1, now);
                s.live.recharged(u, now);
            } else {
                u.vipdate = Math.max(now, u.vipdate) + o.months * 30L * 86400;
                u.viplevel = Math.max(u.viplevel, o.level);
                st.book(u, false, 0, 2, "开通会员", o.months + "个月会员 支付¥" + o.pay, 0, 1, now);
            }
            return true;
        }
        return false;
    }

    // ---- events ----
    private Event event(int id) {
        for (Event e : st.events) if (e.id == id && !e.deleted) return e;
        throw err("-1", "活动不存在");
    }

    private ActOrder actOrder(int id) {
        for (ActOrder o : st.actOrders) if (o.id == id) return o;
        throw err("-1", "订单不存在");
    }

    /** The order, if the caller is its creator (or joiner) and it is in the expected state. */
    private ActOrder act(Req r, boolean creator, int state) {
        User u = r.me();
        ActOrder o = actOrder(r.i("id", -1));
        if ((creator ? o.creator : o.joiner) != u.id) throw err("-1", "无权操作该订单");
        if (o.state != state) throw err("-1", "订单状态已变更");
        return o;
    }

    private Object join(Req r) {
        User u = r.me();
        Event e = event(r.i("id", -1));
        if (e.uid == u.id) throw err("-1", "不能参加自己的活动");
        if (u.money < e.money) throw err("-2", "余额不足，请充值");
        User c = st.need("" + e.uid);
        st.book(u, false, -e.money, 7, "活动付款", Store.name(st.activitys, "" + e.type, "activitys"), c.id, 1, r.now);
        ActOrder o = new ActOrder();
        o.id = st.actOrders.size() + 1; o.eid = e.id; o.creator = e.uid; o.joiner = u.id; o.type = e.type; o.money = e.money; o.cdate = r.now;
        st.actOrders.add(o);
        return "";
    }

    private Object orders(Req r, boolean created) {
        User u = r.me();
        List<ActOrder> mine = new ArrayList<>();
        for (int i = st.actOrders.size() - 1; i >= 0; i--) {
            ActOrder o = st.actOrders.get(i);
            if ((created ? o.creator : o.joiner) == u.id && !o.hidden.contains(u.id)) mine.add(o);
        }
        List<Object> out = new ArrayList<>();
        for (ActOrder o : Wire.page(mine, r.page(), r.i("size", 15))) {
            User other = st.users.get(created ? o.joiner : o.creator);
            out.add(m("id", o.id, "head", other.head, "nick", other.nick, "cdate", o.cdate, "state", o.state, "type", o.type, "money", o.money));
        }
        return out;
    }
}
