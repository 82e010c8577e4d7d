package com.jalvovan.tbr.utils

import androidx.fragment.app.FragmentActivity
import com.jalvovan.tbr.views.ButtomTipDialogView

/**
 * When isNotifyEnabled is true, shows tip dialog 4 and the click goes to starIntent. Otherwise the
 * dialog appears only if isChatChannelId is true, and the click goes to startChannelId.
 */
fun checkNotificationEnable(activity: FragmentActivity){
    val flag = NotificationUtil.isNotifyEnabled(activity)
    if (flag) {
        val register_apppdfView = ButtomTipDialogView(activity)
        register_apppdfView.showDialog(4)
        register_apppdfView.click_event = object : ButtomTipDialogView.Click_event {
            override fun Click() {
                NotificationUtil.starIntent(activity)
            }
        }
    } else {
        if (NotificationUtil.isChatChannelId(activity)) {
            val register_apppdfView = ButtomTipDialogView(activity)
            register_apppdfView.showDialog(4)
            register_apppdfView.click_event = object : ButtomTipDialogView.Click_event {
                override fun Click() {
                    NotificationUtil.startChannelId(activity)
                }
            }
        }
    }
}
