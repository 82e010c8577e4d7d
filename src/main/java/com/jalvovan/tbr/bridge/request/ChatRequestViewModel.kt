/*
 * Runs chat-screen requests through the shared repository and publishes their outcomes as
 * LiveData. Each request wraps its repository call in launch. Most requests publish only when
 * isSuccess() holds, but queryOrRecordChat publishes the full response. requestJudgeUser chains
 * into requestIsInBlackList, and requestAskUserInfo may also send a Tencent IM C2C text message to
 * the target user.
 */
package com.jalvovan.tbr.bridge.request

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.bean.BlackBean
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.UserStatusBean
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.bridge.sendError
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class ChatRequestViewModel : BaseRequestViewModel() {
    private val _isInBlackList by lazy { MutableLiveData<BlackBean>() }
    val isInBlackList: LiveData <BlackBean>  = _isInBlackList

    private val _isFreezeUser by lazy { MutableLiveData<Boolean>() }
    val isFreezeUser : LiveData<Boolean> = _isFreezeUser

    private val _askUserInfoResult by lazy { MutableLiveData<UserStatusBean>() }
    val askUserInfoResult : LiveData<UserStatusBean> = _askUserInfoResult

    private val _queryOrRecordChatResult by lazy { MutableLiveData<ConResponseBean<String>>() }
    val queryOrRecordChatResult : LiveData<ConResponseBean<String>> = _queryOrRecordChatResult

    /**
     * Holds the type of the latest queryOrRecordChat request, so observers can tell which request
     * the published result belongs to.
     */
    val queryOrRecordChatType by lazy { ObservableInt() }

    /**
     * The repository result is discarded and nothing is published.
     */
    fun requestUpdateMsgStatus(mid:String){
        launch {
            repository.updateMsgStatus(mid)
        }
    }
    fun requestIsInBlackList(tid:String){
        launch {
            val  bean = repository.isInBlacklist(tid)
            // A failed response leaves isInBlackList unchanged and is not reported.
            if (bean.isSuccess()) _isInBlackList.value = bean.data
        }
    }

    fun requestJudgeUser(tid: String){
        launch {
            val bean = repository.judgeUser(tid)
            if (bean.isSuccess()) {
                // If isfrost is 1, the blacklist check runs. If isfrost is 0 or data is null,
                // isFreezeUser is set to true and no blacklist check runs. A failed judgeUser call
                // still falls through to the blacklist check.
                if (bean.data?.isfrost == 1) requestIsInBlackList(tid) else  _isFreezeUser.value = true
            } else requestIsInBlackList(tid)
        }
    }

    fun requestAskUserInfo(tid: String, type: Int, msg: String){
        launch {
            val  bean = repository.askUserInfo(tid, type)
            if (bean.isSuccess()) {
                // The result is published before, and regardless of, whether a message is sent.
                _askUserInfoResult.value = bean.data
                if (bean.data?.issend == 1) {
                    val textMessage = "可以告诉我一下你的${msg}吗？"
                    V2TIMManager.getInstance().sendC2CTextMessage(
                        textMessage,
                        tid,
                        object : V2TIMValueCallback<V2TIMMessage> {
                            override fun onError(code: Int, desc: String) {
                                LogUtils.d("私信失败，错误码=" + code + "，错误信息=" + desc)
                                // Code 20003 also shows a short toast; every other error is only
                                // logged.
                                if (code == 20003) ToastUtils.showShort("该用户不存在")
                            }
                            override fun onSuccess(v2TIMMessage: V2TIMMessage) {

                            }
                        })
                }
            }else sendError(bean)
        }
    }

    fun requestQueryOrRecordChat(tid: String, type: Int){
        launch {
            // The type is set before the request, so it is already current when the result
            // arrives.
            queryOrRecordChatType.set(type)
            _queryOrRecordChatResult.value = repository.queryOrRecordChat(tid, type)
        }
    }

}
