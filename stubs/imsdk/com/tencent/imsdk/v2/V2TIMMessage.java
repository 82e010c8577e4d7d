// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/** A view over one held TIMMessage (its first element decides the type). */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    private final TIMMessage msg;

    public V2TIMMessage(TIMMessage msg) {
        this.msg = msg;
    }

    /** The old-API message this one shows (stand-in link for TUIKit's MessageInfo). */
    public TIMMessage getTIMMessage() {
        return msg;
    }

    public String getMsgID() {
        return msg.getMsgId();
    }

    /** Seconds. */
    public long getTimestamp() {
        return msg.timestamp();
    }

    public String getSender() {
        return msg.getSender();
    }

    public String getNickName() {
        return msg.getSenderNickname();
    }

    /** The other party of the C2C conversation. */
    public String getUserID() {
        return msg.getPeer();
    }

    public boolean isSelf() {
        return msg.isSelf();
    }

    public int getStatus() {
        return msg.getSendStatus();
    }

    public int getElemType() {
        if (msg.getElementCount() == 0) return V2TIM_ELEM_TYPE_NONE;
        switch (msg.getElement(0).getType()) {
            case Text: return V2TIM_ELEM_TYPE_TEXT;
            case Custom: return V2TIM_ELEM_TYPE_CUSTOM;
            case Image: return V2TIM_ELEM_TYPE_IMAGE;
            case Video: return V2TIM_ELEM_TYPE_VIDEO;
            default: return V2TIM_ELEM_TYPE_NONE;
        }
    }

    public V2TIMTextElem getTextElem() {
        TIMElem e = first();
        return e instanceof TIMTextElem ? new V2TIMTextElem(((TIMTextElem) e).getText()) : null;
    }

    public V2TIMCustomElem getCustomElem() {
        TIMElem e = first();
        if (!(e instanceof TIMCustomElem)) return null;
        return new V2TIMCustomElem(((TIMCustomElem) e).getData());
    }

    /** No location message can be made here. */
    public V2TIMLocationElem getLocationElem() {
        return null;
    }

    /** The push info given at sending, or an empty one. */
    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        V2TIMOfflinePushInfo info = msg.getPushInfo();
        return info != null ? info : new V2TIMOfflinePushInfo();
    }

    private TIMElem first() {
        return msg.getElementCount() == 0 ? null : msg.getElement(0);
    }
}
