/*
 * Shows an anchor's own profile and statistics and links to related settings screens. Name and
 * avatar come from spUtils in initID, which also wires the price, beauty-camera, customer-service
 * chat and progress-page entries. Level, experience, online time, revenue and connection figures
 * come from AnchorViewModel. onStart requests them each time the screen starts, stores the result
 * in anchorInfo and passes it to initAnchorInfo to fill the views. The edit-profile entry reads
 * anchorInfo at tap time to choose which application screen to open.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.androidisland.ezpermission.EzPermission
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bean.AnchorBean
import com.jalvovan.tbr.bridge.state.AnchorViewModel
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.UIUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import java.io.Serializable

import com.jalvovan.tbr.ui.page.activity.GLSurfaceViewCameraActivity

/**
 * 主播个人中心
 */
class AnchorActivity : BaseActivity() {
    /**
     * Holds the latest result from onStart and is null until the first one arrives; while null,
     * the edit entry opens ApplyAnchorActivity.
     */
    private var anchorInfo: AnchorBean? = null
    /**
     * Created lazily by the viewModels delegate and scoped to this activity.
     */
    private val mAnchorViewModel: AnchorViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_anchor)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        val llBack = findViewById<ImageView>(R.id.ll_back)
        llBack.setOnClickListener { finish() }
    }

    override fun initData() {

    }

    /**
     * Accepts a null item; numeric reads fall back, e.g. progress to 0, the missing-experience
     * count to "0" and revenue to 0.0f.
     */
    private fun initAnchorInfo(item: AnchorBean?) {
        val tvlv = findViewById<TextView>(R.id.tv_LV)
        tvlv.text = "LV." + item?.level
        val pbLevelLine = findViewById<ProgressBar>(R.id.pb_line_of_credit)
        pbLevelLine.progress = item?.exp_sign ?: 0
        val nextLv = findViewById<TextView>(R.id.nex_LV)
        nextLv.text = "您还差" + (item?.last_exp ?: "0") + "经验到达下一等级"
        // At 279799 exp or more the next-level hint is hidden; a null exp compares as 0, so the
        // hint stays visible.
        if ((item?.exp ?: 0) >= 279799) {
            nextLv.visibility = View.GONE
        }
        val tvonlin = findViewById<TextView>(R.id.tv_onlin)
        tvonlin.text = item?.duration.toString()
        val tvprice = findViewById<TextView>(R.id.tv_today_price)
        // Revenue is turned into a Float before BaseTools.formatTosepara formats it for display.
        tvprice.text = BaseTools.formatTosepara(item?.revenue?.toFloat() ?: 0.0f)
        val tvjietong = findViewById<TextView>(R.id.tv_jietong)
        tvjietong.text = item?.connectivity.toString()
        val layoutMyinfo = findViewById<RelativeLayout>(R.id.ll_edinfo)
        layoutMyinfo.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("bean", item)
            val intent = Intent()
            // Reads anchorInfo when tapped rather than when the listener was set. For example,
            // show_video_verify == 1 opens ApplyAnchor3Activity with only type 1. Any other value,
            // or no data yet, opens ApplyAnchorActivity with type 1 and the item as "bean".
            if (anchorInfo != null && anchorInfo!!.show_video_verify == 1) {
                intent.setClass(this@AnchorActivity, ApplyAnchor3Activity::class.java)
                intent.putExtra("type", 1)
            } else {
                intent.setClass(this@AnchorActivity, ApplyAnchorActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("bean", item)
            }
            startActivity(intent)
        }
    }

    override fun initID() {
        // The same head image from spUtils is loaded as the round avatar and as the blurred header
        // background.
        GlideUtil.getInstance().loadImagehead(this, findViewById(R.id.iv_head), spUtils!!.head, true)
        GlideUtil.getInstance().loadBlurImage(this, findViewById(R.id.tv_data_bg), spUtils!!.head)
        val tvname = findViewById<TextView>(R.id.tv_name)
        tvname.text = spUtils!!.nikeName
        UIUtils.setisreally(this, tvname, spUtils!!.isreally)
        val llPrice = findViewById<RelativeLayout>(R.id.ll_price_set)
        llPrice.setOnClickListener {
            startActivity(
                Intent(this@AnchorActivity, AnchorPriceSetActivity::class.java)
            )
        }
        val llbeauty = findViewById<RelativeLayout>(R.id.rl_beauty_setting)
        llbeauty.setOnClickListener {
            // The camera screen opens only when CAMERA is among the granted permissions. A denied
            // or permanently denied request does nothing.
            EzPermission.with(this@AnchorActivity)
                .permissions(android.Manifest.permission.CAMERA)
                .request { granted, denied, permanentlyDenied ->
                    for (str: String in granted) {
                        if (str == android.Manifest.permission.CAMERA) {
                            startActivity(
                                Intent(
                                    this@AnchorActivity,
                                    GLSurfaceViewCameraActivity::class.java
                                )
                            )
                        }
                    }
                }
        }
        val llkefu = findViewById<RelativeLayout>(R.id.ll_kefu)
        llkefu.setOnClickListener {
            // The chat target is built by hand and passed to ChatActivity as a Serializable under
            // "chatInfo".
            val chatInfo = ChatInfo()
            chatInfo.chatName = "客服"
            chatInfo.id = "-4000"
            startActivity(
                Intent(this@AnchorActivity, ChatActivity::class.java).putExtra(
                    "chatInfo",
                    chatInfo as Serializable
                )
            )
        }
        val lljindu = findViewById<LinearLayout>(R.id.ll_jindu)
        lljindu.setOnClickListener {
            val intent = Intent()
            // WebActivity receives the page to load as the "url" extra.
            intent.putExtra("url", "https://anchor.example/progress")
            intent.setClass(this@AnchorActivity, WebActivity::class.java)
            startActivity(intent)
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the edit or price screens requests fresh figures
        // and redraws them through initAnchorInfo.
        mAnchorViewModel.requestAnchorInfo().observe(this, Observer {
            //个人信息
            anchorInfo = it
            initAnchorInfo(anchorInfo)
        })

    }
}
