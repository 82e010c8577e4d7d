/*
 * Turns repository calls into LiveData for wallet record pages and deletions. The two list
 * requests collect repository flows and emit each list they receive. The two delete requests emit
 * the returned data on success and pass the bean to sendError otherwise. Each call builds a new
 * LiveData whose block runs once it is observed.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.WalletRecordBean
import com.jalvovan.tbr.bridge.sendError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class WalletRecordRequestViewModel : BaseRequestViewModel() {
    /**
     * Each list from the flow replaces the previous value, and an upstream error is printed and
     * ends collection without emitting anything.
     */
    fun requestGetWalletRecord(page: Int): LiveData<List<WalletRecordBean>> = liveData {
        repository.getWalletRecord(page)
            .catch { it.printStackTrace() }
            .collectLatest {
                emit(it)
            }
    }

    fun requestGetAnchorWalletRecord(page: Int): LiveData<List<WalletRecordBean>> = liveData {
        repository.getAnchorWalletRecord(page)
            .catch { it.printStackTrace() }
            .collectLatest {
                emit(it)
            }
    }

    /**
     * When the delete fails, nothing is emitted, so observers get a value only on success.
     */
    fun requestDeleteWalletRecord(id: String): LiveData<String> = liveData {
        val bean = repository.deleteWalletRecord(id)
        if (bean.isSuccess) {
            emit(bean.data)
        } else {
            sendError(bean)
        }
    }

    fun requestDeleteRechargeRecord(id: String): LiveData<String> = liveData {
        val bean = repository.deleteRechargeRecord(id)
        if (bean.isSuccess) {
            emit(bean.data)
        } else {
            sendError(bean)
        }
    }
}
