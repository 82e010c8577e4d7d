/*
 * Builds a new LiveData on each call, either for an upload token or for an image check by uri and
 * key. The check emits only on success with code 200; anything else is logged and nothing is
 * emitted.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.LogUtils
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.Result

class QiniuConfigViewModel: BaseRequestViewModel() {
    fun requestGetQiniuToken(): LiveData<ConResponseBean<String>> = liveData {
        emit(repository.getQiniuToken())
    }

    //图片鉴黄
    fun requestCensorImage(uri: String, key: String): LiveData<Result> = liveData {
        val image = repository.qiniuImageCensor(uri, key)
        if (image.isSuccess) {
            val data = image.data
            if (null != data) {
                if (200 == data.code) {
                    emit(data.result)
                } else {
                    LogUtils.w("qiniuCensor", data.message)
                }
            }
        } else {
            LogUtils.w("qiniuCensor", image.msg)
        }
    }
}
