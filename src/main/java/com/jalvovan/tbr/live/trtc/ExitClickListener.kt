/*
 * Makes leaving the call a two-step action: a click shows a tip dialog, and only its confirm event
 * calls exitRoom.
 */
package com.jalvovan.tbr.live.trtc

import android.view.View
import com.jalvovan.tbr.views.CallTipDialogView

internal class ExitClickListener(private val activity: TRTCCallActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val initDialog = CallTipDialogView(activity)
        initDialog!!.showDialog(0, 0)
        initDialog.setClick_event(object : CallTipDialogView.Click_event {
            override fun Click() {
                activity.exitRoom()
            }
        })
    }
}
