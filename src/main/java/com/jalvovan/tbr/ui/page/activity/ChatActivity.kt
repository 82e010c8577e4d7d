package com.jalvovan.tbr.ui.page.activity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.BlackListMsgBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * Wraps the blacklist action in a custom self-sent message. Errors are only logged, and success
 * does nothing.
 */
fun sendBlackListMsg(action: Int) {

    val info = MessageInfo()
    val message = TIMMessage()
    val data = TIMCustomElem()

    val black_list_msg_bean = BlackListMsgBean()
    // 4代表黑名单
    black_list_msg_bean.type = 4
    black_list_msg_bean.action = action

    // The bean's JSON, as bytes, is the custom element's payload.
    data.data = GsonUtils.toJson(black_list_msg_bean).toByteArray()
    message.addElement(data)
    info.setTIMMessage(message)
    info.isSelf = true
    // msgTime is in seconds: 1700000000123 ms becomes 1700000000.
    info.msgTime = System.currentTimeMillis() / 1000
    info.msgType = 256
    info.fromUser = V2TIMManager.getInstance().loginUser

    C2CChatManagerKit.getInstance().sendMessage(info, false, object : IUIKitCallBack {
        override fun onError(module: String?, errCode: Int, errMsg: String?) {
            LogUtils.d("发送拉黑消息失败，错误码=$errCode，错误信息=$errMsg")
        }

        override fun onSuccess(data: Any?) {
        }

    })
}
