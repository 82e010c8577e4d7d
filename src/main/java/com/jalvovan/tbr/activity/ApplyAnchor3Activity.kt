/*
 * Shows the under-review screen of the anchor application, with a waiting message, a back button
 * and a customer-service link that opens a chat. initID looks up views from the layout that
 * initView sets, so it needs initView to run first.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import java.io.Serializable

class ApplyAnchor3Activity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_apply_anchor3)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.appbar_title).text = "正在审核"
    }

    override fun initID() {
        findViewById<TextView>(R.id.tv_context).text = "审核中\n请稍等片刻"
        findViewById<ImageView>(R.id.iv_shenhezhong).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_next3).text = "返回"

        findViewById<TextView>(R.id.tv_next3).setOnClickListener {
            finish()
        }
        // Characters 6 to 10 are the last four of the ten-character sentence, the consult-service
        // phrase, which is colored with the theme color; EXCLUSIVE_INCLUSIVE would extend that
        // color to text appended at the end.
        val text_color: SpannableStringBuilder = SpannableStringBuilder("如有疑问，请咨询客服")
        text_color.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.App_theme)),
                6, 10,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        findViewById<TextView>(R.id.ll_kefu).text = text_color
        findViewById<TextView>(R.id.ll_kefu).setOnClickListener {
            val intent = Intent(this, ChatActivity::class.java)
            // ChatInfo carries a fixed name and id and is passed as Serializable under "chatInfo",
            // so ChatActivity opens the service conversation.
            val info = ChatInfo()
            info.chatName = "客服"
            info.id = "-4000"
            startActivity(intent.putExtra("chatInfo", info as Serializable))
        }
    }

    /**
     * Left empty because the screen loads no data.
     */
    override fun initData() {
    }
}
