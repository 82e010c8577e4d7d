/*
 * Drives an on-screen countdown for the call activity. On finish, it either closes the activity or
 * swaps the countdown view for the call-time view, depending on the timeCount given at
 * construction.
 */
package com.jalvovan.tbr.live.trtc

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvovan.tbr.R

class CountDown(private val activity: TRTCCallActivity,private val timeCount:Long, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds come from integer division, so 4500 ms remaining shows "4".
        activity.findViewById<TextView>(R.id.tv_time_daojishi)
                .text = (millisUntilFinished / 1000).toString()
    }

    override fun onFinish() {
        // Zero or negative timeCount ends the activity. Otherwise the countdown panel is hidden
        // and the time label is shown.
        if (timeCount <= 0) {
            activity.finish()
        }else{
            activity.findViewById<LinearLayout>(R.id.module_times_daojishi).visibility = View.GONE
            activity.findViewById<View>(R.id.tv_one2one_time).visibility = View.VISIBLE
        }

    }
}
