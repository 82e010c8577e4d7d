package com.jalvovan.tbr.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.ImageView
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 网页: the page at extra "url" in the X5 WebView, titled with the page's own title. With extra
 * "isNeedRightAction" true the title bar's right-hand action reloads the page. Subclasses reach the
 * view through mWebView once super.onCreate has run.
 */
open class WebActivity : BaseActivity() {
    lateinit var mWebView: WebView

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_web)
        mWebView = findViewById(R.id.web_view)
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener {
            if (mWebView.canGoBack()) mWebView.goBack() else finish()
        }
    }

    override fun initID() {
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        // Links open in this view rather than in an outside browser.
        mWebView.setWebViewClient(WebViewClient())
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: android.webkit.WebView, title: String?) {
                findViewById<TextView>(R.id.appbar_title).text = title
            }
        }
        val right = findViewById<TextView>(R.id.tv_right)
        if (intent.getBooleanExtra("isNeedRightAction", false)) {
            right.visibility = View.VISIBLE
            right.setOnClickListener { mWebView.reload() }
        }
    }

    override fun initData() {
        mWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
