/*
 * Shows a centred dialog where the user types a diamond count from 1 to 999 and sends it to a
 * listener. onCreateView inflates the layout, and onStart sizes the window and binds the input,
 * send and cancel views. A TextWatcher trims the field while typing, and the send button checks
 * the value again before passing the text to Click_event.One. Sending does not dismiss the dialog.
 */
package com.jalvovan.tbr.views

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.utils.BaseTools
import com.vondear.rxtool.view.RxToast

/**
 * 传条红包输入 钻石 dialog
 */
class HBDialogFr : DialogFragment() {
    private var frView: View? = null  ///视图

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        frView = inflater.inflate(R.layout.hb_dialog, null)


        return this.frView as View
    }

    override fun onStart() {
        super.onStart()

        val window = dialog!!.window as Window
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.style_dialog)  //添加动画
        val lp = window.attributes
        lp.gravity = Gravity.CENTER


        lp.width = (MyApplicationLink.screenWidth - BaseTools.dip2px(context, 80f))

        window.attributes = lp


        // These ids come from com.dravetia.dajiang.R, not this app's R, so hb_dialog must hold
        // views with those ids.
        val btnCancel = frView!!.findViewById<Button>(com.dravetia.dajiang.R.id.fa)  ///取消
        val edMoney = frView!!.findViewById<EditText>(com.dravetia.dajiang.R.id.l3)  ///输入框
        val btnSend = frView!!.findViewById<Button>(com.dravetia.dajiang.R.id.fj)  ///发送


        //输入监听
        edMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (!TextUtils.isEmpty(input)) {
                    // Text that does not parse as an Int, such as a lone '-' or digits beyond Int
                    // range, becomes Int.MAX_VALUE. It then falls into the over-999 branch and
                    // loses its last character, so a lone '-' ends up empty.
                    val value = input.toIntOrNull() ?: Int.MAX_VALUE
                    if (value <= 0) {
                        // Zero or a negative number clears the field; typing '0' leaves it empty
                        // with a toast.
                        edMoney.setText("")
                        RxToast.showToast("请输入数量在1-999之间的钻石")
                    } else if (value > 999) {
                        RxToast.showToast("最多只能输入999个钻石")
                        //删除不合法的字符
                        val substring = s.toString().substring(0, input.length - 1)
                        edMoney.setText(substring)
                        // Moves the cursor back to the end, because setText resets the selection.
                        edMoney.setSelection(edMoney.text.toString().length)
                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        btnSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no listener set, tapping send does nothing, not even the checks below.
                if (click_event != null) {
                    if (edMoney.text.toString().length == 0) {
                        Toast.makeText(activity, "请输入钻石", Toast.LENGTH_SHORT).show()
                        return
                    }

                    // These checks repeat the watcher's range, so an empty or out-of-range value
                    // is still refused with a toast before anything is sent.
                    if (Integer.parseInt(edMoney.text.toString()) <= 0) {
                        Toast.makeText(activity, "输入钻石不能小于1", Toast.LENGTH_SHORT).show()
                        return
                    }


                    if (Integer.parseInt(edMoney.text.toString()) > 999) {
                        Toast.makeText(activity, "输入钻石最多只能999", Toast.LENGTH_SHORT).show()
                        return
                    }


                    // The listener receives the field text as typed, not the parsed number.
                    click_event?.One(edMoney.text.toString())
                }

            }
        })


        //取消
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                dismiss()

            }
        })


    }

    ///接口
    interface Click_event {
        fun One(money: String)
    }

    fun setClick_event(click_event: Click_event) {
        this.click_event = click_event
    }

    /**
     * Stays null until setClick_event is called; send checks it before validating.
     */
    private var click_event: Click_event? = null


}
