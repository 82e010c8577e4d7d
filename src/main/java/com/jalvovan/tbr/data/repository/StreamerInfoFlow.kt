/*
 * Calls the streamer info endpoint and emits the whole response, not just its data, when it
 * succeeds.
 */
package com.jalvovan.tbr.data.repository

import com.jalvovan.tbr.http.HttpRequestService
import kotlinx.coroutines.flow.flow

internal fun streamerInfoFlow() = flow {
    HttpRequestService.apiService.getStreamerInfo().let {
        if (it.isSuccess) {
            emit(it)
        }
    }
}
