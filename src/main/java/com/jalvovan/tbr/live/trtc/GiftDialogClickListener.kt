/*
 * Opens the gift dialog with the current balance and routes its events. Recharge requests go to
 * the activity. A picked gift is sent either directly or after a price confirmation, depending on
 * the stored tip setting.
 */
package com.jalvovan.tbr.live.trtc

import android.view.View
import com.jalvovan.tbr.live.bean.Gift
import com.jalvovan.tbr.live.view.FragmentGiftDialog
import com.jalvovan.tbr.views.CallTipDialogView

internal class GiftDialogClickListener(private val activity: TRTCCallActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        FragmentGiftDialog.newInstance(activity.mBalance)
                .setOnGridViewClickListener(object : FragmentGiftDialog.OnGridViewClickListener {
                    override fun recharge() {
                        activity.openRechargeDialog()
                    }

                    override fun click(gift: Gift) {
                        // Confirmation is shown only when tipSagen is 0. A null spUtils makes the
                        // comparison false, so the gift is sent directly.
                        if (activity.spUtils?.tipSagen == 0) {
                            val initDialog = CallTipDialogView(activity)
                            initDialog!!.showDialog(1, gift.price)
                            initDialog.setClick_event(object : CallTipDialogView.Click_event {
                                override fun Click() {
                                    activity.sendGift(gift.id.toString())
                                }
                            })
                        } else {
                            activity.sendGift(gift.id.toString())
                        }
                    }
                }).show(activity.supportFragmentManager, "giftDialog" + (1..Int.MAX_VALUE).random())
    }
}
