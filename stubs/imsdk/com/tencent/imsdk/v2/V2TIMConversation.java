// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

/** A snapshot of one C2C conversation of the logged-in user, as V2TIMHub holds it. */
public class V2TIMConversation {
    private final String userID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, String showName, String faceUrl, int unreadCount, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return V2TIMHub.C2C_PREFIX + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** Null when the conversation holds no message. */
    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
