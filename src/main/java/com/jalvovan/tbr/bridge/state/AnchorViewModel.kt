/*
 * Streams anchor info from the repository flow into LiveData, printing errors instead of emitting
 * them.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.AnchorBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 *
 * 功能：主播信息
 */
class  AnchorViewModel:BaseRequestViewModel(){
     /** 获取主播信息 */
     fun requestAnchorInfo() = liveData<AnchorBean> {
          repository.getAnchorInfo()
               .catch { e ->  //出错时只打印异常
                    e.printStackTrace()
               }.collectLatest {
                    // With collectLatest, a newer value cancels any unfinished handling of an
                    // older one.
                    emit(it)
               }
     }
}
