/*
 * Hosts a web page for a subsidy event and links its JavaScript to EventModel for sign-up. A
 * loading dialog stays up until the registration-status request reports back. That request runs
 * after each page load finishes. The page calls postSigUp through the "android" bridge to
 * register. Both a successful registration and a status code of 2 call the page's sigUpResult
 * function to update its button.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.module.EventModel
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class AnchorSubsidyEventActivity : WebActivity() {
    lateinit var eventModel: EventModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDialog("正在加载中...")
        eventModel = ViewModelProviders.of(this).get(EventModel::class.java)
        eventModel.registerSubsidyEventType?.observe(this, Observer {
            if (it != null && it == 0) {
                ToastUtils.showShort("报名成功！")
               changeButton()
            } else {
                // Any non-zero or null result shows the model's msgs text.
                ToastUtils.showShort(eventModel.msgs)
            }
        })
        mWebView.addJavascriptInterface(RegisterEventInJS(), "android")
        mWebView.setWebViewClient(object : WebViewClient() {
            // Every link is loaded in this same WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs after every finished load, including pages reached through links, so the
                // status is fetched again each time.
                eventModel.getRegisterEventStatus()
            }
        })
        eventModel.getRegisterEventStatusData?.observe(this, Observer {
            if(it.code == 2) {
                changeButton()
            }
        })
        eventModel.getRegisterEventStatusType?.observe(this, Observer {
            // Closes the dialog for any emitted status, success or failure.
            disDialog()
        })
    }


    // Exposed to the page's JavaScript as "android"
    inner class RegisterEventInJS {
        @JavascriptInterface
        fun postSigUp() {
            // Only an anchor_status of 3 may register; any other value, or a null spUtils, gets
            // the refusal toast.
            if (spUtils?.anchor_status == 3) {
                eventModel.registerSubsidyEvent()
            } else {
                ToastUtils.showShort("只有主播才能报名")
            }
        }
    }
    private fun changeButton(){
        // The script's return value is ignored.
        mWebView.evaluateJavascript("javascript:self.sigUpResult()") {
            return@evaluateJavascript
        }
    }
}
