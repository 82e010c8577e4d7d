package com.jalvovan.tbr.live.trtc

import android.content.Intent
import android.widget.TextView
import com.jalvovan.tbr.R

internal class TimeCountUpdate(val ticker: TimeCountTicker) : Runnable {
    override fun run() {
        ticker.activity.findViewById<TextView>(R.id.tv_one2one_video_time)?.let {
            it.text = ticker.activity.getShowTime(ticker.activity.mTimeCount)
        }
        // The charge runs on ticks where mTimeCount is a multiple of 60, once per minute.
        if (ticker.activity.mTimeCount%60==0) {
            // It is skipped when anchor_status is 3. The price comes from the callee when
            // mCallType is TYPE_BEING_CALLED, else from mUserInfo, and 0 if absent. Example: balance 100 at price
            // 10 becomes 90.
            if (ticker.activity.spUtils==null ||ticker.activity.spUtils!!.anchor_status != 3) {
                ticker.activity.mBalance =
                    ticker.activity.mBalance - if (ticker.activity.mCallType == TRTCCallActivity.TYPE_BEING_CALLED)
                        ticker.activity.mBeingCallUser?.user?.price?:0
                    else
                        ticker.activity.mUserInfo?.price?:0

                // Listeners registered for "balance" receive the reduced amount.
                val localIntent = Intent()
                localIntent.action = "balance"
                localIntent.putExtra("balance", ticker.activity.mBalance)
                ticker.activity.sendBroadcast(localIntent)
            }
        }

    }
}
