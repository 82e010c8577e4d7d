/*
 * Wraps the repository's index-list query in LiveData, passing the filter, page and order
 * arguments through unchanged. Every list the flow yields is emitted to observers. If the flow
 * fails, its exception is only printed and the LiveData gets no further values.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.UserInfoBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class HomeViewModel : BaseRequestViewModel() {

    fun requestGetIndexList(
        address: Int,
        isreally: Int,
        isvip: Int,
        wages: String,
        occupation: String,
        page: Int,
        order: Int
    ): LiveData<List<UserInfoBean>> = liveData {
        repository.getIndexList(address, isreally, isvip, wages, occupation, page, order)
            .catch {
                it.printStackTrace()
            }
            .collectLatest {
                emit(it)
            }
    }

}
