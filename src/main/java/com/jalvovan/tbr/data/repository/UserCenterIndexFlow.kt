/*
 * Calls the user center index endpoint and emits its data only when the response reports success.
 */
package com.jalvovan.tbr.data.repository

import com.jalvovan.tbr.http.HttpRequestService
import kotlinx.coroutines.flow.flow

internal fun userCenterIndexFlow() = flow {
    HttpRequestService.apiService.getUserCenterIndex().let {
        if (it.isSuccess) {
            emit(it.data!!)
        }
    }
}
