/*
 * Shows a bottom sheet of four send options (readable image, burn-after-reading image, paid image
 * and video) plus cancel. onCreateView inflates the layout. onStart styles the window, hides two
 * options for one channel and binds the buttons. Each option tap passes a fixed label to the
 * matching Click_event method and then dismisses the sheet, so setClick_event must be called
 * before the user can tap.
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
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.utils.isXiaoMiChannel

/**
 * 带图带视频 底部详情dialog
 */
class Photo_And_VideoDialogFr : DialogFragment() {
    private var frView: View? = null  ///视图
    /**
     * Must be set before any option is tapped, because the option handlers dereference it with !!.
     * Cancel does not use it.
     */
    private var click_event: Click_event? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        frView = inflater.inflate(R.layout.dialog_fr_photo_and_video, null)


        return this.frView as View
    }


    override fun onStart() {
        super.onStart()

        val window = dialog!!.window as Window

        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.bottomDialog)  //添加动画

        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM


        lp.width = resources.displayMetrics.widthPixels

        window.attributes = lp


        //取消
        frView!!.findViewById<TextView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()

            }
        })

        val bt1 = frView!!.findViewById<TextView>(R.id.bt1)  ///四个按钮
        val bt2 = frView!!.findViewById<TextView>(R.id.bt2)
        val bt3 = frView!!.findViewById<TextView>(R.id.bt3)
        val bt4 = frView!!.findViewById<TextView>(R.id.bt4)

        ///小米渠道 版本号小于101 显示隐藏
        if (isXiaoMiChannel()  && SpUtils.INSTANCE.appServerVersionCode < 101) {
            bt2.visibility = View.GONE
            bt3.visibility = View.GONE
        }


        bt1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The listener runs first and then the sheet closes; bt2 to bt4 follow the same
                // order.
                click_event!!.Bt1("可阅读图片")
                dismiss()

            }
        })

        bt2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                click_event!!.Bt2("即焚图片")
                dismiss()

            }
        })

        bt3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                click_event!!.Bt3("付费阅读图片")
                dismiss()

            }
        })

        bt4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                click_event!!.Bt4("视频")
                dismiss()

            }
        })


    }


    fun setClick_event(click_event: Click_event) {
        this.click_event = click_event
    }


    interface Click_event {
        fun Bt1(v: String)
        fun Bt2(v: String)
        fun Bt3(v: String)
        fun Bt4(v: String)
    }


}
