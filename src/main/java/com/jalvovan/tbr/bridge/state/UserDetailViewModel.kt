/*
 * Wraps three repository calls for a user's detail screen, each returned as a LiveData made by the
 * liveData builder, whose block runs once the LiveData has an active observer. On success the
 * result data is emitted. On failure nothing is emitted and the error goes to sendError.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.jalvovan.tbr.bean.EventBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import com.jalvovan.tbr.bridge.sendError

class UserDetailViewModel : BaseRequestViewModel() {

    /**获取用户动态*/
    fun requestGetUserActivities(id:String): LiveData<List<EventBean>> = liveData<List<EventBean>> {
        val result = repository.getUserActivities(id)
        // On failure nothing is emitted and the error is sent.
        if (result.isSuccess){
            emit(result.data)
        }else{
            sendError(result)
        }
    }

    /**关注用户*/
    fun requestLikeUser(id:String,onFailed:()->Unit = {}): LiveData<String> = liveData<String> {
        // onFailed defaults to a no-op, so callers may omit it; it runs only on failure, after
        // sendError.
        val result = repository.likeUser(id)
        if (result.isSuccess){
            emit(result.data)
        }else{
            sendError(result)
            onFailed()
        }
    }

    /**取消关注用户*/
    fun requestUnlikeUser(id:String,onFailed:()->Unit = {}): LiveData<String> = liveData<String> {
        // Same flow as requestLikeUser: observers receive nothing on failure, and onFailed runs
        // after the error is sent.
        val result = repository.unlikeUser(id)
        if (result.isSuccess){
            emit(result.data)
        }else{
            sendError(result)
            onFailed()
        }
    }
}
