/*
 * Draws a received paid-image chat message and handles taps on it. onDraw puts the message bean,
 * the MessageInfo and a ClickProxy into a data-binding layout. It adds that view to the message
 * row and links a long press to the chat list's popup menu. A tap runs ClickProxy.clickMsg, which
 * asks the repository for the message's status and shows a paid confirmation dialog only for
 * status 1. Confirming checks the stored balance, pays, opens the image, lowers the stored balance
 * and sends a notice message to the sender; clickAvatar opens the sender's profile.
 */
package com.jalvovan.tbr.ui.chat.custom.message

import com.jalvovan.tbr.BR
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.showTwoButtonDialog
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomLeftHBPhotoMsgController : ICustomMessageController{
    /**
     * The view is inflated once for each controller, with the application context and no parent,
     * so each controller owns exactly one view, and onDraw adds it to the row.
     */
    val binding: ViewDataBinding =DataBindingUtil.inflate(
            LayoutInflater.from(MyApplicationLink.appContext),
            R.layout.item_hb_image_receive,
            null,
            false
    )

    override fun onDraw(
        context: Context,
        chatLayout: ChatLayout,
        parent: ICustomMessageViewGroup,
        data: CustomMessageBean,
        info: MessageInfo
    ) {
        // generated data binding variable ids
        binding.setVariable(BR.msg, data)
        binding.setVariable(BR.info, info)
        // clickMsg later casts this context to BaseActivity, FragmentActivity and CoroutineScope,
        // so the chat must be drawn inside an activity that is all three.
        binding.setVariable(BR.msgClick, ClickProxy(context))
        parent.addMessageItemView(binding.root)
        // Returning true consumes the long press, so the item menu opens without a normal click
        // also firing.
        binding.root.findViewById<View>(R.id.chat_item_layout_content).setOnLongClickListener { view ->
            val messageLayout = chatLayout.messageLayout
            // The wrapper that the list holds as a child is binding.root.parent, and the menu gets
            // that child's position minus one.
            messageLayout.showItemPopMenu(messageLayout.getChildLayoutPosition(binding.root.parent as RelativeLayout) - 1,info,view)
            true
        }
    }

    inner class ClickProxy(val mContext: Context){
        fun clickMsg(data:CustomMessageBean,info: MessageInfo){
            (mContext as BaseActivity).launch {
                //先检测红包是否可以再吃嘛
                val mid = info.fromUser+"_"+SpUtils.INSTANCE.id+"_"+info.timMessage.seq
                val ret = DataRepository.instance.getMsgStatus(mid) as ConResponseBean<CustomMessageBean>
                val repData = ret.data
                // Null data or any status other than 1 goes to the toast in the else branch, and
                // no dialog is shown.
                if (repData!=null && repData.status==1){
                    val str = "打开红包图片需支付"+data.money+"钻石\n若要打开，请点击确定"
                    showTwoButtonDialog(mContext as FragmentActivity, str) {
                        // The price is checked against the locally stored balance before any
                        // request, so a short balance never reaches payHBPhoto.
                        var money = SpUtils.INSTANCE.money!!.toDouble()
                        if (money<data.money.toDouble()){
                            toWallet("余额不足，请充值")
                        }else{
                            (mContext as CoroutineScope).launch {
                                val repay = DataRepository.instance.payHBPhoto(mid,data.money.toDouble()) as ConResponseBean<Any>
                                if (repay.isSuccess()){
                                    // The viewer opens only after the server reports that the
                                    // payment succeeded.
                                    ImagePicker.getInstance().setImageSave(false).setImagelogo(true).startLiuLang(data.url,MyApplicationLink.appContext,5,mid)
                                    // The stored balance is lowered locally from the value read
                                    // earlier, not reloaded from the server. For example, a
                                    // balance of 10.0 and a price of "3" saves "7.0".
                                    SpUtils.INSTANCE.money = (money-data.money.toDouble()).toString()
                                    //发消息通知
                                    C2CChatManagerKit.getInstance().sendMessage(MessageInfo().apply {
                                        timMessage = TIMMessage().apply {
                                            addElement(TIMCustomElem().apply {
                                                this.data = GsonUtils.toJson(CustomMessageBean().apply {
                                                    type = 3
                                                    content = "您已查看对方的红包图片"
                                                }).toByteArray(Charsets.UTF_8)
                                            })
                                        }
                                        isSelf = true
                                        // The time is in seconds, not milliseconds.
                                        msgTime = System.currentTimeMillis() / 1000
                                        msgType = 256
                                        fromUser = V2TIMManager.getInstance().loginUser
                                    }, false, object : IUIKitCallBack {
                                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                            LogUtils.d("发送提示消息失败，错误码=" + errCode+ "，错误信息=" + errMsg)
                                        }

                                        override fun onSuccess(data: Any?) {
                                        }
                                    })

                                }else{
                                    // When the payment fails, the server's message is shown and
                                    // the stored balance is left unchanged.
                                    ToastUtils.showShort(repay.msg)
                                }
                            }
                        }
                    }
                }else{
                    ToastUtils.showShort("图片已销毁")
                }
            }
        }
        fun toWallet(msg:String){
            ToastUtils.showShort(msg)
            (mContext as BaseActivity).startActivity(Intent(mContext,WalletActivity::class.java))
        }

        fun clickAvatar(info: MessageInfo){
            val intent = Intent(MyApplicationLink.appContext, UserDetailsActivity::class.java)
            intent.putExtra("uid",info.fromUser)
            // The intent is started from the application context, so it needs a new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivity(intent)
        }
    }
}
