/*
 * Permission callback for answering a call. It needs exactly three granted permissions and refuses
 * a repeat accept once isEnableAcceptCall is true. Otherwise it requests acceptance for the
 * callee's cid and hands the result to WaitingResponseObserver.
 */
package com.jalvovan.tbr.live.trtc

import com.blankj.utilcode.util.ToastUtils

internal class WaitingResponseLambda(private val activity: TRTCCallActivity) :
        (Set<String>, Set<String>, Set<String>) -> Unit {
    override fun invoke(
            permissionsGranted: Set<String>,
            permissionsDenied: Set<String>,
            permissionsDeniedForever: Set<String>,
    ) {
        if (permissionsGranted.size != 3) {
            ToastUtils.showShort("缺少相机，麦克风等必要权限，请打开相应权限后再试")
            return
        }
        activity.mBeingCallUser?.let { beingCallUser ->
            if (activity.mTRTCVideoRequestViewModel.isEnableAcceptCall().value == true) {
                ToastUtils.showShort("对方网络较差，请稍等片刻")
                return
            }
            // Set here and cleared by WaitingResponseObserver when the reply arrives.
            activity.isRequestEnterRoom = true
            activity.mTRTCVideoRequestViewModel.requestAcceptCall(beingCallUser.cid)
                    .observe(activity, WaitingResponseObserver(beingCallUser,activity))
        }


    }

}
