/*
 * Sends the unionId to the QQ login endpoint and emits its response unchanged into the collecting
 * flow, whether it reports success or failure.
 */
package com.jalvovan.tbr.data.repository

import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.data.bean.UserAccountBean
import com.jalvovan.tbr.http.HttpRequestService
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ConResponseBean<UserAccountBean>>.emitLoginByQq(unionId: String) {
    val api = HttpRequestService.apiService
    val params = mutableMapOf<String, String>()
    params["unionId"] = unionId
    val data = api.loginByQQ(params)
    emit(data)
}
