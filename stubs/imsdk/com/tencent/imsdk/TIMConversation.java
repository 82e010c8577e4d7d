// Stands in for Tencent IM SDK (com.tencent.imsdk), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMHub;

import java.util.List;

/** A C2C conversation of the logged-in user with peer; its state lives in V2TIMHub. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    public TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        String me = V2TIMHub.loginUser();
        return me == null ? 0 : V2TIMHub.unread(me, peer);
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String me = V2TIMHub.loginUser();
        final int code = me == null ? V2TIMHub.ERR_NOT_LOGGED_IN : V2TIMHub.deliver(me, peer, msg, msg.getPushInfo());
        if (cb != null) V2TIMHub.runOnMain(() -> {
            if (code == 0) cb.onSuccess(msg);
            else cb.onError(code, V2TIMHub.errorText(code));
        });
    }

    /** Up to count messages older than lastMsg (all if null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        String me = V2TIMHub.loginUser();
        if (me == null) {
            V2TIMHub.runOnMain(() -> cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN)));
            return;
        }
        final List<TIMMessage> list = V2TIMHub.history(me, peer, count, lastMsg == null ? null : lastMsg.getMsgId());
        V2TIMHub.runOnMain(() -> cb.onSuccess(list));
    }

    public void setReadMessage(TIMMessage lastMsg, final TIMCallBack cb) {
        String me = V2TIMHub.loginUser();
        if (me != null) V2TIMHub.markRead(me, peer);
        if (cb != null) V2TIMHub.runOnMain(() -> {
            if (me != null) cb.onSuccess();
            else cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN));
        });
    }
}
