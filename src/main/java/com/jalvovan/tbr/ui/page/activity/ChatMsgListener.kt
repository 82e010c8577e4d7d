/*
 * Forwards two IM SDK events to the shared C2CChatManagerKit singleton: read receipts go to
 * onReadReport, and revoked message IDs go to the current chat provider, skipped when none is set.
 */
package com.jalvovan.tbr.ui.page.activity

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit

//单聊监听
class ChatMsgListener : V2TIMAdvancedMsgListener() {
    override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>) {
        C2CChatManagerKit.getInstance().onReadReport(receiptList)
    }

    override fun onRecvMessageRevoked(msgID: String) {
        C2CChatManagerKit.getInstance().currentChatProvider?.updateMessageRevoked(msgID)
    }
}
