/*
 * Replaces the tv_video_tag text with a hint; CallStatusChecker runs it on the UI thread.
 */
package com.jalvovan.tbr.live.trtc

import android.widget.TextView
import com.jalvovan.tbr.R

internal class CallStatusHint(val checker: CallStatusChecker) : Runnable {
    override fun run() {
        checker.activity.findViewById<TextView>(R.id.tv_video_tag).text =
            "对方手机可能不在身边，建议稍后再次尝试"
    }

}
