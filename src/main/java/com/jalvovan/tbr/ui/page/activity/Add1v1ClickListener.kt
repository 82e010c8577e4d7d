/*
 * Handles a tap asking to call the user uid one to one. Three guards run in order (network
 * reachable, bandwidth not POOR, not a fast repeat click), and the first that fails shows a tip
 * dialog and stops. Past them it requests storage, camera and microphone permissions, and only
 * when all are granted asks the activity's mTikTokRequestViewModel to call the user.
 */
package com.jalvovan.tbr.ui.page.activity

import android.Manifest
import android.view.View
import com.androidisland.ezpermission.EzPermission
import com.blankj.utilcode.util.ToastUtils
import com.facebook.network.connectionclass.ConnectionClassManager
import com.facebook.network.connectionclass.ConnectionQuality
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.views.TipDialogVIew
import com.vondear.rxtool.RxNetTool

//邀请连接
internal class Add1v1ClickListener(
    private val activity: ChatActivity,
    private val uid: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!RxNetTool.isNetworkAvailable(activity) || !RxNetTool.isAvailable(activity)) {
            TipDialogVIew(activity).showDialog(2, "网络错误,请连接上网络后使用")
            return
        }
        val connectionClassManager = ConnectionClassManager.getInstance()
        // Only POOR is refused; any other estimate from the shared ConnectionClassManager,
        // including UNKNOWN, passes.
        if (connectionClassManager.currentBandwidthQuality == ConnectionQuality.POOR) {
            TipDialogVIew(activity).showDialog(2, "您的网络环境较差，请改善您的网络环境后再试")
            return
        }
        if (BaseTools.isFastClick()) {
            TipDialogVIew(activity).showDialog(2, "点的太快啦,慢一点。")
            return
        }
        EzPermission.with(activity)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .request { granted, denied, permanentlyDenied ->
                if (granted.size != 3) {
                    // Any denied or permanently denied permission leaves granted short of three
                    // and ends here.
                    ToastUtils.showShort("缺少相机，麦克风等必要权限，请打开相应权限后再试")
                    return@request
                }
                activity.mTikTokRequestViewModel.requestCallUser(uid)
            }

    }

}
