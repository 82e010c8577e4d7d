/*
 * Shows a full-width dialog pinned to the bottom of the screen with three text options. Cancel
 * closes the dialog. The Photo and Shooting views call optionOne and optionTwo on the listener set
 * through setClickListener, each with an empty string. That listener must be set before either
 * option is tapped, because onStart dereferences it with !!.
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

class VideoBottomDialog : DialogFragment() {
    private var click_event: ClickListener? = null

    /**
     * Photo fires optionOne and Shooting fires optionTwo; neither closes the dialog, so the
     * listener has to dismiss it if needed.
     */
    interface ClickListener {
        fun optionOne(v: String)
        fun optionTwo(v: String)
    }

    private var frView: View? = null
    fun setClickListener (click_event: ClickListener ){
        this.click_event= click_event
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        frView = inflater.inflate(R.layout.dialog_fr_videobottom, null)
        return frView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window as Window
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.bottomDialog)
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM //设置dialog的位置
        val displayMetrics = resources.displayMetrics
        wlp.width = displayMetrics.widthPixels // 宽度充满全屏
        window.attributes = wlp

        frView!!.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        frView!!.findViewById<TextView>(R.id.Photo).setOnClickListener {
            click_event!!.optionOne("")
        }
        frView!!.findViewById<TextView>(R.id.Shooting).setOnClickListener {
            click_event!!.optionTwo("")
        }
    }
}
