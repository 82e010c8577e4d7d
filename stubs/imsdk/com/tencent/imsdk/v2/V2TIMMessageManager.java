// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) V2TIMHub.MSG_LISTENERS.addIfAbsent(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMHub.MSG_LISTENERS.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        return of(e);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        TIMCustomElem e = new TIMCustomElem();
        e.setData(data);
        return of(e);
    }

    /** C2C only (groupID is not served). Returns the message id. */
    public String sendMessage(final V2TIMMessage msg, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> cb) {
        String me = V2TIMHub.loginUser();
        // Only C2C is served here, and groupID, priority and onlineUserOnly are ignored, unlike
        // the real SDK, which sends to a group when groupID is set.
        final int code = me == null ? V2TIMHub.ERR_NOT_LOGGED_IN : V2TIMHub.deliver(me, receiver, msg.getTIMMessage(), offlinePushInfo);
        final boolean media = msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                || msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        if (cb != null) V2TIMHub.runOnMain(() -> {
            if (code != 0) {
                cb.onError(code, V2TIMHub.errorText(code));
                return;
            }
            // Image and video sends get one onProgress(100) just before success, rather than the
            // real SDK's stepwise upload progress.
            if (media) cb.onProgress(100);
            cb.onSuccess(msg);
        });
        return msg.getMsgID();
    }

    public void markC2CMessageAsRead(String userID, final V2TIMCallback cb) {
        final String me = V2TIMHub.loginUser();
        if (me != null) V2TIMHub.markRead(me, userID);
        if (cb != null) V2TIMHub.runOnMain(() -> {
            if (me != null) cb.onSuccess();
            else cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN));
        });
    }

    /** Up to count messages older than lastMsg (the newest if null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         final V2TIMValueCallback<List<V2TIMMessage>> cb) {
        final String me = V2TIMHub.loginUser();
        final List<V2TIMMessage> out = new ArrayList<>();
        if (me != null) {
            for (TIMMessage m : V2TIMHub.history(me, userID, count, lastMsg == null ? null : lastMsg.getMsgID())) {
                out.add(new V2TIMMessage(m));
            }
        }
        V2TIMHub.runOnMain(() -> {
            if (me != null) cb.onSuccess(out);
            else cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN));
        });
    }

    private static V2TIMMessage of(TIMElem e) {
        TIMMessage m = new TIMMessage();
        m.addElement(e);
        return new V2TIMMessage(m);
    }
}
