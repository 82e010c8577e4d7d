/*
 * Forwards privacy, push and online-time settings, and the update check, to the repository. The
 * two setting calls run inside launch and publish each returned response unfiltered, success or
 * failure, to their LiveData, so observers must check the result themselves. setOnlineTime
 * discards its response. The update check instead returns a new liveData builder on each call,
 * which emits only when the response succeeds.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.jalvovan.tbr.bean.AppUpdateBean
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bridge.launch

class SettingRequestViewModel: BaseRequestViewModel() {

    private val _setIsOpenDetail by lazy {MutableLiveData<ConResponseBean<String>>()}
    val setIsOpenDetail: LiveData<ConResponseBean<String>> = _setIsOpenDetail

    private val _setIsPushMsg by lazy {MutableLiveData<ConResponseBean<String>>()}
    val setIsPushMsg: LiveData<ConResponseBean<String>> = _setIsPushMsg

    /**
     * 设置隐私设置
     */
    fun requestSetIsOpenDetailMsg(isOpen: Int) {
        launch({
            val bean = repository.setIsOpenDetailMsg(isOpen)
            _setIsOpenDetail.value = bean
        })
    }

    /**
     * 设置推送设置
     */
    fun requestSetIsPushMsg(isPush: Int) {
        launch({
            val bean = repository.setIsPushMsg(isPush)
            _setIsPushMsg.value = bean
        })
    }

    /**
     *上传在线时间
     */
    fun setOnlineTime() {
        launch({
            repository.setOnlineTime()
        })
    }

    /**
     * 检查更新
     */
    fun requestVersionUpdateInfo(): LiveData<AppUpdateBean> = liveData {
        val bean = repository.getVersionUpdateInfo()
        // Nothing is emitted on failure, so the returned LiveData stays without a value.
        if (bean.isSuccess) {
            emit(bean.data!!)
        }
    }
}
