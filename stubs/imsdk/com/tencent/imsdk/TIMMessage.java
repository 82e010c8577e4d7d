// Stands in for Tencent IM SDK (com.tencent.imsdk), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One C2C message as one user holds it. V2TIMHub stamps it when it is sent and keeps a copy for
 * each side; V2TIMMessage is a view over it.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String msgId = "";
    private long seq;
    private long time;
    private String sender;
    private String peer;
    private boolean self = true;
    private String senderNickname = "";
    private String senderFaceUrl = "";
    private int sendStatus = 1;
    private V2TIMOfflinePushInfo pushInfo;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public long getSeq() {
        return seq;
    }

    /** Seconds. */
    public long timestamp() {
        return time;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public String getSenderFaceUrl() {
        return senderFaceUrl;
    }

    public boolean isSelf() {
        return self;
    }

    // Stand-in plumbing, set by V2TIMHub.

    /** The other party of the conversation this copy belongs to. */
    public String getPeer() {
        return peer;
    }

    public void stamp(String msgId, long seq, long time, String sender, String peer, boolean self,
                      String senderNickname, String senderFaceUrl) {
        this.msgId = msgId;
        this.seq = seq;
        this.time = time;
        this.sender = sender;
        this.peer = peer;
        this.self = self;
        this.senderNickname = senderNickname;
        this.senderFaceUrl = senderFaceUrl;
    }

    /** The receiver's copy: same elements, stamp and push info. */
    public TIMMessage copyForPeer() {
        TIMMessage m = new TIMMessage();
        m.elements.addAll(elements);
        m.stamp(msgId, seq, time, sender, sender, false, senderNickname, senderFaceUrl);
        m.sendStatus = sendStatus;
        m.pushInfo = pushInfo;
        return m;
    }

    /** One of V2TIMMessage.V2TIM_MSG_STATUS_*. */
    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public V2TIMOfflinePushInfo getPushInfo() {
        return pushInfo;
    }

    public void setPushInfo(V2TIMOfflinePushInfo pushInfo) {
        this.pushInfo = pushInfo;
    }
}
