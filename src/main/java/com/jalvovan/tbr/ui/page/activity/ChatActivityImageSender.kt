/*
 * Sends picked photos as priced photo messages once HBDialogFr reports a price through One. Each
 * path is uploaded on the IO dispatcher in its own coroutine on the activity. Each successful
 * upload becomes a custom message passed to ChatActivity.sendMessage, so the activity's send
 * checks still apply.
 */
package com.jalvovan.tbr.ui.page.activity

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_HB_PHOTO_MESSAGE
import com.jalvovan.tbr.utils.uploadImageSync
import com.jalvovan.tbr.views.HBDialogFr
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatActivityImageSender(val paths: ArrayList<String>?, private val dialog: HBDialogFr, val activity: ChatActivity, requestCode: Int, resultCode: Int, data: Intent?
) : HBDialogFr.Click_event {
    override fun One(money: String) {
        if (paths != null) {
            // The upload name joins the current milliseconds and the index, so two photos started
            // in the same millisecond end in "_0" and "_1".
            for ((index, path) in paths.withIndex()){
                activity.launch {
                    val res = withContext(Dispatchers.IO) {
                        uploadImageSync(
                            System.currentTimeMillis().toString() + "_" + index,
                            path,
                            activity.mQiniuToken
                        )
                    }
                    if (res.isOK){
                        val customMessage = CustomMessageBean()
                        customMessage.partner = activity.findViewById<ChatLayout>(R.id.chat_layout).chatInfo.id
                        customMessage.url = "http://cdn.example/" + res.response.getString("key")
                        customMessage.status = 0
                        customMessage.money = money
                        customMessage.type = TYPE_HB_PHOTO_MESSAGE
                        val message = MessageInfoUtil.buildCustomMessage(GsonUtils.toJson(customMessage))
                        message.extra = "[红包图片]"
                        activity.sendMessage(message)
                        // Re-runs the activity's init after each sent photo.
                        activity.init()
                    }else
                        activity.showShortToast("发送红包图片失败，请稍后再试")
                }
            }
        }
        // Dismissal runs right after the coroutines are launched, without waiting for the uploads;
        // with null paths, it is the only step.
        dialog.dismissAllowingStateLoss()
    }
}
