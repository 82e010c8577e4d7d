/*
 * Fetches the blacklist from the Tencent IM friendship manager and publishes it as LiveData.
 * Callers start the fetch with requestGetBlackList and observe blackList for the result.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class BlackListRequestViewModel : BaseRequestViewModel(){
    private val _blackList by lazy { MutableLiveData<List<V2TIMFriendInfo>>() }
    val blackList:LiveData<List<V2TIMFriendInfo>> = _blackList

    fun requestGetBlackList(){
        val mFriendShipManger = V2TIMManager.getFriendshipManager()
        mFriendShipManger.getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(v2TIMFriendInfoResults: List<V2TIMFriendInfo>) {
                // A successful fetch replaces the whole published list.
                _blackList.value = v2TIMFriendInfoResults
            }

            // A failure is only logged, so blackList keeps whatever value it had before, or none.
            override fun onError(code: Int, desc: String?) {
                LogUtils.d("TIM", "获取黑名单列表失败，错误码=" + code + "，错误信息=" + desc)
            }
        })
    }
}
