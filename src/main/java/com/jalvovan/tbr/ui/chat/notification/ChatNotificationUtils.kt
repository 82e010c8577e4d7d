/*
 * Builds and posts a system notification for an incoming IM SDK message. The message's
 * offline-push info gates everything: if it is null or push is disabled, nothing is shown. The
 * body text comes from a user preference first, then the push description, then a label chosen by
 * the message's element type. The notification opens the app's launch activity and is posted under
 * the sender's user ID.
 */
package com.jalvovan.tbr.ui.chat.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_BURN_PHOTO_MESSAGE
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_HB_PHOTO_MESSAGE
import com.tencent.imsdk.v2.V2TIMMessage

object ChatNotificationUtils {

    fun createNotification(context: Context, msg: V2TIMMessage) {
        val notificationManager = context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Returns before touching the builder when there is no push info, so messages sent without
        // offline-push data never produce a notification.
        val offlinePushInfo = msg.offlinePushInfo ?: return
        if (offlinePushInfo.isDisablePush) {
            return
        }
        var description: String? = offlinePushInfo.desc
        // When the isMessContent preference is 0, the content is hidden and every notification
        // shows the same fixed line; any other value lets the content through.
        if (SpUtils.INSTANCE.isMessContent == 0) {
            description = "".plus("您有一条新的消息")
        } else {
            // A non-empty push desc is used as is; only a null or empty one falls through to the
            // label chosen from elemType.
            if (!TextUtils.isEmpty(description)) {
                description = "".plus(description)
            } else {
                when (msg.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        description = "".plus(msg.textElem.text)
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        val customElem = msg.customElem
                        // The custom payload bytes are read as a string in the platform default
                        // charset and parsed as JSON into CustomMessageBean. Its type selects one
                        // of two photo labels or a generic custom label.
                        val customMessageBeanString = String(customElem.data)
                        val customMessageBean = GsonUtils.fromJson(customMessageBeanString, CustomMessageBean::class.java)
                        description = "".plus(when (customMessageBean.type) {
                            TYPE_BURN_PHOTO_MESSAGE -> "[即焚图片]"
                            TYPE_HB_PHOTO_MESSAGE -> "[红包图片]"
                            else -> "[自定义消息]"
                        })
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        description = "".plus("[图片]")
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                        description = "".plus("[语音]")
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                        description = "".plus("[视频]")
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                        description = "".plus("[文件]")
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> {
                        // Location is the only case that adds message data to its label: the
                        // location's own desc follows the bracketed tag.
                        description = "".plus("[位置信息]").plus(msg.locationElem.desc)
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                        description = "".plus("[自定义表情]")
                    }
                    else -> {
                        description = "".plus("[未知消息]")
                    }
                }
            }
        }
        val notification: Notification
        val builder: Notification.Builder
        // The same string serves as both the channel ID and the channel name the user sees.
        val CHANNEL_ONE_ID = "高端玩家IM"
        val CHANNEL_ONE_NAME = CHANNEL_ONE_ID
        // From Android O on, a notification must name a channel, so the high-importance channel is
        // created on every call. Creating a channel whose ID already exists does not reset
        // settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = Notification.Builder(context, CHANNEL_ONE_ID)
            val notificationChannel = NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        } else {
            builder = Notification.Builder(context)
        }
        builder.setTicker("收到一条新消息")

        //设置标题
        if (msg.sender == "-4000") {
            // A sender ID of "-4000" gets a fixed title instead of a nickname; every other sender
            // is titled by nickName.
            builder.setContentTitle("客服")
        } else {
            builder.setContentTitle(msg.nickName)
        }
        //消息内容
        builder.setContentText(description)
        //设置小图标
        builder.setSmallIcon(R.mipmap.ic_launcher)
        //设置自动清除
        builder.setAutoCancel(true)
        //设置显示默认效果
        builder.setDefaults(Notification.DEFAULT_ALL)
        //创建一个启动应用的意图
        val intent = context.applicationContext.packageManager.getLaunchIntentForPackage(context.packageName)
        // The request code is the uptime in milliseconds truncated to Int, which gives each
        // notification its own PendingIntent instead of overwriting a shared one. FLAG_IMMUTABLE
        // is added only from API 23, where it exists.
        val pi = PendingIntent.getActivity(
            context, SystemClock.uptimeMillis().toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        )
        builder.setContentIntent(pi)
        //发送通知
        notification = builder.build()
        val notifyId = msg.userID
        // The tag is the sender's userID and the ID is fixed at 520. A new message from the same
        // sender therefore replaces that sender's previous notification, while different senders
        // stack.
        notificationManager.notify(notifyId, 520, notification)
    }
}
