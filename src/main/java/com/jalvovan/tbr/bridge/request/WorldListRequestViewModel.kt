/*
 * Wraps repository calls for the world feed in LiveData builders, so each request runs in a
 * coroutine once the returned LiveData gets an active observer. List and delete results pass the
 * whole response through, a like emits only its data on success, and banners are collected from a
 * flow.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.BannerBean
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.PostBean
import com.jalvovan.tbr.bridge.sendError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class WorldListRequestViewModel : BaseRequestViewModel() {
    fun requestWorldList(
        type: Int? = null,
        addressId: Int = 0,
        uid: String = "0",
        page: Int,
        size: Int = 10
    ): LiveData<ConResponseBean<List<PostBean>>> {
        return liveData {
            emit(repository.getWorldList(type, addressId, uid, page, size))
        }
    }

    fun requestLikeWorldPost(id: Int): LiveData<String> {
        return liveData {
            val bean = repository.likeWorldPost(id)
            if (bean.isSuccess()) {
                emit(bean.data)
            } else {
                // On failure nothing is emitted, so observers see no value.
                sendError(bean)
            }
        }
    }

    fun requestDeleteWorldPost(id: Int): LiveData<ConResponseBean<String>> {
        return liveData {
            emit(repository.deleteWorldPost(id))
        }
    }

    fun requestGetWorldBanner() :LiveData<List<BannerBean>>{
        return liveData{
            // An upstream exception is printed and ends the flow, and the LiveData keeps its last
            // emitted list.
            repository.getWorldBanner().catch {
                it.printStackTrace()
            }.collectLatest {
                emit(it)
            }
        }
    }
}
