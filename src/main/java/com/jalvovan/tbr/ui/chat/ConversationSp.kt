/*
 * Caches chat names and avatars per conversation in a SharedPreferences file named after the
 * logged-in user's id, so each account keeps its own entries. Names are keyed by the uid alone,
 * and avatars by the uid plus the suffix avatar.
 */
package com.jalvovan.tbr.ui.chat

import android.content.Context
import android.content.SharedPreferences
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.data.SpUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ConversationSp {

    private val convSp: SharedPreferences =
        MyApplicationLink.appContext!!
            .getSharedPreferences("chat_conversation_" + SpUtils.INSTANCE.id, Context.MODE_PRIVATE)

    fun setChatName(chatInfo: ChatInfo) {
        convSp.edit().putString(chatInfo.id, chatInfo.chatName).apply()
    }

    fun getChatName(uid: String): String {
        // A missing entry comes back as an empty string, never null.
        return convSp.getString(uid, "")!!
    }

    fun deleteChatName(uid: String) {
        convSp.edit().remove(uid).apply()
    }

    fun setChatAvatar(uid: String, avatar: String?) {
        convSp.edit().putString("${uid}avatar", avatar).apply()
    }

    fun getChatAvatar(uid: String): String {
        return convSp.getString("${uid}avatar", "")!!
    }

    fun deleteChatAvatar(uid: String) {
        convSp.edit().remove("${uid}avatar").apply()
    }

}
