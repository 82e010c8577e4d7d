/*
 * Turns the repository flow chosen by type into LiveData that emits each list the flow yields; an
 * error is printed and ends the stream.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.ContactBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class ContactViewModel : BaseRequestViewModel() {

    fun requestGetContactList(page: Int, type: Int): LiveData<List<ContactBean>> = liveData {
        // Type 1 calls getLikeList(page, 0), and any type other than 0, 1 or 2 falls through to
        // getLikeList(page, 1).
        when (type) {
            0 -> repository.getVisitorList(page)
            1 -> repository.getLikeList(page, 0)
            2 -> repository.getMyFansList(page)
            else -> repository.getLikeList(page, 1)
        }.catch {
            it.printStackTrace()
        }.collectLatest {
            emit(it)
        }
    }

}
