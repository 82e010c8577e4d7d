/*
 * Handles the two payment choices of a PayDialogFr created by RechargePayLambda. Each choice
 * builds a pay URL from BuildConfig.BASE_HTTP_URL, the chosen typeId and the stored user id, which
 * spUtils must supply. It opens BasePayActivity with that URL through the dialog fragment, then
 * dismisses the dialog while allowing state loss. The two choices differ only in endpoint, ptype
 * and the Alipay title extra.
 */
package com.jalvovan.tbr.live.trtc

import android.content.Intent
import com.jalvovan.tbr.BuildConfig
import com.jalvovan.tbr.activity.BasePayActivity
import com.jalvovan.tbr.views.PayDialogFr

class RechargePayClick internal constructor(private val fr: PayDialogFr, private val owner: RechargePayLambda, private val typeId: String) :
    PayDialogFr.Click_event {
    override fun WXPay_S() {
        val it1 = Intent()
        it1.putExtra(
            "url",
            BuildConfig.BASE_HTTP_URL + "/api/pay/suningWxH5?id=$typeId&uid=${owner.activity.spUtils!!.id}&useat=1&ptype=7"
        )
        it1.setClass(owner.activity.applicationContext, BasePayActivity::class.java)
        fr.startActivity(it1)
        fr.dismissAllowingStateLoss()
    }

    override fun Alipay_S() {
        val it12 = Intent()
        it12.putExtra(
            "url",
            BuildConfig.BASE_HTTP_URL + "/api/pay/suningAliH5?id=$typeId&uid=${owner.activity.spUtils!!.id}&useat=1&ptype=10"
        )
        it12.setClass(owner.activity.applicationContext, BasePayActivity::class.java)
        it12.putExtra("lhd_title", "支付宝支付")
        fr.startActivity(it12)
        fr.dismissAllowingStateLoss()
    }
}
