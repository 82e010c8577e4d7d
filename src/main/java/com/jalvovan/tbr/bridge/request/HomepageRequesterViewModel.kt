/*
 * Runs homepage repository calls inside launch blocks and hands their results to observers through
 * private mutable holders exposed as read-only LiveData; the online-status reply is always posted,
 * while switcher config is posted only on success.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.ConfigBean
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.data.SpUtils
import com.kunminx.architecture.bridge.callback.UnPeekLiveData

class HomepageRequesterViewModel : BaseRequestViewModel() {

    private val _setAnchorOnlineStatus by lazy { UnPeekLiveData<ConResponseBean<String>>() }
    val setAnchorOnlineStatus: LiveData<ConResponseBean<String>> = _setAnchorOnlineStatus


    private val _getAllSwitcherConfigResult by lazy { MutableLiveData<ConfigBean>() }
    val getAllSwitcherConfigResult:LiveData<ConfigBean> = _getAllSwitcherConfigResult

    fun requestSetAnchorOnlineStatus(status: Int) {
        launch {
            val id = SpUtils.INSTANCE.id
            // The whole response is posted, success or failure, so observers must check it
            // themselves.
            _setAnchorOnlineStatus.value = repository.setAnchorOnlineStatus(id, status)
        }
    }

    fun requestUpdateAnchorOnlineStatus() {
        launch {
            // The result is discarded, so nothing is posted for this call.
            repository.updateAnchorOnlineStatus()
        }
    }

    fun requestGetAllSwitcherConfig(){
        launch {
            val config = repository.getAllSwitcherConfig()

            // A failed response posts nothing, so observers keep the last successful config.
            if (config.isSuccess){
                _getAllSwitcherConfigResult.value = config.data
            }
        }
    }
}
