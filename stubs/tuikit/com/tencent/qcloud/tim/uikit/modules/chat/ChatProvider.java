// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the open chat's message list.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** The messages of the open chat, oldest first, and the list view that shows them. */
public class ChatProvider {
    private final List<MessageInfo> list = new ArrayList<>();
    private MessageListAdapter adapter;

    public List<MessageInfo> getDataSource() {
        return list;
    }

    public void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.notifyDataSourceChanged();
    }

    void add(MessageInfo info) {
        list.add(info);
        if (adapter != null) adapter.notifyItemAdded(list.size() - 1);
    }

    /** Older messages (oldest first) go before the ones shown. */
    void addOlder(List<MessageInfo> older) {
        list.addAll(0, older);
        if (adapter != null) adapter.notifyDataSourceChanged();
    }

    void update(MessageInfo info) {
        int i = list.indexOf(info);
        if (i >= 0 && adapter != null) adapter.notifyItemUpdated(i);
    }

    public boolean remove(MessageInfo info) {
        int i = list.indexOf(info);
        if (i < 0) return false;
        list.remove(i);
        if (adapter != null) adapter.notifyItemGone(i);
        return true;
    }

    /** Own messages sent up to timestamp (seconds) are read by the peer. */
    void markPeerRead(long timestamp) {
        for (int i = 0; i < list.size(); i++) {
            MessageInfo m = list.get(i);
            if (m.isSelf() && !m.isPeerRead() && m.getMsgTime() <= timestamp) {
                m.setPeerRead(true);
                if (adapter != null) adapter.notifyItemUpdated(i);
            }
        }
    }

    public void updateMessageRevoked(String msgID) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(msgID)) {
                list.get(i).setStatus(MessageInfo.MSG_STATUS_REVOKE);
                if (adapter != null) adapter.notifyItemUpdated(i);
            }
        }
    }
}
