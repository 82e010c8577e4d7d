// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the chat screen's layout.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/** Title bar, notice banner, message list and input, one under the other, for one one-to-one chat. */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        noticeLayout = new NoticeLayout(context);
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Back to the default input: no added actions, the "+" button shown. */
    public void initDefault() {
        inputLayout.clearActions();
        inputLayout.disableMoreInput(false);
    }

    /** Opens the chat with this peer: its name in the title and its messages in the list. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        String name = info.getChatName();
        titleBar.setTitle(name == null || name.isEmpty() ? info.getId() : name);
        C2CChatManagerKit.getInstance().setCurrentChatInfo(info);
        messageLayout.setProvider(C2CChatManagerKit.getInstance().getCurrentChatProvider());
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public C2CChatManagerKit getChatManager() {
        return C2CChatManagerKit.getInstance();
    }

    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        if (chatInfo != null && chatInfo == C2CChatManagerKit.getInstance().getCurrentChatInfo()) {
            C2CChatManagerKit.getInstance().destroyChat();
        }
    }

    public void scrollToEnd() {
        messageLayout.scrollToEnd();
    }

    /** true hides the "+" button and its actions. */
    public void MoreInputBoolean(boolean disable) {
        inputLayout.disableMoreInput(disable);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
