/*
 * Shows each V2TIMConversation as a row of item_conversation, binds the conversation and a click
 * handler into the layout, and draws its unread count as a badge. Each view holder attaches a
 * QBadgeView to the time-and-dot container once, at creation, and onBindItem only updates the
 * badge number. Tapping a row opens ChatActivity with a ChatInfo whose display name comes from the
 * name cache or the last message. Deleting goes through the IM SDK asynchronously, and only on
 * success does the adapter lower the shared unread total, mark the messages read, drop the row and
 * clear its cached name and avatar.
 */
package com.jalvovan.tbr.ui

import com.jalvovan.tbr.BR
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bridge.callback.SharedViewModel
import com.jalvovan.tbr.ui.chat.ConversationSp
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.kunminx.architecture.ui.adapter.BaseBindingAdapter
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class ConversationAdapter(mContext: Context, val mSharedViewModel: SharedViewModel) :
    BaseBindingAdapter<V2TIMConversation, ViewDataBinding>(mContext) {
    /**
     * Per-user cache of chat names and avatars; it is read when a chat is opened and cleared when
     * its conversation is deleted.
     */
    private val mConversationSp = ConversationSp()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            getLayoutResId(viewType), parent, false)
        return ConversationViewHolder(binding.root)
    }

    override fun onBindItem(
        binding: ViewDataBinding,
        item: V2TIMConversation,
        holder: RecyclerView.ViewHolder
    ) {
        val unreadCount = item.unreadCount
        (holder as ConversationViewHolder).badge.setBadgeNumber(unreadCount)

        binding.setVariable(BR.cs, item)
        // A new proxy is created on every bind; it keeps no per-item state, because each of its
        // methods receives the item as a parameter.
        binding.setVariable(BR.itemClick, ItemClickProxy())
        binding.executePendingBindings()
    }

    inner class ItemClickProxy {
        fun clickItem(item: V2TIMConversation) {
            mContext.startActivity(
                Intent(mContext, ChatActivity::class.java)
                    .putExtra("chatInfo", ChatInfo().apply {
                        this.id = item.userID
                        // The show name equals the user ID when no nickname is known
                        this.chatName = if (item.showName == item.userID) {
                            // When the peer sent the last message, its nickName is the peer's
                            // name. For example, if showName "u1" equals userID "u1" and the peer
                            // last wrote as "Ann", the chat is titled "Ann". When the last message
                            // is our own, the cached name is used instead.
                            if (item.lastMessage.isSelf) mConversationSp.getChatName(item.userID)
                            else item.lastMessage.nickName
                        } else {
                            item.showName
                        }
                        this.type = TIMConversationType.C2C
                    })
            )
        }

        fun clickDelete(item: V2TIMConversation) {
            // The count is read before the asynchronous delete, so the amount subtracted matches
            // what the badge showed. For example, a shared total of 7 with 3 here leaves 4. If the
            // shared value is null, it stays null.
            val unreadCount = item.unreadCount
            V2TIMManager.getConversationManager()
                .deleteConversation(item.conversationID, object : V2TIMCallback {
                    override fun onSuccess() {
                        mSharedViewModel.unreadCount.value = (mSharedViewModel.unreadCount.value as Int?)?.minus(unreadCount)
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(item.userID, null)

                        // The position is taken before removal because notifyItemRemoved needs the
                        // index the row had.
                        val index = mList.indexOf(item)
                        mList.remove(item)
                        mConversationSp.deleteChatName(item.userID)
                        mConversationSp.deleteChatAvatar(item.userID)
                        notifyItemRemoved(index)
                        LogUtils.d("TIM", "删除会话成功")
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtils.d("TIM", "删除会话失败，错误码=$code，错误信息=$desc")
                    }
                })
        }
    }

    override fun getLayoutResId(viewType: Int): Int {
        // Every viewType maps to the same row layout.
        return R.layout.item_conversation
    }

    inner class ConversationViewHolder(itemView: View) :
        BaseBindingAdapter.BaseBindingViewHolder(itemView) {
        val llTimeAndDot = itemView.findViewById<LinearLayout>(R.id.ll_time_and_dot)
        val badge: Badge

        init {
            // The badge is created once per holder and reused across binds, so only its number
            // changes per item.
            badge = QBadgeView(mContext).bindTarget(llTimeAndDot)
            badge.setBadgeGravity(Gravity.END or Gravity.BOTTOM)
            badge.setBadgeTextSize(10F, true)
        }
    }
}
