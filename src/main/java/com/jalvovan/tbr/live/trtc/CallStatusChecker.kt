/*
 * While TRTCCallActivity.Call_State is 0, it posts CallStatusHint to the UI thread. In any other
 * state it removes its own pending callbacks from activity.handler.
 */
package com.jalvovan.tbr.live.trtc

import android.util.Log

class CallStatusChecker internal constructor(val activity: TRTCCallActivity) : Runnable {
    override fun run() {
        if (TRTCCallActivity.Call_State == 0) {
            activity.runOnUiThread(CallStatusHint(this))
            Log.e("TRTC", "40000定时器启动了")
        } else {
            activity.handler.removeCallbacks(this)
            Log.e("TRTC", "40000定时器不启动了")
        }
    }
}
