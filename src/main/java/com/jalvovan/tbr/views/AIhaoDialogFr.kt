/*
 * Collects a short hobby entry of at most three characters and passes it to a listener.
 * onCreateView inflates the layout and keeps it in frView, and onStart sizes the window and wires
 * the back, clear and confirm controls. setClick_event must be called before confirm is tapped,
 * because the listener is force-unwrapped there.
 */
package com.jalvovan.tbr.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.utils.BaseTools

class AIhaoDialogFr : DialogFragment() {

    // 填充View
    private var frView: View? = null
    private var click_event: Click_event? = null

    interface Click_event {
        fun One(v: String)
    }

    fun setClick_event(click_event: Click_event) {
        this.click_event = click_event
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature has to be requested before the dialog's content view is set, which
        // happens once onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With no parent, the root's layout size is ignored; onStart sets the window width
        // instead.
        frView = inflater.inflate(R.layout.dialog_fr_aihao, null)
        return frView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.style_dialog)
        val lp = window.attributes
        // The width is the screen width minus 80 dp, which leaves about 40 dp on each side of the
        // centred dialog.
        lp.width = MyApplicationLink.screenWidth - BaseTools.dip2px(context, 80f)
        lp.gravity = Gravity.CENTER
        window.attributes = lp


        val back = frView!!.findViewById<ImageView>(R.id.back)
        val clear = frView!!.findViewById<ImageView>(R.id.r6)
        val confirm = frView!!.findViewById<TextView>(R.id.eq)
        val edittext = frView!!.findViewById<EditText>(R.id.editText)
        BaseTools.setEditTextInhibitInputSpeChat(edittext)
        // onStart runs again each time the dialog becomes visible, so these listeners are replaced
        // rather than stacked.
        back.setOnClickListener {
            dismiss()
        }
        clear.setOnClickListener { edittext.setText("") }
        confirm.setOnClickListener {
            val str = edittext.text.toString().trim()
            // The length counts UTF-16 units after trimming, so "abc" and an empty entry pass,
            // while "abcd" shows the toast and keeps the dialog open.
            if (str.length <= 3) {
                click_event!!.One(str)
                dismiss()
            } else {
                Toast.makeText(context, "请填写三个字以内的爱好", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
