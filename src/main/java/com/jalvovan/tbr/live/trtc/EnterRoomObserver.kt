/*
 * Handles the enter-room response. Success starts the video room and records the returned balance.
 * Failure clears the activity's room-request flag and shows the server message.
 */
package com.jalvovan.tbr.live.trtc

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.ui.bean.CallUserBean
import com.jalvovan.tbr.ui.bean.EnterRoomBean

internal class EnterRoomObserver(private val callUser: CallUserBean, private val activity: TRTCCallActivity) : Observer<ConResponseBean<EnterRoomBean>> {
    override fun onChanged(bean: ConResponseBean<EnterRoomBean>) {
        if (bean.isSuccess) {
            // The room is built from the response data plus the caller's room params. The money
            // saved next is the balance later passed to the gift dialog.
            activity.initVideoRoom(bean.data!!, callUser.roomParams)
            activity.mBalance = bean.data!!.money
        } else {
            activity.isRequestRoomOk = false
            ToastUtils.showShort(bean.msg)
        }
    }

}
