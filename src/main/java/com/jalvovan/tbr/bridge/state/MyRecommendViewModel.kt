/*
 * Exposes the recommendation record list as LiveData by collecting the inherited repository's flow
 * inside a liveData block; an error is printed and ends emission, leaving observers without a
 * list.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.MyRecommendBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 我的推荐记录 ViewModel
 */
class MyRecommendViewModel: BaseRequestViewModel() {

    /**
     * 获取我的推荐记录列表
     */
    fun getMyRecommendList(): LiveData<List<MyRecommendBean>> = liveData {
        repository.getMyRecommendList().catch {
            it.printStackTrace()
        }.collectLatest {
            emit(it)
        }
    }
}
