/*
 * Handles the server reply to an accept-call request made by WaitingResponseLambda. On success it
 * marks accepting as done, clears callStack and enters the TRTC room using the callee's
 * roomParams. Failure code "-4" opens the recharge dialog and "-2" closes the screen, each with a
 * toast of the message; other codes do nothing.
 */
package com.jalvovan.tbr.live.trtc

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.ui.bean.BeingCallUserBean

internal class WaitingResponseObserver(private val beingCallUser: BeingCallUserBean,
                                      private val activity: TRTCCallActivity) :
    Observer<ConResponseBean<String>> {
    override fun onChanged(conResponseBean: ConResponseBean<String>) {
        if (conResponseBean.isSuccess) {
            // Once this is true, WaitingResponseLambda refuses further accepts.
            activity.mTRTCVideoRequestViewModel.isEnableAcceptCall().value = true
            MyApplicationLink.callStack.clear()
            // 进入 TRTC 房间
            activity.mITRTCAVCall.enterTRTCRoom(
                    Config.TIM_APPID,
                    beingCallUser.roomParams?.user_id,
                    beingCallUser.roomParams?.user_sig,
                    beingCallUser.roomParams?.room_id?.toInt() ?: 0
            )
        } else {
            when (conResponseBean.code) {
                "-4" -> {
                    activity.openRechargeDialog()
                    ToastUtils.showShort(conResponseBean.msg)
                }
                "-2" -> {
                    activity. finish()
                    ToastUtils.showShort(conResponseBean.msg)
                }
            }
        }
        // The flag is reset after every reply, whether it succeeded or failed with any code.
        activity.isRequestEnterRoom = false
    }

}
