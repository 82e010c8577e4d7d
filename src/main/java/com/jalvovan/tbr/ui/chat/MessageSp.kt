/*
 * Counts the messages sent to each conversation partner and stores them as one JSON list in a
 * per-user SharedPreferences file, under the user's id as key. Every method rereads that list from
 * preferences, so the in-memory field only holds the latest read and the stored list is what
 * counts. setSentConversations increments a count and writes the list back, while the other
 * methods only read it.
 */
package com.jalvovan.tbr.ui.chat

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.ui.bean.MessageCountBean
import java.util.concurrent.CopyOnWriteArrayList

class MessageSp {

    private val msgSp: SharedPreferences =
        MyApplicationLink.appContext!!
            .getSharedPreferences("chat_message_" + SpUtils.INSTANCE.id, Context.MODE_PRIVATE)

    private var conversationCount : CopyOnWriteArrayList<MessageCountBean>?= null

    init {
        conversationCount = CopyOnWriteArrayList()
    }

    /**
     * 设置已发送过消息的会话
     */
    fun setSentConversations(uid: String) {
        // Reloading first keeps the counts already stored; the list set in init is replaced here.
        conversationCount = getSentConversations()
        if (conversationCount == null) conversationCount = CopyOnWriteArrayList()

        if (conversationCount!!.size > 0) {
            var found = false
            // There is no break, so every entry with this uid is incremented; for example, a
            // stored count of 2 for uid a becomes 3.
            for (bean in conversationCount!!) {
                if (bean.targetUid == uid) {
                    bean.msgCount = bean.msgCount + 1
                    found = true
                }
            }
            if (!found) {
                val msg = MessageCountBean()
                msg.myUid = SpUtils.INSTANCE.id
                msg.targetUid = uid
                // A new entry starts from the bean's default count plus one.
                msg.msgCount = msg.msgCount + 1
                conversationCount!!.add(msg)
            }
        } else {
            val messageCountBean = MessageCountBean()
            messageCountBean.myUid = SpUtils.INSTANCE.id
            messageCountBean.targetUid = uid
            messageCountBean.msgCount = messageCountBean.msgCount + 1
            conversationCount!!.add(messageCountBean)
        }

        // The whole list is serialized and stored again, and apply writes it asynchronously.
        msgSp.edit().putString(
            SpUtils.INSTANCE.id, GsonUtils.toJson(conversationCount)
        ).apply()
    }

    fun getSentConversations(): CopyOnWriteArrayList<MessageCountBean>? {
        val json = msgSp.getString(SpUtils.INSTANCE.id, "")
        // When nothing has been stored yet, the result is null, not an empty list.
        if (json == null || json.isEmpty()) return null

        return GsonUtils.fromJson<CopyOnWriteArrayList<MessageCountBean>>(json,
            object : TypeToken<CopyOnWriteArrayList<MessageCountBean>>() {}.type
        )
    }

    fun isCurrentConversation(uid: String): Boolean {
        val sentConversations = getSentConversations()
        if (sentConversations != null) {
            for (bean in sentConversations) {
                if (bean.targetUid == uid) {
                    return true
                }
            }
        }
        return false
    }

    fun getMsgCount(uid: String): Int {
        val sentConversations = getSentConversations()
        if (sentConversations != null) {
            for (bean in sentConversations) {
                if (bean.targetUid == uid) {
                    // Returns the count of the first matching entry, or 0 when the uid was never
                    // recorded.
                    return bean.msgCount
                }
            }
        }
        return 0
    }

}
