/*
 * Uploads one picked image and has its URL checked through the activity's QiniuConfigViewModel.
 * Only then does it send the image, as a custom message typed TYPE_BURN_PHOTO_MESSAGE, through
 * ChatActivity.sendMessage.
 */
package com.jalvovan.tbr.ui.page.activity

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_BURN_PHOTO_MESSAGE
import com.jalvovan.tbr.utils.isImageViolation
import com.jalvovan.tbr.utils.uploadImageSync
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatActivityImageUpload(val imagePath: String, val activity: ChatActivity, requestCode: Int, resultCode: Int, data: Intent?){
    /**
     * Suspends only for the upload. The check result arrives later through a LiveData observed
     * with the activity as owner, and each emission is handled on its own.
     */
    suspend operator fun invoke() {
        val res= withContext(Dispatchers.IO) {
            // The upload is named by the current millisecond time and the picked file, so uploads
            // started in the same millisecond get names of their own.
            uploadImageSync(System.currentTimeMillis().toString() + "_" + imagePath.hashCode(), imagePath, activity.mQiniuToken)
        }

        if(res.isOK){
            val key=res.response.getString("key")
            val image_url= "http://cdn.example/$key"
            activity.mQiniuConfigViewModel.requestCensorImage(image_url,key).observe(activity){ message ->
                if (!isImageViolation(message)) {
                    val customMessage = CustomMessageBean()
                    customMessage.partner = activity.findViewById<ChatLayout>(R.id.chat_layout).chatInfo.id
                    customMessage.url = image_url
                    customMessage.status = 0
                    customMessage.type = TYPE_BURN_PHOTO_MESSAGE
                    activity.sendMessage(MessageInfoUtil.buildCustomMessage(GsonUtils.toJson(customMessage)))
                    activity.init()
                }else{
                    // A flagged image is not sent; the user only sees the violation tip.
                    activity.showShortToast(R.string.tip_resource_violation)
                }
            }
        }else{
            activity.showShortToast("发送即焚图片失败，请稍后再试")
        }
    }
}
