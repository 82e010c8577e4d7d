// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM service in one process: every user's C2C history, unread counts, black list and profile.
 * One user at a time is logged in through the SDK (V2TIMManager); what reaches that user is given to
 * its listeners on the main thread. Tests and the server stand-in act as any other user through the
 * static *From methods (the server sends its custom messages from "Invisible").
 */
public final class V2TIMHub {
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_IN_BLACKLIST = 20007;
    static final String C2C_PREFIX = "c2c_";

    private static final Object LOCK = new Object();
    /** owner -> peer -> messages, oldest first. */
    private static final Map<String, Map<String, List<TIMMessage>>> STORE = new HashMap<>();
    private static final Map<String, Map<String, Integer>> UNREAD = new HashMap<>();
    private static final Map<String, Set<String>> BLOCKED = new HashMap<>();
    private static final Map<String, V2TIMUserFullInfo> PROFILES = new HashMap<>();
    private static long seq;
    private static volatile String loginUser;

    static final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> MSG_LISTENERS = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<TIMMessageListener> TIM_LISTENERS = new CopyOnWriteArrayList<>();
    static volatile V2TIMConversationListener conversationListener;

    private V2TIMHub() {
    }

    // ---- acting as any user (tests, server stand-in) ----

    /** Sends text from one user to another; returns the message id. */
    public static String sendTextFrom(String fromUserId, String toUserId, String text) {
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        TIMMessage m = new TIMMessage();
        m.addElement(e);
        deliver(fromUserId, toUserId, m, null);
        return m.getMsgId();
    }

    /** Sends a custom message whose data is the UTF-8 bytes of data; returns the message id. */
    public static String sendCustomFrom(String fromUserId, String toUserId, String data) {
        TIMCustomElem e = new TIMCustomElem();
        e.setData(data.getBytes(StandardCharsets.UTF_8));
        TIMMessage m = new TIMMessage();
        m.addElement(e);
        deliver(fromUserId, toUserId, m, null);
        return m.getMsgId();
    }

    /** owner's copy of its conversation with peer, oldest first. */
    public static List<V2TIMMessage> messages(String owner, String peer) {
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (LOCK) {
            for (TIMMessage m : list(owner, peer, false)) out.add(new V2TIMMessage(m));
        }
        return out;
    }

    public static int unread(String owner, String peer) {
        synchronized (LOCK) {
            Integer n = map(UNREAD, owner).get(peer);
            return n == null ? 0 : n;
        }
    }

    public static boolean isBlocked(String owner, String target) {
        synchronized (LOCK) {
            return set(owner).contains(target);
        }
    }

    public static void setProfile(String userId, String nickname, String faceUrl, int gender) {
        synchronized (LOCK) {
            V2TIMUserFullInfo p = profile(userId);
            p.nickname = nickname == null ? "" : nickname;
            p.faceUrl = faceUrl == null ? "" : faceUrl;
            p.gender = gender;
        }
    }

    /** owner reads everything from peer; peer gets a read receipt if it is the one logged in. */
    public static void markRead(final String owner, final String peer) {
        final boolean exists;
        synchronized (LOCK) {
            exists = map(STORE, owner).containsKey(peer);
            map(UNREAD, owner).remove(peer);
        }
        if (exists && owner.equals(loginUser)) notifyConversation(owner, peer, false);
        if (peer.equals(loginUser)) {
            final List<V2TIMMessageReceipt> receipts =
                    Collections.singletonList(new V2TIMMessageReceipt(owner, System.currentTimeMillis() / 1000));
            runOnMain(() -> {
                for (V2TIMAdvancedMsgListener l : MSG_LISTENERS) l.onRecvC2CReadReceipt(receipts);
            });
        }
    }

    /** Forgets every user, message and listener (between tests). */
    public static void reset() {
        synchronized (LOCK) {
            STORE.clear();
            UNREAD.clear();
            BLOCKED.clear();
            PROFILES.clear();
            seq = 0;
            loginUser = null;
        }
        MSG_LISTENERS.clear();
        TIM_LISTENERS.clear();
        conversationListener = null;
    }

    // ---- the service ----

    public static String loginUser() {
        return loginUser;
    }

    static void setLoginUser(String userId) {
        synchronized (LOCK) {
            if (userId != null) profile(userId);
            loginUser = userId;
        }
    }

    /**
     * Stamps msg as sent now by from to to and keeps it in from's history; unless to has from on its
     * black list, keeps a copy in to's history, counts it unread and hands it to to's listeners when
     * to is the logged-in user. Returns 0 or the error code.
     */
    public static int deliver(String from, String to, TIMMessage msg, V2TIMOfflinePushInfo pushInfo) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty() || from.equals(to)) return ERR_INVALID_PARAMETERS;
        final TIMMessage copy;
        final boolean newForSender;
        boolean newForReceiver = false;
        final int code;
        synchronized (LOCK) {
            long s = ++seq;
            V2TIMUserFullInfo p = profile(from);
            msg.stamp(from + "-" + to + "-" + s, s, System.currentTimeMillis() / 1000, from, to, true,
                    p.getNickname(), p.getFaceUrl());
            msg.setPushInfo(pushInfo);
            code = set(to).contains(from) ? ERR_IN_BLACKLIST : 0;
            msg.setSendStatus(code == 0 ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC : V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            newForSender = !map(STORE, from).containsKey(to);
            list(from, to, true).add(msg);
            if (code == 0) {
                copy = msg.copyForPeer();
                newForReceiver = !map(STORE, to).containsKey(from);
                list(to, from, true).add(copy);
                Map<String, Integer> u = map(UNREAD, to);
                u.put(from, (u.containsKey(from) ? u.get(from) : 0) + 1);
            } else {
                copy = null;
            }
        }
        if (from.equals(loginUser)) notifyConversation(from, to, newForSender);
        if (copy != null && to.equals(loginUser)) {
            runOnMain(() -> {
                V2TIMMessage v2 = new V2TIMMessage(copy);
                for (V2TIMAdvancedMsgListener l : MSG_LISTENERS) l.onRecvNewMessage(v2);
                List<TIMMessage> batch = new ArrayList<>(Collections.singletonList(copy));
                for (TIMMessageListener l : TIM_LISTENERS) l.onNewMessages(batch);
            });
            notifyConversation(to, from, newForReceiver);
        }
        return code;
    }

    /** Up to count of owner's messages with peer older than beforeMsgId (all if null), newest first. */
    public static List<TIMMessage> history(String owner, String peer, int count, String beforeMsgId) {
        List<TIMMessage> out = new ArrayList<>();
        synchronized (LOCK) {
            List<TIMMessage> all = list(owner, peer, false);
            int end = all.size();
            if (beforeMsgId != null) {
                for (int i = 0; i < all.size(); i++) if (all.get(i).getMsgId().equals(beforeMsgId)) end = i;
            }
            for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
        }
        return out;
    }

    /** owner's conversation peers, latest message first. */
    public static List<String> peers(String owner) {
        synchronized (LOCK) {
            List<String> peers = new ArrayList<>(map(STORE, owner).keySet());
            peers.sort((a, b) -> Long.compare(lastSeq(owner, b), lastSeq(owner, a)));
            return peers;
        }
    }

    static V2TIMConversation conversation(String owner, String peer) {
        synchronized (LOCK) {
            List<TIMMessage> l = list(owner, peer, false);
            V2TIMUserFullInfo p = profile(peer);
            String name = p.getNickname().isEmpty() ? peer : p.getNickname();
            Integer n = map(UNREAD, owner).get(peer);
            return new V2TIMConversation(peer, name, p.getFaceUrl(), n == null ? 0 : n,
                    l.isEmpty() ? null : new V2TIMMessage(l.get(l.size() - 1)));
        }
    }

    static void deleteConversation(String owner, String peer) {
        synchronized (LOCK) {
            map(STORE, owner).remove(peer);
            map(UNREAD, owner).remove(peer);
        }
    }

    /** Adds (block) or removes target ids on owner's black list. */
    static void setBlocked(String owner, List<String> targets, boolean block) {
        synchronized (LOCK) {
            if (block) set(owner).addAll(targets);
            else set(owner).removeAll(targets);
        }
    }

    static List<V2TIMFriendInfo> blackList(String owner) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        synchronized (LOCK) {
            for (String id : set(owner)) out.add(new V2TIMFriendInfo(profile(id).copy()));
        }
        return out;
    }

    static V2TIMUserFullInfo profileCopy(String userId) {
        synchronized (LOCK) {
            return profile(userId).copy();
        }
    }

    static void updateProfile(String userId, V2TIMUserFullInfo info) {
        synchronized (LOCK) {
            V2TIMUserFullInfo p = profile(userId);
            if (info.nickname != null) p.nickname = info.nickname;
            if (info.faceUrl != null) p.faceUrl = info.faceUrl;
            if (info.gender != null) p.gender = info.gender;
        }
    }

    public static String errorText(int code) {
        switch (code) {
            case ERR_NOT_LOGGED_IN: return "not logged in";
            case ERR_IN_BLACKLIST: return "the receiver has the sender on its black list";
            case ERR_INVALID_PARAMETERS: return "invalid parameters";
            default: return "error " + code;
        }
    }

    /** SDK callbacks and listeners run on the main thread, as the SDK's do. */
    public static void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }

    private static void notifyConversation(String owner, String peer, final boolean isNew) {
        final V2TIMConversationListener l = conversationListener;
        if (l == null) return;
        final List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(conversation(owner, peer)));
        runOnMain(() -> {
            if (isNew) l.onNewConversation(list);
            else l.onConversationChanged(list);
        });
    }

    private static long lastSeq(String owner, String peer) {
        List<TIMMessage> l = list(owner, peer, false);
        return l.isEmpty() ? 0 : l.get(l.size() - 1).getSeq();
    }

    private static List<TIMMessage> list(String owner, String peer, boolean create) {
        Map<String, List<TIMMessage>> m = map(STORE, owner);
        List<TIMMessage> l = m.get(peer);
        if (l == null) {
            l = new ArrayList<>();
            if (create) m.put(peer, l);
        }
        return l;
    }

    private static <V> Map<String, V> map(Map<String, Map<String, V>> root, String owner) {
        return root.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    private static Set<String> set(String owner) {
        return BLOCKED.computeIfAbsent(owner, k -> new HashSet<>());
    }

    private static V2TIMUserFullInfo profile(String userId) {
        return PROFILES.computeIfAbsent(userId, V2TIMUserFullInfo::new);
    }
}
