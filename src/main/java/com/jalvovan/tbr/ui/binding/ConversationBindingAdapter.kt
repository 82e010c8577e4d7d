package com.jalvovan.tbr.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.jalvovan.tbr.R
import com.jalvovan.tbr.ui.chat.ConversationSp
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_BLACK_LIST_MESSAGE
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_BURN_PHOTO_MESSAGE
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_HB_PHOTO_MESSAGE
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_TIPS_MESSAGE
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil

import java.util.Date

object ConversationBindingAdapter {

    @BindingAdapter(value = ["timestamp"], requireAll = false)
    @JvmStatic
    fun bindTimestampText(textView: TextView, timestamp: Long?) {
        // The timestamp is in seconds and Date expects milliseconds, e.g. 1600000000 becomes
        // 1600000000000.
        val date = Date(timestamp!! * 1000)
        val time = DateTimeUtil.getTimeFormatText(date)
        textView.text = time
    }

    @BindingAdapter(value = ["unreadCount"], requireAll = false)
    @JvmStatic
    fun unreadMessageIsVisible(view: View, unreadCount: Int?) {
        // A null count leaves visibility unchanged. INVISIBLE keeps the badge's space, so the row
        // layout doesn't shift.
        unreadCount?.run {
            view.visibility = if (unreadCount > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Fetches the one message older than lastMessage, using its sender as the C2C peer. NONE-type
     * results recurse further back. An empty result deletes the conversation. On error the text is
     * left unchanged.
     */
    fun filterNoneMsg(textView: TextView, lastMessage: V2TIMMessage, conv: V2TIMConversation) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(lastMessage.sender, 1, lastMessage, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(msgs: List<V2TIMMessage>) {
                if (msgs.isEmpty()) {
                    V2TIMManager.getConversationManager().deleteConversation(conv.conversationID, null)
                } else {
                    if (msgs[0].elemType == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
                        filterNoneMsg(textView, msgs[0], conv)
                    } else {
                        setConversationLastMsgExtra(textView, conv, msgs[0])
                    }
                }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * Revoked status is checked before element type, so a revoked message always shows the revoke
     * notice. Any exception, such as unparsable custom JSON, falls back to the unknown label.
     */
    @BindingAdapter("conv", "lastMessage")
    @JvmStatic
    fun setConversationLastMsgExtra(textView: TextView, conv: V2TIMConversation, lastMessage: V2TIMMessage) {
        try {
            if (lastMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                textView.text = if (lastMessage.isSelf) "您撤回了一条消息" else "对方撤回了一条消息"
            } else if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
                // The text is filled in asynchronously, once an older message with content is
                // found.
                filterNoneMsg(textView, lastMessage, conv)
            } else if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                val elem = lastMessage.textElem
                // Emoji codes in the text are rendered as images.
                FaceManager.handlerEmojiText(textView, elem.text, false);
            } else {
                val text = when (lastMessage.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> "[语音]"
                    V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> "[视频]"
                    V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> "[自定义表情]"
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        val elem = lastMessage.customElem
                        // The custom payload is decoded as UTF-8 JSON.
                        val data = String(elem.data)
                        LogUtils.d("TIM", "data=$data")
                        val bean = GsonUtils.fromJson(data, CustomMessageBean::class.java)
                        // type picks the preview. For types 3 and 4 the wording depends on whether
                        // the current user sent the message.
                        when (bean.type) {
                            TYPE_HB_PHOTO_MESSAGE -> "[红包图片]"
                            TYPE_BURN_PHOTO_MESSAGE -> "[即焚图片]"
                            TYPE_TIPS_MESSAGE -> {
                                if (lastMessage.isSelf) "您已查看对方的红包图片" else "对方已查看您的红包图片"
                            }
                            TYPE_BLACK_LIST_MESSAGE -> {
                                // action 1 means blocked. Any other value is shown as removal from
                                // the blacklist.
                                val action = JsonUtils.getInt(data, "action")
                                if (lastMessage.isSelf) {
                                    //发送方
                                    if (action == 1) "您已把对方拉黑" else "您已把对方移出黑名单"
                                } else {
                                    //接收方
                                    if (action == 1) "您已被对方拉黑" else "您已被对方移出黑名单"
                                }
                            }
                            else -> "[自定义消息]"
                        }
                    }
                    else -> "[未知消息]"
                }
                textView.text = text
            }
        } catch (e: Exception) {
            e.printStackTrace()
            textView.text = "[未知消息]"
        }
    }

    @BindingAdapter("conversation")
    @JvmStatic
    fun setConversationName(textView: TextView, conv: V2TIMConversation) {
        // The show name is used unless it is blank or just repeats the user ID. In that case a
        // self-sent last message falls back to the locally saved name, and any other to the
        // sender's nickname.
        val chatName = if (conv.showName.isNullOrBlank() || conv.showName == conv.userID) {
            if (conv.lastMessage.isSelf) {
                val conversationSp = ConversationSp()
                conversationSp.getChatName(conv.userID)
            } else {
                conv.lastMessage.nickName
            }
        } else {
            conv.showName
        }
        // Newlines are stripped so the name stays on one line.
        textView.text = chatName.replace("\n", "")
    }

    @BindingAdapter("setConversationAvatar")
    @JvmStatic
    fun setConversationAvatar(imageView: ImageView, conv: V2TIMConversation) {
        // This user ID gets a bundled avatar instead of a URL.
        if (conv.userID == "-4000") {
            Glide.with(imageView.context).load(R.drawable.ic_kefu_avatar).into(imageView)
        } else {
            // A blank faceUrl falls back to the locally saved avatar.
            val avatar = if (conv.faceUrl.isNullOrBlank()) {
                val conversationSp = ConversationSp()
                conversationSp.getChatAvatar(conv.userID)
            } else {
                conv.faceUrl
            }
            Glide.with(imageView.context).load(avatar).into(imageView)
        }
    }
}
