// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the one-to-one chat manager.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat that is open: its history comes from the IM service, new messages from the peer are added
 * as they arrive (and marked read), and what is sent goes to the peer through the IM service.
 */
public class C2CChatManagerKit {
    public static final int ERR_NO_CHAT = -1;
    private static final int PAGE = 20;
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();

    private ChatInfo chatInfo;
    private ChatProvider provider;
    private boolean loading;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || provider == null || !chatInfo.getId().equals(msg.getUserID())) return;
            provider.add(MessageInfoUtil.convert(msg));
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    };

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    /** Opens the chat: a fresh list, its latest messages loaded, all of it marked read. */
    public void setCurrentChatInfo(ChatInfo info) {
        chatInfo = info;
        provider = new ChatProvider();
        loading = false;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        loadChatMessages(null);
        V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
    }

    public ChatInfo getCurrentChatInfo() {
        return chatInfo;
    }

    public ChatProvider getCurrentChatProvider() {
        return provider;
    }

    /** Loads up to a page of messages older than oldest (the latest if null) in front of the list. */
    public void loadChatMessages(MessageInfo oldest) {
        if (chatInfo == null || loading) return;
        loading = true;
        final ChatProvider target = provider;
        V2TIMMessage before = oldest == null || oldest.getTIMMessage() == null ? null : new V2TIMMessage(oldest.getTIMMessage());
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, before,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> msgs) {
                        if (target != provider) return;
                        loading = false;
                        List<MessageInfo> older = new ArrayList<>();
                        for (V2TIMMessage m : msgs) older.add(MessageInfoUtil.convert(m));
                        Collections.reverse(older);
                        if (!older.isEmpty()) target.addOlder(older);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (target == provider) loading = false;
                    }
                });
    }

    /** Shows the message (unless retrying one already shown) and sends it to the open chat's peer. */
    public void sendMessage(final MessageInfo info, boolean retry, final IUIKitCallBack callBack) {
        if (chatInfo == null || provider == null) {
            if (callBack != null) callBack.onError("C2CChatManagerKit", ERR_NO_CHAT, "no chat is open");
            return;
        }
        final ChatProvider target = provider;
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (!retry || !target.getDataSource().contains(info)) target.add(info);
        V2TIMOfflinePushInfo push = new V2TIMOfflinePushInfo();
        if (info.getExtra() != null) push.setDesc(info.getExtra().toString());
        V2TIMManager.getMessageManager().sendMessage(new V2TIMMessage(info.getTIMMessage()), chatInfo.getId(), null, 0,
                false, push, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        info.setMsgTime(msg.getTimestamp());
                        target.update(info);
                        if (callBack != null) callBack.onSuccess(target);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        target.update(info);
                        if (callBack != null) callBack.onError("C2CChatManagerKit", code, desc);
                    }
                });
    }

    /** Read receipts: the open chat's peer has read own messages up to the receipt's time. */
    public void onReadReport(List<V2TIMMessageReceipt> receipts) {
        if (chatInfo == null || provider == null) return;
        for (V2TIMMessageReceipt r : receipts) {
            if (chatInfo.getId().equals(r.getUserID())) provider.markPeerRead(r.getTimestamp());
        }
    }

    /** Closes the chat: no more messages are taken in for it. */
    public void destroyChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        chatInfo = null;
        provider = null;
    }
}
