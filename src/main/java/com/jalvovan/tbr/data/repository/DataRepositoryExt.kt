/*
 * Reports a failed server response as a NetState on the shared NetworkStateManager callback, where
 * observers read its code and message.
 */
package com.jalvovan.tbr.data.repository

import com.jalvovan.tbr.bean.ConResponseBean
import com.kunminx.architecture.data.manager.NetState
import com.kunminx.architecture.data.manager.NetworkStateManager

fun DataRepository.sendError(errorResponse: ConResponseBean<*>) {
    // Case-insensitive match, so such responses are dropped without posting anything.
    if (errorResponse.msg.contains("token is null", true)) return
    val netState = NetState()
    netState.isSuccess = false
    netState.responseCode = errorResponse.code
    netState.message = errorResponse.msg
    val netStateCallback = NetworkStateManager.getInstance().networkStateCallback
    netStateCallback.setValue(netState)
}
