/*
 * Per-second call timer: it increments mTimeCount, posts TimeCountUpdate to the UI thread if the
 * time view exists, and then reschedules mTimeRunnable after 1000 ms.
 */
package com.jalvovan.tbr.live.trtc

import android.widget.TextView
import com.jalvovan.tbr.R

internal class TimeCountTicker(val activity: TRTCCallActivity) : Runnable {
    override fun run() {
        activity.mTimeCount++
        activity.findViewById<TextView>(R.id.tv_one2one_video_time)?.let {
            activity.runOnUiThread(TimeCountUpdate(this))
        }
        activity.mTimeHandler!!.postDelayed(activity.mTimeRunnable!!, 1000)
    }

}
