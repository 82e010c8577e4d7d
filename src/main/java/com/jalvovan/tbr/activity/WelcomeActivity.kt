/*
 * Launch screen that, in one coroutine tied to the activity's lifecycle, refreshes the stored
 * server version code, works out review mode, then checks privacy consent. With consent stored it
 * initialises the SDKs and routes on; otherwise it shows the privacy dialog, whose click event
 * runs initSdk. Review mode lives in a static field reachable from Java as
 * WelcomeActivity.boolean_Channel.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalvovan.tbr.BuildConfig
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.isLogin
import com.jalvovan.tbr.views.LoginTipDialogView
import kotlinx.coroutines.launch

/**
 * 启动页：读取审核开关，首次启动弹出隐私对话框，同意后初始化各SDK并进入对应页面
 */
class WelcomeActivity : AppCompatActivity() {

    companion object {
        /** 审核模式：为true时隐藏付费功能，并进入马甲包 */
        @JvmField
        var boolean_Channel = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        lifecycleScope.launch {
            // A request that fails leaves the stored version code and review mode as they were.
            val api = HttpRequestService.getApiService()
            runCatching { api.getVersionConfig() }.getOrNull()?.takeIf { it.isSuccess }?.data?.firstOrNull()
                ?.version?.toIntOrNull()?.let { SpUtils.INSTANCE.appServerVersionCode = it }
            // A failed call or unsuccessful response leaves switch null, so only the version check
            // can then turn review mode on.
            val switch = runCatching { api.getAllSwitcherConfig("switch") }.getOrNull()?.takeIf { it.isSuccess }?.data?.switch
            val code = SpUtils.INSTANCE.appServerVersionCode
            // Review mode applies when the switch reads "1", or when a stored code exists (-1
            // means none) and is below this build's. For example, server 12 and app 13 means
            // review mode.
            boolean_Channel = switch?.reviewSwitch == "1" || (code != -1 && code < BuildConfig.VERSION_CODE)
            if (SpUtils.INSTANCE.agreePrivacy) {
                initSdk()
                enter()
            } else {
                val dialog = LoginTipDialogView(this@WelcomeActivity)
                dialog.setClick_event { initSdk() }
                dialog.showDialog(11, boolean_Channel)
            }
        }
    }

    /**
     * Runs IM, then Bugly with upgrade, then JPush. It is reached only after privacy consent,
     * either stored or given in the dialog.
     */
    private fun initSdk() {
        MyApplicationLink.INSTANCE.initTIMSDK()
        MyApplicationLink.INSTANCE.initBuglyAndUpgrade()
        MyApplicationLink.INSTANCE.registJpush()
    }

    private fun enter() {
        // The first match wins: review mode goes to the lhdke LoginActivity even for a signed-in
        // user. Otherwise signed-in users reach MainActivity and everyone else the app's
        // LoginActivity.
        val target = when {
            boolean_Channel -> com.jalvovan.tbr.lhdke.login.activity.LoginActivity::class.java
            isLogin() -> MainActivity::class.java
            else -> LoginActivity::class.java
        }
        startActivity(Intent(this, target))
        // Removes the launch screen so Back does not return to it.
        finish()
    }
}
