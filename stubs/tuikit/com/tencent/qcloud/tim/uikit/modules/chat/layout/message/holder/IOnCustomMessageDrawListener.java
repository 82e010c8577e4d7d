// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the app's drawing of custom messages.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
