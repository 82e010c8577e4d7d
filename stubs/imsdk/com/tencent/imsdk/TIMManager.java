// Stands in for Tencent IM SDK (com.tencent.imsdk), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMHub;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        V2TIMHub.TIM_LISTENERS.addIfAbsent(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        V2TIMHub.TIM_LISTENERS.remove(listener);
    }

    /** The logged-in user's conversations, newest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        String me = V2TIMHub.loginUser();
        // Only C2C peers held by the in-process hub are listed, so no group conversation ever
        // appears, unlike the real SDK, whose list also holds group conversations; with nobody
        // logged in the list is empty.
        if (me != null) for (String peer : V2TIMHub.peers(me)) list.add(new TIMConversation(peer));
        return list;
    }

    public void logout(final TIMCallBack cb) {
        V2TIMManager.getInstance().logout(cb == null ? null : new com.tencent.imsdk.v2.V2TIMCallback() {
            @Override
            public void onSuccess() {
                cb.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }
        });
    }
}
