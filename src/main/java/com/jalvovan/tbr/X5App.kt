/*
 * Starts Tencent's X5 browser core through QbSdk. The callback only logs whether the X5 core
 * loaded or the system kernel is used instead.
 */
package com.jalvovan.tbr

import android.content.Context
import android.util.Log
import com.tencent.smtt.sdk.QbSdk

/**
 * x5内核初始化
 */
class X5App {
    fun initX5app(context: Context) {
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
                Log.d("X5App", "x5内核加载" + if (isX5) "成功" else "失败，使用系统内核")
            }
        })
    }
}
