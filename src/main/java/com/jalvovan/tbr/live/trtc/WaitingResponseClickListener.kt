/*
 * Handles a click by asking for storage-write, camera and microphone permissions for the given
 * activity, ignoring rapid repeat clicks.
 */
package com.jalvovan.tbr.live.trtc

import android.Manifest.permission
import android.view.View
import com.androidisland.ezpermission.EzPermission
import com.jalvovan.tbr.utils.BaseTools

internal class WaitingResponseClickListener constructor(private val activity: TRTCCallActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (BaseTools.isFastClick()) {
            return
        }
        // The grant result goes to WaitingResponseLambda, which is given the same activity.
        EzPermission.with(activity).permissions(permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA, permission.RECORD_AUDIO).request(WaitingResponseLambda(activity))
    }

}
