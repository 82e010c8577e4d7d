/*
 * Reports a user through the repository inside launch. A successful response is published on
 * reportUserResult, while a failed one goes to sendError instead.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.bridge.sendError

class ReportUserRequestViewModel : BaseRequestViewModel() {
    /**
     * Only this class writes the backing value; views observe the read-only reportUserResult.
     */
    private val _reportUserResult by lazy { MutableLiveData<ConResponseBean<String>>() }
    val reportUserResult: LiveData<ConResponseBean<String>> = _reportUserResult

    /**
     * 举报用户
     */
    fun requestReportUser(tid: String, content: String) {
        launch({
            val bean = repository.reportUser(tid, content)
            if (bean.isSuccess()) {
                _reportUserResult.value = bean
            } else {
                sendError(bean)
            }
        })
    }
}
