/*
 * Generic confirm/cancel dialog with no title, a transparent window background and content sized
 * to three quarters of the window width. Callers set the message text and the two callbacks before
 * showing it, and the view reads them once in onViewCreated. Each button runs its callback with
 * the dialog itself, then dismisses the dialog.
 */
package com.jalvovan.tbr.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvovan.tbr.R
import com.jalvovan.tbr.utils.BaseTools

class TwoButtonDialog : DialogFragment() {

    /**
     * Read only in onViewCreated, so setTextInfo takes effect only when it is called before the
     * view is created.
     */
    private var infoText: String? = null
    private lateinit var rootView: View
    /**
     * Default no-op lambdas let a button still dismiss the dialog when no listener was set.
     */
    private var confirmListener: (TwoButtonDialog) -> Unit = {}
    private var cancelListener: (TwoButtonDialog) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        rootView = inflater.inflate(R.layout.my_dialog, container, false)
        // A 1080-pixel-wide window, for example, gives an 810-pixel content width; height wraps
        // the content.
        val windowsWidth = (BaseTools.getWindowsWidth(requireActivity()) * 0.75).toInt()
        val linearLayoutParams =
            LinearLayout.LayoutParams(windowsWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootView.layoutParams = linearLayoutParams

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyLoadDialog)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(com.dravetia.dajiang.R.id.fj).setOnClickListener {
            // The callback runs before dismissal, so it can still use the dialog passed to it.
            confirmListener(this)
            dismissAllowingStateLoss()
        }
        requireView().findViewById<Button>(com.dravetia.dajiang.R.id.fa).setOnClickListener {
            cancelListener(this)
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.info).text = infoText
    }

    fun setConfirmListener(confirmListener: (TwoButtonDialog) -> Unit) {
        this.confirmListener = confirmListener
    }

    fun setCancelListener(cancelListener: (TwoButtonDialog) -> Unit) {
        this.cancelListener = cancelListener
    }

    fun setTextInfo(info: String?) {
        infoText = info
    }
}
