/*
 * Shows the end-of-call summary from a BalanceBean passed as JSON in the "balanceitem" extra.
 * initView parses it and passes it to info, which finishes the activity if the result is null.
 * Otherwise info fills the avatar, blurred background and nickname from spUtils, shows the call
 * duration, and shows earnings when mCallType is 1 or total spending for any other value.
 */
package com.jalvovan.tbr.live

import android.os.Bundle
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.live.bean.BalanceBean
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil
import de.hdodenhof.circleimageview.CircleImageView

class BalanceActivity: BaseActivity() {
    override fun initID() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_balance)
        val balanceitem = intent.getStringExtra("balanceitem")
        // Defaults to -1 when the extra is absent, which takes the spending branch in info.
        val mCallType = intent.getIntExtra("mCallType", -1)
        val gson = GsonBuilder().disableHtmlEscaping().create()
        // A missing extra makes fromJson return null, and info then just finishes.
        val balance = gson.fromJson(balanceitem, BalanceBean::class.java)
        info(balance,mCallType)
    }

    private fun info(balance: BalanceBean?, mCallType: Int) {
        if (balance==null){
            finish()
            return
        }
        GlideUtil.getInstance().loadImagehead(
            this, findViewById<CircleImageView>(R.id.iv_sponsor_avatar), spUtils!!.head,
            true
        )
        GlideUtil.getInstance().loadBlurImage(this, findViewById<ImageView>(R.id.iv_imagebg), spUtils!!.head)
        findViewById<TextView>(R.id.tv_sponsor_user_nick).text=spUtils!!.nikeName
        findViewById<TextView>(R.id.tv_video_tag).text="视频已结束"
        if (mCallType==1){
            // Seconds between the two timestamps shown as mm:ss, e.g. 125 gives "02:05"; minutes
            // are not capped, so 3700 gives "61:40".
            val videotime = balance.stop_time-balance.start_time
            findViewById<Chronometer>(R.id.tv_endtime).text=String.format("%02d:%02d", videotime/60, videotime%60)
            val  income="恭喜你收益${BaseTools.formatTosepara(balance.revenue.toFloat())}元"
            findViewById<TextView>(R.id.tv_earnings).text=BaseTools.getRadiusGradientSpan(
                income,
                resources.getColor(R.color.live_state_star),
                resources.getColor(R.color.live_state_end)
            )
        }else{
            //时间
            val vtime= balance.stop_time-balance.start_time
            findViewById<Chronometer>(R.id.tv_endtime).text=String.format("%02d:%02d", vtime/60, vtime%60)
            // total is a String and is inserted exactly as received, unlike revenue, which is
            // formatted above.
            val  income="本次视频一共消费${balance.total}元"
            findViewById<TextView>(R.id.tv_earnings).text=BaseTools.getRadiusGradientSpan(
                income,
                resources.getColor(R.color.live_state_star),
                resources.getColor(R.color.live_state_end)
            )
        }
        // Closing the screen is the only action the summary offers.
        findViewById<LinearLayout>(R.id.bt_video).setOnClickListener{
            finish()
        }
    }

    override fun initData() {
    }
}
