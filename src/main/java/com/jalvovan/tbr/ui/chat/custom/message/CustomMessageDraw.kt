/*
 * Turns a chat SDK custom message into a view. The raw bytes of the TIMCustomElem are parsed as
 * JSON into CustomMessageBean. CustomMessageFactoryCreator then picks the right-side or left-side
 * factory by whether the message is one's own, and that factory's controller for the bean's type
 * draws into the holder. Non-custom elements are ignored, unparseable ones are removed from the
 * adapter, and types without a controller draw nothing.
 */
package com.jalvovan.tbr.ui.chat.custom.message

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.TIMCustomElem
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * 自定义消息数据的显示构造类
 */

class CustomMessageDraw(private val mContext: Context, private val chatLayout: ChatLayout) : IOnCustomMessageDrawListener {

    companion object {
        private val TAG = CustomMessageDraw::class.java.simpleName
    }


    override fun onDraw(parent: ICustomMessageViewGroup, info: MessageInfo) {
        // 自定义消息的 UI 展示及点击事件可以开发者自己定义 UI 及逻辑
        val data = info.element as? TIMCustomElem ?: return

        val customBean: CustomMessageBean? = try {
            GsonUtils.fromJson(String(data.data), CustomMessageBean::class.java)
        } catch (e: Exception) {
            //解析失败，不是自定义消息格式
            LogUtils.e(TAG, "invalid json: " + String(data.data) + " " + e.message)
            //隐藏这个消息
            if (parent is MessageCustomHolder) {
                parent.mAdapter.removeItem(info)
            }
            null
        }

        // A null bean with no exception (for example from the JSON text null) is only logged and
        // is not removed from the adapter.
        if (customBean == null) {
            LogUtils.e(TAG, "No Custom Data: " + String(data.data))
            return
        }

        CustomMessageFactoryCreator.createFactory(info.isSelf)
                .createController(customBean.type)
                ?.onDraw(mContext, chatLayout, parent, customBean, info)

    }


}
