package com.jalvovan.tbr.live.bean;

/**
 * One line of the call screen's message list: type 1 tip, 2 text, 3 gift. A Java bean because
 * callers use both getX() and property syntax.
 */
public class LiveMsgBean {

    private int type;
    private String text;
    private String senderId;
    private String senderNick;
    private String senderHead;
    private String giftImg;

    public LiveMsgBean() {
    }

    public LiveMsgBean(int type, String text, String senderId, String senderNick, String senderHead, String giftImg) {
        this.type = type;
        this.text = text;
        this.senderId = senderId;
        this.senderNick = senderNick;
        this.senderHead = senderHead;
        this.giftImg = giftImg;
    }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public String getSenderNick() { return senderNick; }

    public void setSenderNick(String senderNick) { this.senderNick = senderNick; }
}
