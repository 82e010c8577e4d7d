// Stands in for Tencent IM SDK (com.tencent.imsdk), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMHub;

/** A C2C conversation of the logged-in user with peer; its state lives in V2TIMHub. */
public class TIMConversation {
    private final String peer;

    public TIMConversation(String peer) {
        this.peer = peer;
    }

    public long getUnreadMessageNum() {
        String me = V2TIMHub.loginUser();
        return me == null ? 0 : V2TIMHub.unread(me, peer);
    }
}
