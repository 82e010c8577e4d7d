package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.bridge.sendError
import com.jalvovan.tbr.live.bean.BalanceBean
import com.jalvovan.tbr.ui.bean.EnterRoomBean
import com.jalvovan.tbr.ui.bean.GiftMsgBean

/**
 * The call screen's requests: accept, room ok, refuse, exit and gifts.
 */
class TRTCVideoRequestViewModel : BaseRequestViewModel() {
    private val refuseCallResult by lazy { MutableLiveData<ConResponseBean<String>>() }
    private val exitRoomResult by lazy { MutableLiveData<ConResponseBean<BalanceBean>>() }
    private val sendGiftResult by lazy { MutableLiveData<GiftMsgBean>() }

    /** True once an accept went through, so a second tap is not sent. */
    private val enableAcceptCall by lazy { MutableLiveData(false) }

    fun getRefuseCallResult(): LiveData<ConResponseBean<String>> = refuseCallResult

    fun getExitRoomResult(): LiveData<ConResponseBean<BalanceBean>> = exitRoomResult

    fun getSendGiftResult(): LiveData<GiftMsgBean> = sendGiftResult

    fun isEnableAcceptCall(): MutableLiveData<Boolean> = enableAcceptCall

    /** Callee accepts: the result is posted whatever the code ("-4" recharge, "-2" call over). */
    fun requestAcceptCall(cid: String): LiveData<ConResponseBean<String>> = liveData {
        emit(repository.acceptCall(cid))
    }

    /** Caller's room ok, after the callee accepted. */
    fun requestEnterRoom(cid: String): LiveData<ConResponseBean<EnterRoomBean>> = liveData {
        emit(repository.enterRoom(cid))
    }

    fun requestRefuseCall(cid: String) {
        launch {
            refuseCallResult.value = repository.refuseCall(cid)
        }
    }

    fun requestExitRoom(cid: String) {
        launch {
            exitRoomResult.value = repository.exitRoom(cid)
        }
    }

    /** Only a sent gift is posted; a refusal is shown as an error. */
    fun requestSendGift(cid: String, aid: String, gid: String) {
        launch {
            val result = repository.sendGift(cid, aid, gid)
            if (result.isSuccess) {
                sendGiftResult.value = result.data
            } else {
                sendError(result)
            }
        }
    }
}
