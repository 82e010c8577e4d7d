package com.jalvovan.tbr.bean

/**
 * 请求的base返回类
 * [code]为"1"时表示接口成功
 */
data class ConResponseBean<T>(
    /** 状态码  */
    var code: String,
    /** 服务器返回的消息描述  */
    var msg: String,
    /** 服务器返回的承载的数据  */
    var data: T

) {
    /**
     * Only the exact string "1" succeeds; "01", " 1" or any other code fails.
     */
    fun isSuccess(): Boolean {
        return code == "1"
    }

    /** The same test for callers that read it as a property. */
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()

}
