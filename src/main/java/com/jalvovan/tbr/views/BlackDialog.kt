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

/**
 * Bottom sheet with two option rows labelled str1 and str2, plus a cancel row. The labels are kept in the
 * arguments, so the sheet the system re-creates (no-argument constructor) shows them again.
 */
class BlackDialog(str1: String = "", str2: String = "") : DialogFragment() {
    init {
        arguments = Bundle().apply { putString("str1", str1); putString("str2", str2) }
    }


    // 填充View
    private var frView: View? = null
    private var click_event: Click_event? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        frView = inflater.inflate(R.layout.dialog_black, null)
        return frView
    }

    override fun onStart() {
        super.onStart()
        //获取dialog所在window
        val window = dialog!!.window
        //去掉背景
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        //设置进入动画效果
        window.setWindowAnimations(R.style.bottomDialog)

        //大小和位置
        val attr = window.attributes
        // Anchored to the bottom at full display width, e.g. 1080 px on a 1080 px wide screen.
        attr.gravity = Gravity.BOTTOM
        val dm = resources.displayMetrics
        attr.width = dm.widthPixels //屏幕宽度铺满
        window.attributes = attr


        // Cancel only dismisses; the listener is not told.
        frView!!.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
        val photo = frView!!.findViewById<TextView>(R.id.Photo)
        photo.text= requireArguments().getString("str1")
        val shooting = frView!!.findViewById<TextView>(R.id.Shooting)
        shooting.text= requireArguments().getString("str2")


       // Option taps call the listener without dismissing, so the sheet stays open unless the
       // listener closes it; a re-created sheet has no listener, so its taps do nothing.
       photo.setOnClickListener { click_event?.One() }
        shooting.setOnClickListener { click_event?.Two()}

    }
    interface Click_event {
        fun One()
        fun Two()
    }
    fun setClick_event(click_event: Click_event) {
        this.click_event = click_event
    }


}
