package com.jalvovan.tbr.views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that reports two taps within 300 ms; the touches still reach the view.
 */
class OnDoubleClickListener(private val callback: DoubleClickCallback) : View.OnTouchListener {

    interface DoubleClickCallback {
        fun onDoubleClick()
    }

    private var lastDown = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (event.eventTime - lastDown < 300) {
                lastDown = 0L
                callback.onDoubleClick()
            } else {
                lastDown = event.eventTime
            }
        }
        return false
    }
}
