package com.jalvovan.tbr.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.jalvovan.tbr.views.ButtomTipDialogView

/**
 * When isNotifyEnabled is false, shows tip dialog 4 and the click goes to starIntent. Otherwise the
 * dialog appears only if isChatChannelId is true, and the click goes to startChannelId.
 */
fun checkNotificationEnable(activity: FragmentActivity){
    val flag = NotificationUtil.isNotifyEnabled(activity)
    if (!flag) {
        val register_apppdfView = ButtomTipDialogView(activity)
        register_apppdfView.showDialog(4)
        register_apppdfView.setClick_event(object : ButtomTipDialogView.Click_event {
            override fun Click() {
                NotificationUtil.starIntent(activity)
            }
        })
    } else {
        if (NotificationUtil.isChatChannelId(activity)) {
            val register_apppdfView = ButtomTipDialogView(activity)
            register_apppdfView.showDialog(4)
            register_apppdfView.setClick_event(object : ButtomTipDialogView.Click_event {
                override fun Click() {
                    NotificationUtil.startChannelId(activity)
                }
            })
        }
    }
}

/**
 * Whether notifications, and the chat channel of ChatNotificationUtils, are on, and the system
 * settings pages that turn them on.
 */
object NotificationUtil {
    /** The channel ChatNotificationUtils posts new messages to. */
    private const val CHAT_CHANNEL_ID = "高端玩家IM"

    fun isNotifyEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens this app's notification settings. */
    fun starIntent(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }

    /** True when the chat channel exists and has been switched off. */
    fun isChatChannelId(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel(CHAT_CHANNEL_ID) ?: return false
        return channel.importance == NotificationManager.IMPORTANCE_NONE
    }

    /** Opens the settings of the chat channel. */
    fun startChannelId(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, CHAT_CHANNEL_ID)
        )
    }
}
