/*
 * Observer that reacts only to the value "1", and ignores every other value, null included. On "1"
 * it shows the bottom tip dialog with argument 3, and a click on that dialog opens VipActivity.
 */
package com.jalvovan.tbr.activity

import android.content.Intent

import androidx.lifecycle.Observer

import com.jalvovan.tbr.views.ButtomTipDialogView

internal class MainActivityVipTipObserver(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(it: String?) {
        if (it == "1") {
            // A fresh dialog and click handler are built for each "1" received.
            val buttomTipDialogView = ButtomTipDialogView(activity)
            buttomTipDialogView.showDialog(3)
            buttomTipDialogView.setClick_event(object : ButtomTipDialogView.Click_event {
                override fun Click() {
                    activity.startActivity(Intent(activity, VipActivity::class.java))
                }

            })
        }
    }
}
