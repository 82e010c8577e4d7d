// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    /** One listener; a new one replaces the old. */
    public void setConversationListener(V2TIMConversationListener listener) {
        V2TIMHub.conversationListener = listener;
    }

    /** The logged-in user's conversations, latest message first; nextSeq is the offset of the page. */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> cb) {
        final String me = V2TIMHub.loginUser();
        if (me == null) {
            V2TIMHub.runOnMain(() -> cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN)));
            return;
        }
        List<String> peers = V2TIMHub.peers(me);
        int from = (int) Math.min(Math.max(nextSeq, 0), peers.size());
        int to = (int) Math.min((long) from + count, peers.size());
        List<V2TIMConversation> page = new ArrayList<>();
        for (String peer : peers.subList(from, to)) page.add(V2TIMHub.conversation(me, peer));
        final V2TIMConversationResult result = new V2TIMConversationResult(to, to >= peers.size(), page);
        V2TIMHub.runOnMain(() -> cb.onSuccess(result));
    }

    public void deleteConversation(String conversationID, final V2TIMCallback cb) {
        final String me = V2TIMHub.loginUser();
        final boolean ok = me != null && conversationID != null && conversationID.startsWith(V2TIMHub.C2C_PREFIX);
        if (ok) V2TIMHub.deleteConversation(me, conversationID.substring(V2TIMHub.C2C_PREFIX.length()));
        if (cb != null) V2TIMHub.runOnMain(() -> {
            if (ok) cb.onSuccess();
            else if (me == null) cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN));
            else cb.onError(V2TIMHub.ERR_INVALID_PARAMETERS, V2TIMHub.errorText(V2TIMHub.ERR_INVALID_PARAMETERS));
        });
    }
}
