package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.ui.bean.CallUserBean

/**
 * Places a 1v1 video call. Failures are posted too, so callers can act on code "-2" (balance short).
 */
class TikTokRequestViewModel : BaseRequestViewModel() {
    private val mutableCallUser by lazy { MutableLiveData<ConResponseBean<CallUserBean>>() }
    val callUser: LiveData<ConResponseBean<CallUserBean>> = mutableCallUser

    fun requestCallUser(tid: String) {
        launch {
            mutableCallUser.value = repository.callUser(tid)
        }
    }
}
