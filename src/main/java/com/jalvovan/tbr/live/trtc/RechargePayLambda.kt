/*
 * Recharge callback taking a typeId and price: it shows a new PayDialogFr, tagged "FS", whose
 * clicks RechargePayClick handles.
 */
package com.jalvovan.tbr.live.trtc

import com.jalvovan.tbr.views.PayDialogFr

internal class RechargePayLambda(val activity: TRTCCallActivity) : (String, String) -> Unit {
    override fun invoke(typeId: String, price: String) {
        val fr = PayDialogFr()
        fr.setClick_event(RechargePayClick(fr, this, typeId))
        fr.show(activity.supportFragmentManager, "FS")
    }

}
