/*
 * Shows the text of one agreement, picked by the int extra "type" (1 when the extra is missing).
 * The title is set from type, and the HTML body arrives through AgreementViewModel's LiveData; the
 * class is open so VestWebViewActivity can reuse it.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bridge.state.AgreementViewModel

/**
 * 协议页：type 1 用户协议，2 隐私政策
 */
open class AgreementActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_agreement)
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { finish() }
    }

    override fun initID() {
    }

    override fun initData() {
        val type = intent.getIntExtra("type", 1)
        // Any type other than 1, not only 2, gets the privacy-policy title.
        findViewById<TextView>(R.id.appbar_title).text = if (type == 1) "用户协议" else "隐私政策"
        // The observer is tied to this activity's lifecycle.
        ViewModelProvider(this)[AgreementViewModel::class.java].requestGetAgreementList(type).observe(this) {
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(it.content)
        }
    }
}
