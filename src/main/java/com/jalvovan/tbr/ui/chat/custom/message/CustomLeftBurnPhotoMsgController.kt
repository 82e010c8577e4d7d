/*
 * Renders a received custom image message in the chat list and handles taps on it. One binding is
 * inflated up front. onDraw binds the message data, the MessageInfo and a ClickProxy to it, adds
 * its root to the row and attaches a long-press menu. Tapping the image asks the server for the
 * message's status: only status 1 opens the viewer and marks the MessageInfo burned, and any other
 * result shows a toast.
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
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自定义消息控制器：左边焚图
 */
class CustomLeftBurnPhotoMsgController : ICustomMessageController {

    val binding: ViewDataBinding

    /**
     * The binding is inflated once, with no parent and with the application context, so the view
     * exists before any onDraw call.
     */
    init {
        val context = MyApplicationLink.appContext
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_xh_image_receive,
            null,
            false
        )
    }

    override fun onDraw(
        context: Context,
        chatLayout: ChatLayout,
        parent: ICustomMessageViewGroup,
        data: CustomMessageBean,
        info: MessageInfo
    ) {
        // data-binding variable ids of the layout
        binding.setVariable(BR.msg, data)
        binding.setVariable(BR.info, info)
        binding.setVariable(BR.msgClick, ClickProxy())
        parent.addMessageItemView(binding.root)

        binding.root.findViewById<View>(R.id.chat_item_layout_content).setOnLongClickListener { v ->
            val messageLayout = chatLayout.messageLayout
            // The menu position is the recycler position of the row's RelativeLayout parent, minus
            // one.
            messageLayout.showItemPopMenu(messageLayout.getChildLayoutPosition(
                binding.root.parent as RelativeLayout
            ) - 1,
                info, v)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    inner class ClickProxy {

        fun clickMsg(data: CustomMessageBean, info: MessageInfo) {
            GlobalScope.launch(Dispatchers.Main) {
                // The status key joins the sender id, the user's own id and the message sequence,
                // for example u7_u3_42.
                val msgId = info.fromUser + "_" + SpUtils.INSTANCE.id + "_" + info.timMessage.seq
                // The request runs on the IO dispatcher, and its result is handled back on the
                // main thread.
                val response = withContext(Dispatchers.IO) {
                    DataRepository.instance.getMsgStatus(msgId)
                }
                val msgStatus = response.data
                if (msgStatus != null && msgStatus.status == 1) {
                    ImagePicker.getInstance()
                        .setImageSave(false)
                        .setImagelogo(true)
                        .startLiuLang(data.url, MyApplicationLink.appContext, 5, msgId)
                    info.customInt = PHOTO_STATUS_BURNED
                } else {
                    ToastUtils.showShort("图片已销毁")
                }
            }
        }

        fun clickAvatar(info: MessageInfo) {
            val intent = Intent(MyApplicationLink.appContext, UserDetailsActivity::class.java)
            intent.putExtra("uid", info.fromUser)
            // The intent is built with the application context, which needs the new-task flag when
            // that context starts an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivity(intent)
        }

    }

}
