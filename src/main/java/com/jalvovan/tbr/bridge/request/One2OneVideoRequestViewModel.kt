/*
 * Serves a one-on-one video screen from the inherited repository with two requests: a paged anchor
 * list returned as a new LiveData on each call, and a banner list pushed into one shared LiveData
 * for observers.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.BannerBean
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.bridge.sendError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class One2OneVideoRequestViewModel : BaseRequestViewModel() {
    private val mutableOne2OneBanner by lazy { MutableLiveData<List<BannerBean>>() }
    val one2OneBanner: LiveData<List<BannerBean>> = mutableOne2OneBanner


    fun getAnchorList(page:Int): LiveData<List<LiveBean>> = liveData {
        val flow = repository.getAnchorList(page)
        // collectLatest drops work on an older item once a newer one arrives. Errors are only
        // printed, ending the flow with nothing emitted, and unsuccessful results go to sendError.
        flow.catch { it.printStackTrace() }.collectLatest {
            if (it.isSuccess) {
                emit(it.data)
            } else {
                sendError(it)
            }
        }
    }    //1v1 banner
    fun get1v1Banner(type: Int) {
        launch({
            val result = repository.get1v1Banner(type)
            if (result.isSuccess) {
                mutableOne2OneBanner.value = result.data
            }
        })
    }
}
