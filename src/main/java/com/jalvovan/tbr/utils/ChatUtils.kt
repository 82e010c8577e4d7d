/*
 * Decides whether the current user may send a chat message. When SpUtils reports sex "1", the user
 * passes as a VIP or while within a free quota tracked in MessageSp; otherwise UIUtils.isReally
 * alone decides.
 */
package com.jalvovan.tbr.utils

import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.ui.chat.MessageSp
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * 聊天 相关工具类
 */
object ChatUtils {

    /**
     * 是否允许发消息
     */
    fun canSendChatMsg(chatInfo: ChatInfo): Boolean {
        if (SpUtils.INSTANCE.sex == "1") {
            return UIUtils.isVip(MyApplicationLink.appContext!!) || isLimitExceeded(chatInfo)
        } else {
            return UIUtils.isReally(MyApplicationLink.appContext!!)
        }
    }

    /**
     * 判断当前用户是否超过 发消息 权限
     */
    private fun isLimitExceeded(chatInfo: ChatInfo): Boolean {
        val messageSp = MessageSp()

        /**
         * 权限判断
         * 条件1: 是否有三个互动的聊天对话
         * 条件2: 每个聊天对话上限发2条
         */
        val sentConversations = messageSp.getSentConversations()
        // A chat already recorded passes this step; a new one passes while at most 3 are recorded,
        // so with 3 recorded a fourth can still be added, but not a fifth.
        if (messageSp.isCurrentConversation(chatInfo.id) || (sentConversations?.size ?: 0) <= 3) { //条件1
            if (messageSp.getMsgCount(chatInfo.id) < 2) { //条件2
                // Passing records the chat id, so the check itself changes the stored state.
                MessageSp().setSentConversations(chatInfo.id)
                return true
            }
        }
        return false
    }
}
