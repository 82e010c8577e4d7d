/*
 * Contract for drawing one parsed custom message into its holder.
 */
package com.jalvovan.tbr.ui.chat.custom.message

import android.content.Context
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * 处理自定义消息的构造及处理管理类
 */
interface ICustomMessageController {

    /**
     * Called for each draw with the parsed bean and the SDK message it came from.
     */
    fun onDraw(context: Context, chatLayout: ChatLayout, parent: ICustomMessageViewGroup, data: CustomMessageBean, info: MessageInfo)

}
