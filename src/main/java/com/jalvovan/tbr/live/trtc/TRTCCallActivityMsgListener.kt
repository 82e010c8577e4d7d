/*
 * Receives IM messages for the call screen and turns custom messages from the "Invisible" account
 * into call actions. The payload is decoded as UTF-8 JSON and dispatched on its "type" field. Each
 * branch calls back into TRTCCallActivity to run the countdown, update the balance, enter or leave
 * the TRTC room, show gifts or close the screen. State such as mBalance, mCallType and the caller
 * and callee beans lives in the activity and is shared with the other classes here.
 */
package com.jalvovan.tbr.live.trtc

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.live.BalanceActivity
import com.jalvovan.tbr.ui.bean.EnterRoomBean
import com.jalvovan.tbr.ui.bean.GiftMsgBean
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 消息接收
 */
class TRTCCallActivityMsgListener internal constructor(private val activity: TRTCCallActivity) : V2TIMAdvancedMsgListener() {

        override fun onRecvNewMessage(message: V2TIMMessage) {
            // Only custom elements are inspected; other element kinds, and custom ones from other
            // senders, fall through with no action.
            if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {

                //c2c 自定义消息
                if (message.userID == "Invisible") {
                    // Custom data arrives as bytes, so it is read as UTF-8 before JSON fields are
                    // pulled from it.
                    val customElem = message.customElem
                    val jsonString=customElem.data.toString(Charsets.UTF_8)
                    // A missing or unrecognised "type" matches no branch, so the message is
                    // dropped.
                    when(JsonUtils.getString(jsonString,"type")){
                        //对方倒计时
                        "LiveTimer" -> {
                            // Restarts the activity's countdown from the "time" value sent by the
                            // peer.
                            activity.countDown(JsonUtils.getLong(jsonString,"time"))
                        }

                        //更新余额
                        "LiveTimerToAnchor" -> {
                            // This branch only shows the reported "money"; it does not itself
                            // assign mBalance or send the balance broadcast as LiveRecharge does.
                            activity.updateUserBalance(JsonUtils.getDouble(jsonString,"money"))
                        }

                        "Livetimeout" -> {
                            // On timeout, callStack is cleared and the hint depends on mCallType
                            // (TYPE_BEING_CALLED gives "呼叫超时"). The background is then shown and the hangup and
                            // dialing controls hidden before finishing.
                            MyApplicationLink.callStack.clear()
                            if (activity.mCallType == TRTCCallActivity.TYPE_BEING_CALLED){
                                activity. findViewById<TextView>(R.id.tv_video_tag).text = "呼叫超时"
                            }else{
                                activity. findViewById<TextView>(R.id.tv_video_tag).text = "对方未接听"
                            }

                            activity.findViewById<ImageView>(R.id.bg_video).visibility = View.VISIBLE
                            activity.findViewById<LinearLayout>(R.id.ll_hangup).visibility = View.GONE
                            activity.findViewById<LinearLayout>(R.id.ll_dialing).visibility = View.GONE
                            activity.finish()
                        }

                        "LiveCancel", "LiveRefuse" -> {
                            // Both types share this branch. The caller (TYPE_CALL) gets the refusal text, and
                            // any other value gets the cancellation text.
                            activity.onCancelVideo(if (activity.mCallType == TRTCCallActivity.TYPE_CALL)"对方拒绝了您的视频通话请求" else "对方已取消视频通话")
                        }

                        "LiveRoomOk" -> {
                            // The whole payload is mapped onto EnterRoomBean, which supplies both
                            // the room data and the money.
                            val enterRoomBean = GsonUtils.fromJson(jsonString,
                                    EnterRoomBean::class.java)
                            // The room is set up only when a callee bean exists; a missing
                            // roomParams falls back to a default RoomParams instance.
                            activity.mBeingCallUser?.let { beingCallUser ->
                                activity.initVideoRoom(enterRoomBean,beingCallUser.roomParams ?: com.jalvovan.tbr.ui.bean.RoomParams())
                            }
                            // The balance is taken from the payload even when no callee bean
                            // exists and no room is set up.
                            activity.mBalance = enterRoomBean.money
                        }

                        "Liveerror" -> {
                            // The toast text comes from the capitalised "Text" key.
                            ToastUtils.showShort(JsonUtils.getString(jsonString,"Text"))
                        }

                        "LiveShowGift"->{
                            // Here "data" holds a nested JSON string, so it is read as a string
                            // and then parsed a second time into GiftMsgBean.
                            val giftMsgBean = GsonUtils.fromJson(JsonUtils.getString(jsonString,"data"),
                                    GiftMsgBean::class.java)
                            activity.updateUserBalance(giftMsgBean.money)
                            // The balance is updated before the gift identified by gid is shown.
                            activity.showGift(giftMsgBean.gid)
                        }

                        "LiveRecharge"->{
                            // Status 1 shows the plain call-time view and hides the countdown
                            // module.
                            if (JsonUtils.getInt(jsonString,"status") == 1) {
                                activity.findViewById<View>(R.id.tv_one2one_time).visibility = View.VISIBLE
                                activity.findViewById<LinearLayout>(R.id.module_times_daojishi).visibility = View.GONE
                            }else{
                                // Other statuses restart the countdown only for a positive time.
                                // For example, time 300 hides tv_one2one_time and counts down from
                                // 300, while time 0 leaves both views as they are.
                                val timeMoney2=JsonUtils.getLong(jsonString,"time")
                                if (timeMoney2>0) {
                                    activity.findViewById<View>(R.id.tv_one2one_time).visibility = View.GONE
                                    activity.countDown(timeMoney2)
                                }
                            }

                            // Whatever the status, money becomes mBalance, is shown, and is
                            // broadcast with action "balance" to any registered receiver.
                            activity.mBalance = JsonUtils.getDouble(jsonString,"money")
                            activity.updateUserBalance(activity.mBalance)
                            val localIntent = Intent()
                            localIntent.action = "balance"
                            localIntent.putExtra("balance", activity.mBalance)
                            activity.sendBroadcast(localIntent)
                        }

                        "LiveEnterRoom"->{
                            // The flag is set before the null check, so it becomes true even when
                            // mCallUser is null.
                            activity.isRequestRoomOk = true
                            // The enter-room request and the TRTC room entry start together;
                            // entering does not wait for EnterRoomObserver. room_id must be
                            // numeric text, since toInt throws otherwise.
                            activity.mCallUser?.let { userInfo->
                                activity.mTRTCVideoRequestViewModel.requestEnterRoom(userInfo.cid)
                                        .observe(activity, EnterRoomObserver(userInfo,activity))
                                // 进入 TRTC 房间
                                activity.mITRTCAVCall.enterTRTCRoom(
                                        Config.TIM_APPID,
                                        userInfo.roomParams.user_id,
                                        userInfo.roomParams.user_sig,
                                        userInfo.roomParams.room_id.toInt()
                                )
                            }
                        }

                        "LiveClose", "LiveExitRoom"->{
                            // Both types hang up the TRTC call first and then close the screen.
                            LogUtils.dTag("LIVE_MSG_TYPE_EXIT_ROOM", JsonUtils.getString(jsonString,"type"))
                            (activity).mITRTCAVCall.hangup()
                            // spUtils must be non-null here. When anchor_status is 3,
                            // BalanceActivity opens with mCallType 1 and the payload's "data" as
                            // balanceitem before the screen finishes.
                            if (activity.spUtils!!.anchor_status == 3) {
                                activity.startActivity(Intent(MyApplicationLink.appContext!!, BalanceActivity::class.java).putExtra("mCallType", 1).putExtra("balanceitem", JsonUtils.getString(jsonString,"data")))
                            }
                            activity.finish()
                        }
                    }
                }
            }
        }

    }
