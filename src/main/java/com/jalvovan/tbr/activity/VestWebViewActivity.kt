/*
 * Types 1 and 2 fall through to the server-loaded agreement text. Any other type shows a bundled
 * asset read whole into tv_content: permission.txt for 3, sdk_list.txt for everything else.
 */
package com.jalvovan.tbr.activity

import android.widget.TextView
import com.jalvovan.tbr.R

/**
 * 隐私对话框中的链接：type 1 用户协议，2 隐私政策，3 权限说明，4 第三方SDK清单
 */
class VestWebViewActivity : AgreementActivity() {

    override fun initData() {
        when (val type = intent.getIntExtra("type", 1)) {
            1, 2 -> super.initData()
            else -> {
                findViewById<TextView>(R.id.appbar_title).text = if (type == 3) "权限说明" else "第三方SDK清单"
                findViewById<TextView>(R.id.tv_content).text = assets.open(if (type == 3) "permission.txt" else "sdk_list.txt")
                    .bufferedReader().use { it.readText() }
            }
        }
    }
}
