/*
 * Fetches the current user's info and, only on a successful response, emits it and then pushes
 * nickname, avatar and gender to the Tencent IM SDK as the user's own profile; a failed response
 * ends the flow with no emission.
 */
package com.jalvovan.tbr.data.repository

import com.jalvovan.tbr.bean.UsersBean
import com.jalvovan.tbr.http.HttpRequestService
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UsersBean>.emitUserInfo() {
    val api = HttpRequestService.apiService
    val response = api.getUserInfo()
    if (response.isSuccess()) {
        emit(response.data!!)
        // Push the logged-in user's profile to the IM SDK
        val imManager = V2TIMManager.getInstance()
        val v2TIMUserFullInfo = V2TIMUserFullInfo()
        // Missing fields fall back to a fixed nickname, an empty avatar URL and gender 0.
        v2TIMUserFullInfo.setNickname(response.data?.me?.nick ?: "昵称未知")
        v2TIMUserFullInfo.faceUrl = response.data?.me?.head ?: ""
        v2TIMUserFullInfo.gender = response.data?.me?.sex ?: 0
        imManager.setSelfInfo(v2TIMUserFullInfo, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }
}
