/*
 * Shows a full-width bottom sheet offering WXPay, Alipay and cancel, and forwards the chosen
 * payment to a Click_event listener. The layout is inflated in onCreateView, and the window and
 * buttons are set up in onStart, where frView is already non-null. A payment tap calls WXPay_S or
 * Alipay_S but leaves the sheet open; only cancel dismisses it.
 */
package com.jalvovan.tbr.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.WelcomeActivity

/**
 * 支付 dialog
 */
class PayDialogFr : DialogFragment() {
    private var frView: View? = null  ///视图  （ view ）


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        frView = inflater.inflate(R.layout.dialog_fr_pay, null)



        return this.frView as View

    }

    override fun onStart() {
        super.onStart()

        val window = dialog!!.window as Window
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.bottomDialog)  //添加动画

        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM

        // Sets the width to the full display width in pixels so the sheet spans edge to edge. With
        // the transparent background, only the layout's own shape is visible.
        lp.width = resources.displayMetrics.widthPixels

        window.attributes = lp



        //取消
        frView!!.findViewById<TextView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                dismiss()
            }
        })


        val WXPay = frView!!.findViewById<TextView>(R.id.WXPay)      //微信
        val Alipay = frView!!.findViewById<TextView>(R.id.Alipay)    //支付宝

        // When WelcomeActivity.boolean_Channel is true, the WXPay option is hidden, leaving Alipay
        // and cancel. The flag is read again each time onStart runs.
        if(WelcomeActivity.boolean_Channel){
            WXPay.visibility=View.GONE
        }

        //微信
        WXPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                click_event?.WXPay_S()
            }
        })
        //支付宝
        Alipay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                click_event?.Alipay_S()

            }
        })


    }


    /**
     * Stays null until setClick_event is called; until then payment taps are ignored.
     */
    private var click_event:Click_event? = null
    fun setClick_event(click_event: Click_event){
        this.click_event = click_event
    }


    interface Click_event {
        fun WXPay_S()
        fun Alipay_S()

    }


}
