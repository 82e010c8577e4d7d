/*
 * Starts an Alipay payment with the given order string and reports the result status to the
 * listener. The blocking payment call runs on the IO dispatcher, and the callback runs after the
 * suspend call returns.
 */
package com.jalvovan.tbr.live.trtc

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.vondear.rxfeature.module.alipay.PayResult
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AliPayTask(private val activity: Activity, private val alipayRsaPrivate: String, private val onRxHttp1: OnSuccessAndErrorListener) {

    suspend fun pay() {

        // payV2 blocks until the Alipay flow ends, so it runs on IO. Only the parsed status string
        // comes back to the caller's context.
        val resultStatus = withContext(Dispatchers.IO) {
            // 构造PayTask 对象
            val payTask = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = payTask.payV2(alipayRsaPrivate, true)
            val payResult = PayResult(result)
            payResult.resultStatus
        }
        // 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
        if (TextUtils.equals(resultStatus, "9000")) {
            onRxHttp1.onSuccess(resultStatus)
        } else {
            onRxHttp1.onError(resultStatus)
        }

    }
}
