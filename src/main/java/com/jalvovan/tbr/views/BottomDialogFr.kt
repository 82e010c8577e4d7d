/*
 * Shows a full-width sheet at the bottom of the screen with album, shooting and cancel options,
 * and reports the chosen option to a listener set through setClick_event. onCreateView inflates
 * the layout into frView. onStart runs after it, styles the window and wires the buttons, so
 * frView is set by then. An album tap calls One and a shooting tap calls Two. Neither closes the
 * sheet, so the listener decides when to dismiss it.
 */
package com.jalvovan.tbr.views

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jalvovan.tbr.R

/**
 * 底部dialog  (相册，拍摄)
 */
class BottomDialogFr : DialogFragment() {
    private var frView: View? = null  ///视图
    /**
     * Optional; if it is never set, album and shooting taps do nothing.
     */
    private var click_event: Click_event? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The title feature has to be dropped before the dialog's content is set, which is why
        // this is done here rather than in onStart.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        frView = inflater.inflate(R.layout.dialog_fr_bottom, null)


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

        val Photo = frView!!.findViewById<TextView>(R.id.Photo)
        val Shooting = frView!!.findViewById<TextView>(R.id.Shooting)



        //相册
        Photo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                click_event?.One("相册")

            }
        })

        //拍摄
        Shooting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                click_event?.Two("拍摄")

            }
        })


    }


    fun setClick_event(click_event: Click_event) {
        this.click_event = click_event
    }


    interface Click_event {
        fun One(v: String)
        fun Two(v: String)
    }

}
