/*
 * Stateless callback for a Jiguang verify SDK request. It logs the code and content at error level
 * under tag JGuang.
 */
package com.jalvovan.tbr.activity

import cn.jiguang.verifysdk.api.RequestCallback

import com.blankj.utilcode.util.LogUtils

internal object MainActivityRegistJpush1 : RequestCallback<String> {
    override fun onResult(code: Int, content: String?) {
        LogUtils.eTag("JGuang","code=$code,message=$content")
    }
}
