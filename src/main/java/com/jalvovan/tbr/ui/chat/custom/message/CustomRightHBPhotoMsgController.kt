/*
 * Draws a sent HB photo message from item_hb_image_send through data binding. It binds the bean,
 * the MessageInfo and a click proxy, then adds the view to the holder. It mirrors the burn photo
 * controller but has no burn check, so a tap always opens the image URL in ImagePicker. A long
 * press shows the item menu, and tapping the avatar opens the sender's details.
 */
package com.jalvovan.tbr.ui.chat.custom.message

import com.jalvovan.tbr.BR
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ActivityUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class CustomRightHBPhotoMsgController : ICustomMessageController {



    val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(MyApplicationLink.appContext), R.layout.item_hb_image_send, null, false)
    override fun onDraw(context: Context, chatLayout: ChatLayout, parent: ICustomMessageViewGroup, data: CustomMessageBean, info: MessageInfo) {
        // 绑定变量：1 消息数据，15 消息信息，12 点击代理
        binding.setVariable(BR.msg, data)
        binding.setVariable(BR.info, info)
        binding.setVariable(BR.msgClick, ClickProxy())
        parent.addMessageItemView(binding.root)
        // Returning true consumes the long press, so no ordinary click follows it.
        binding.root.findViewById<View>(R.id.chat_item_layout_content).setOnLongClickListener { view ->
            chatLayout.messageLayout.showItemPopMenu(chatLayout.messageLayout.getChildLayoutPosition(binding.root.parent as RelativeLayout) - 1, info, view)
            true
        }
    }
    inner class ClickProxy {
        fun clickMsg(data: CustomMessageBean) {
            ImagePicker.getInstance().setImageSave(false).setImagelogo(true).startLiuLang(data.url, MyApplicationLink.appContext, 5)
        }

        fun clickAvatar(info: MessageInfo) {
            val intent = Intent(MyApplicationLink.appContext, UserDetailsActivity::class.java)
            intent.putExtra("uid", info.fromUser)
            // NEW_TASK is set because the intent is built on the application context rather than
            // on an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivity(intent)
        }
    }
}
