/*
 * Fetches the world banner list and emits it only on success; a failed response ends the flow with
 * no emission.
 */
package com.jalvovan.tbr.data.repository

import com.jalvovan.tbr.bean.BannerBean
import com.jalvovan.tbr.http.HttpRequestService
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<BannerBean>>.emitWorldBanner() {
    val api = HttpRequestService.apiService
    val response = api.getWorldBanner()
    if (response.isSuccess()) {
        emit(response.data!!)
    }
}
