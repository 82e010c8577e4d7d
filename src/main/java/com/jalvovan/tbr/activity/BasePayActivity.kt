package com.jalvovan.tbr.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 支付: the H5 cashier page at extra "url", titled "lhd_title" (or "支付"). The page hands over to the
 * WeChat or Alipay app through weixin:// and alipays:// links, which go to that app; nothing here
 * decides whether the order is paid: the screen that opened this one re-reads its state from the
 * server when it comes back.
 */
class BasePayActivity : BaseActivity() {
    private lateinit var mWebView: WebView

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_web)
        mWebView = findViewById(R.id.web_view)
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.appbar_title).text = intent.getStringExtra("lhd_title") ?: "支付"
    }

    override fun initID() {
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith("weixin://") && !url.startsWith("alipays://")) return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showShort(if (url.startsWith("weixin://")) "请先安装微信" else "请先安装支付宝")
                }
                return true
            }
        })
    }

    override fun initData() {
        mWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
