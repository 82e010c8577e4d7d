// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The SDK instance of this process: one user logged in at a time, served by V2TIMHub. */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /** The service is in this process, so connecting always succeeds. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        // Ignores sdkAppID and config and always reports onConnecting then onConnectSuccess,
        // whereas the real SDK connects to Tencent's cloud service and can report onConnectFailed.
        if (listener != null) V2TIMHub.runOnMain(() -> {
            listener.onConnecting();
            listener.onConnectSuccess();
        });
        return true;
    }

    public void login(String userID, String userSig, final V2TIMCallback cb) {
        // Any non-empty userSig is accepted, unlike the real SDK, whose service verifies the
        // signature against the userID.
        final boolean ok = userID != null && !userID.isEmpty() && userSig != null && !userSig.isEmpty();
        if (ok) V2TIMHub.setLoginUser(userID);
        if (cb != null) V2TIMHub.runOnMain(() -> {
            if (ok) cb.onSuccess();
            else cb.onError(V2TIMHub.ERR_INVALID_PARAMETERS, V2TIMHub.errorText(V2TIMHub.ERR_INVALID_PARAMETERS));
        });
    }

    public void logout(final V2TIMCallback cb) {
        V2TIMHub.setLoginUser(null);
        if (cb != null) V2TIMHub.runOnMain(cb::onSuccess);
    }

    public int getLoginStatus() {
        return V2TIMHub.loginUser() == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return V2TIMHub.loginUser();
    }

    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback cb) {
        final String me = V2TIMHub.loginUser();
        if (me != null) V2TIMHub.updateProfile(me, info);
        if (cb != null) V2TIMHub.runOnMain(() -> {
            if (me != null) cb.onSuccess();
            else cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN));
        });
    }

    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> cb) {
        if (cb == null) return;
        final List<V2TIMUserFullInfo> out = new ArrayList<>();
        for (String id : userIDList) out.add(V2TIMHub.profileCopy(id));
        V2TIMHub.runOnMain(() -> cb.onSuccess(out));
    }

    public String sendC2CTextMessage(String text, String userID, final V2TIMValueCallback<V2TIMMessage> cb) {
        return send(MESSAGE_MANAGER.createTextMessage(text), userID, cb);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, final V2TIMValueCallback<V2TIMMessage> cb) {
        return send(MESSAGE_MANAGER.createCustomMessage(customData), userID, cb);
    }

    private String send(final V2TIMMessage msg, String userID, final V2TIMValueCallback<V2TIMMessage> cb) {
        return MESSAGE_MANAGER.sendMessage(msg, userID, null, 0, false, null, cb == null ? null : new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage m) {
                cb.onSuccess(m);
            }

            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }
        });
    }
}
