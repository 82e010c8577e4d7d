/*
 * A fixed-size centred loading dialog whose content is set in init, so showDialog can look up
 * tv_tip straight away. showDialog only styles the window and sets the tip text. The dialog still
 * has to be shown with show(), and dismissDialog closes it only while it is showing.
 */
package com.jalvovan.tbr.views

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.utils.BaseTools

/**
 *loadding dialog View
 */
class LoadDialogVIew(context: Context) : Dialog(context), View.OnClickListener {
    override fun onClick(v: View) {
    }


    fun showDialog(name: String) {

        val dialogWindow = this.window!!
        dialogWindow.setWindowAnimations(R.style.style_dialog) //添加动画
        dialogWindow.setBackgroundDrawableResource(R.color.transparent) //设置窗口背景透明

        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER

        lp.width = BaseTools.dip2px(context, 150f)
        lp.height = BaseTools.dip2px(context, 150f)

        dialogWindow.attributes = lp

        val tv_tip = findViewById<TextView>(R.id.tv_tip)
        tv_tip.text = name

    }


    fun dismissDialog() {
        if (this.isShowing) {
            this.dismiss()
        }
    }

    fun setClick_event(click_event: Click_event) {
        this.click_event = click_event
    }

    //变量
    private var click_event: Click_event? = null


    //接口
    interface Click_event {
        fun Click(v: String)
    }

    init {
        setContentView(R.layout.dialog_load)
        // Taps outside the box leave the dialog open, so it stays up until dismissDialog is called
        // or it is cancelled with back.
        this.setCanceledOnTouchOutside(false)

    }
}
