/*
 * Fetches the version configuration list and emits it only on success; a failed response ends the
 * flow with no emission.
 */
package com.jalvovan.tbr.data.repository

import com.jalvovan.tbr.bean.VersionBean
import com.jalvovan.tbr.http.HttpRequestService
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<VersionBean>>.emitVersionConfig() {
    val api = HttpRequestService.apiService
    val response = api.getVersionConfig()
    if (response.isSuccess()) {
        emit(response.data!!)
    }
}
