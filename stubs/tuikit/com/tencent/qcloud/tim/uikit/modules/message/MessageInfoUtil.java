// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): building messages to send and reading received ones.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        return own(e, text);
    }

    /** The image file itself is sent (the stand-in IM passes the path; there is no compressing). */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        TIMImageElem e = new TIMImageElem();
        e.setPath(uri.getPath());
        return own(e, "[图片]");
    }

    /** duration in milliseconds, kept in seconds. */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        TIMVideoElem e = new TIMVideoElem();
        e.setSnapshotPath(imgPath);
        e.setVideoPath(videoPath);
        e.setDuration(duration / 1000);
        return own(e, "[视频]");
    }

    /** data is the custom payload (the app's JSON); no preview text, the app sets one when it wants. */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem e = new TIMCustomElem();
        e.setData(data.getBytes(StandardCharsets.UTF_8));
        return own(e, null);
    }

    /** A message from the IM service (received or from history). */
    public static MessageInfo convert(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg.getTIMMessage());
        info.setSelf(msg.isSelf());
        info.setMsgTime(msg.getTimestamp());
        info.setMsgType(msg.getElemType());
        info.setFromUser(msg.getSender());
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? MessageInfo.MSG_STATUS_SEND_FAIL
                : msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED ? MessageInfo.MSG_STATUS_REVOKE
                : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        info.setExtra(msg.getOfflinePushInfo().getDesc());
        return info;
    }

    private static MessageInfo own(TIMElem e, String extra) {
        TIMMessage m = new TIMMessage();
        m.addElement(e);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(m);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setExtra(extra);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }
}
