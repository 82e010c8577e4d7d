/*
 * Logs the outcome of an IM user profile update: a debug line on success, or the error code and
 * description on failure.
 */
package com.jalvovan.tbr.data.repository

import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * 修改用户资料的回调
 */
internal class UpdateUserInfoCallback : V2TIMCallback {
    override fun onSuccess() {
        LogUtils.d("修改用户资料成功")
    }

    override fun onError(code: Int, desc: String?) {
        LogUtils.d("修改用户资料失败，错误码=$code，错误信息=$desc")
    }
}
