/*
 * Opens a two-option dialog for a chat peer: the first option opens a report dialog, and the
 * second adds the peer to or removes them from the IM SDK blacklist, depending on the activity's
 * isExistBlackList flag. That flag is shared state: it picks both the second option's label and
 * its branch. It is flipped only inside the SDK success callbacks, which then toast and call
 * sendBlackListMsg with 1 for add or 2 for remove.
 */
package com.jalvovan.tbr.ui.page.activity

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.jalvovan.tbr.ui.dialog.ReportUserDialog
import com.jalvovan.tbr.utils.showTwoButtonDialog
import com.jalvovan.tbr.views.BlackDialog
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

internal class BlackListClickListener(
    private val activity: ChatActivity,
    private val chatInfo: ChatInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The label is fixed when the dialog is built, so it reflects the flag at tap time.
        val dialog =
            BlackDialog("举报", if (!activity.isExistBlackList) "拉入黑名单" else "移出黑名单")
        dialog.show(activity.supportFragmentManager, "DF")
        dialog.setClick_event(object : BlackDialog.Click_event {
            override fun One() {
                // Prefers the activity's current mChatInfo id and falls back to the chatInfo
                // passed in when that is null.
                ReportUserDialog.newInstance(activity.mChatInfo?.id ?: chatInfo.id)
                    .show(
                        activity.supportFragmentManager,
                        ReportUserDialog::class.java.simpleName
                    )
                dialog.dismiss()
            }

            override fun Two() {
                //添加黑名单
                if (!activity.isExistBlackList) {
                    // Adding asks for confirmation first, and the SDK call runs only after the
                    // user confirms; the choice dialog's dismiss below runs right after the
                    // confirmation is shown, not after it is answered.
                    showTwoButtonDialog(
                        activity, "若要拉黑该用户\n请点击确定"
                    ) {
                        V2TIMManager.getFriendshipManager().addToBlackList(
                            mutableListOf(chatInfo.id),
                            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                                override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                                    activity.isExistBlackList = true
                                    activity.showShortToast("添加黑名单成功")
                                    sendBlackListMsg(1)
                                }

                                override fun onError(
                                    code: Int,
                                    desc: String?
                                ) {
                                    // On failure the flag is left unchanged, so the next tap
                                    // offers the same action again.
                                    LogUtils.d("TIM", "添加黑名单失败，错误码=$code，错误信息=$desc")
                                    activity.showShortToast("添加黑名单失败，请稍后再试")
                                }
                            })

                    }
                    dialog.dismiss()
                } else {
                    //删除黑名单
                    V2TIMManager.getFriendshipManager().deleteFromBlackList(
                        mutableListOf(chatInfo.id), object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                                activity.isExistBlackList = false
                                activity.showShortToast("移除黑名单成功")
                                sendBlackListMsg(2)
                            }

                            override fun onError(
                                code: Int,
                                desc: String?
                            ) {
                                LogUtils.d("TIM", "移除黑名单失败，错误码=$code，错误信息=$desc")
                                activity.showShortToast("移除黑名单失败，请稍后再试")
                            }
                        })
                    // Removal needs no confirmation, and the dialog closes before the asynchronous
                    // result arrives.
                    dialog.dismiss()
                }
            }
        })
    }


}
